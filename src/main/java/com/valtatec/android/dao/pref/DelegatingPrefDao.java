package com.valtatec.android.dao.pref;

import android.content.Context;

import com.google.gson.Gson;
import com.valtatec.android.data.Record;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Singleton whose storage goes to the delegate, which takes the same user prefix as this object.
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
	public final void setUserId(String userId) {
		super.setUserId(userId);
		((BasePreferenceDao) delegate).setUserId(userId);
	}
	
	@Override
	public final  <T> T get(String key, Class<T> type) {
	
		     return delegate.get(key, type);
		}
	@Override
	public final void put(String key, Object obj) {
		     delegate.put(key, obj);
		}

	/**
	 * Each bean is kept as a Record whose label is the bean's class name and whose text is its
	 * JSON, so loadTrackees can rebuild every bean with its own type.
	 */
	public final void saveTrackees(List<ListAdapterBean> trackees) {
		Gson gson = new Gson();
		List<Record> records = new ArrayList<Record>();
		for (ListAdapterBean bean : trackees) {
			Record record = new Record();
			record.label = bean.getClass().getName();
			record.text = gson.toJson(bean);
			records.add(record);
		}
		AppPreferences.putString(context, getUserId() + publicTrackeesKey, gson.toJson(records));
	}

	/**
	 * Nothing saved gives an empty list. A record that cannot be read back is logged and skipped.
	 */
	public final List<ListAdapterBean> loadTrackees() {
		Gson gson = new Gson();
		List<ListAdapterBean> trackees = new ArrayList<ListAdapterBean>();
		String jsonString = AppPreferences.getString3(context, getUserId() + publicTrackeesKey);
		if (jsonString != null) {
			List<Record> records = gson.fromJson(jsonString, new TrackeeListTypeToken(this).getType());
			for (Record record : records) {
				try {
					trackees.add((ListAdapterBean) gson.fromJson(record.text, Class.forName(record.label)));
				} catch (Exception e) {
					ToastLogUtil.logException("DelegatingPrefDao", e);
				}
			}
		}
		return trackees;
	}

}
