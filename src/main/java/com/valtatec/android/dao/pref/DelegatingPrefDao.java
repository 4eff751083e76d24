package com.valtatec.android.dao.pref;

import android.content.Context;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Singleton whose storage all goes to the delegate, so keys use the delegate's user prefix, not
 * this object's userId.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DelegatingPrefDao extends BasePreferenceDao {
	
	@Bean(SharedPrefDao.class)
	public  PrefDao delegate = null;
	
	@Override
	public final void setContext(Context context) {
		
			this.context  = context;
			
			delegate.setContext(context);

	}
	
	@Override
	public final  <T> T get(String key, Class<T> type) {
	
		     return delegate.get(key, type);
		}
	@Override
	public final void put(String key, Object obj) {
		     delegate.put(key, obj);
		}
		
}
