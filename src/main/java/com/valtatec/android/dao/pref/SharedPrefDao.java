/*
 * Stores objects as JSON strings in app preferences, each under the prefix from getUserId followed
 * by the given key. get parses the string back into the requested class; a missing key or any read
 * or parse failure gives null, and a write failure is only logged.
 */
package com.valtatec.android.dao.pref;

import android.content.Context;

import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.JsonUtil;
import com.valtatec.android.util.ToastLogUtil;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SharedPrefDao extends BasePreferenceDao implements PrefDao {
	
	@Override
	public final void setContext(Context context) {
		
			// Must be called before get or put, since both hand this context to AppPreferences.
			this.context  = context;		
			
	}
	     
	@Override
	public final <T> T get(String key, Class<T> type) {
		T model;
		try {
			// Example: with no user set and key "LANGUAGE:", this reads the string stored under
			// "DEFAULT_USER:LANGUAGE:".
			String jsonString = AppPreferences.getString3(context, getUserId() + key);
			if(jsonString!=null)
				model = (T) JsonUtil.readObject(jsonString, type);
			else{ 
				return null;
			}
			
		} catch (Exception e) {
			model = null;
			ToastLogUtil.logError("PrefDbImpl", "Preferences Error: while get for key ", key, e.getMessage());
		}
		return model;
		}
		
		/**
		 * Stores the value as JSON under the user specific key.
		 * 
		 * @param key
		 * @param bean
		 */
		@Override
		public final void put(String key, Object bean) {
			String jsonString = null;
			try {
				jsonString = JsonUtil.toJsonWithMapper(bean);
				AppPreferences.putString(context, getUserId() + key, jsonString);
			} catch (Exception e) {
				ToastLogUtil.logError("PrefDbImpl", "Preferences Error: while put for key ", key, e.getMessage());
			}
		}

}
