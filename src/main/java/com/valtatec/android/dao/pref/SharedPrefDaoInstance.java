/*
 * Hand-built singleton of SharedPrefDao: the first call creates the instance from the application
 * context, and later calls return that same instance whatever context they pass.
 */
package com.valtatec.android.dao.pref;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SharedPrefDaoInstance extends SharedPrefDao {
	
	private SharedPrefDaoInstance(Context context) {
		context3 = context;
	}

	private Context context3;

	private static SharedPrefDaoInstance instance;

	public static SharedPrefDaoInstance getInstance(Context context) {
		if (instance == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
			Context context_ = context.getApplicationContext();
			instance = new SharedPrefDaoInstance(context_);
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance;
	}
}
