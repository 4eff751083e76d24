/*
 * Storage contract of the preference DAOs: keyed get and put of objects, plus their Context.
 */
package com.valtatec.android.dao.pref;

import android.content.Context;

public interface PrefDao {
	
	<T> T get(String key, Class<T> type);
	
	void put(String key, Object obj);
	
	void setContext(Context context);

}
