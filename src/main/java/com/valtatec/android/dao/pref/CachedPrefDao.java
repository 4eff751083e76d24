/*
 * Lazily created instance whose storage calls go to the SharedPrefDaoInstance singleton, both
 * built from the application context rather than the caller's context.
 */
package com.valtatec.android.dao.pref;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CachedPrefDao extends DelegatingPrefDao {
	
 private CachedPrefDao(Context context) {
		context2 = context;
	}

 private Context context2;

 private static CachedPrefDao instance;

 public static CachedPrefDao getInstance(Context context) {
	   if (instance == null) {
	     // The active view-change notifier is set aside while the instance is built and then put
	     // back.
	     OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
	     Context context_ = context.getApplicationContext();
	     instance = new CachedPrefDao(context_);
	     instance.delegate = SharedPrefDaoInstance.getInstance(instance.context2);
	     OnViewChangedNotifier.replaceNotifier(previousNotifier);
	   }
	   return instance;
	 }
}
