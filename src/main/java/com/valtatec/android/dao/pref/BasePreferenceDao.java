/*
 * Shared base for the preference DAOs: each stored value lives under a key made of the prefix from
 * getUserId followed by one of the fixed key names below, so changing the user id changes which
 * stored values are read and written. String lists go through get and put, which subclasses
 * supply, while saved trackees are turned into JSON here with Gson as a Record list. An in-memory
 * trackee map sits alongside, and each change to it posts two refresh events on the default
 * EventBus. Read failures are logged and give null rather than an exception.
 */
package com.valtatec.android.dao.pref;

import android.content.Context;

import com.google.gson.Gson;
import com.valtatec.android.event.Event;
import com.valtatec.android.data.Record;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePreferenceDao implements PrefDao{
	
	/**
	 * Null means no user, and getUserId then falls back to the default prefix.
	 */
	protected String userId=null;

	/**
	 * Each key name is appended to the user prefix: user id "u1" with searchedTrackeesKey gives
	 * "u1SEARCHED_TRACKEES:", and with no user it gives "DEFAULT_USER:SEARCHED_TRACKEES:".
	 */
	protected String publicTrackeesKey = "PUBLIC_TRACKEES_TO_SUBSCRIBE:";	
	protected String publicHistoryKey = "PUBLIC_TRACKEES_HISTORY:";	
	protected String searchedTrackeesKey = "SEARCHED_TRACKEES:";
	protected String languageKey = "LANGUAGE:";	
	protected String searchedTrackersKey = "SEARCHED_TRACKERS:";
	protected String savedTrackeesKey = "SAVED_TRACKEES:";	
	protected String savedStatusKey = "SAVED_STATUS:";
	private String  messagesKey = "MESSAGES_KEY:";	
		
		/**
		 * Subclasses set this through setContext; the saved trackee methods pass it to
		 * AppPreferences, so it must be set before they run.
		 */
		protected Context context = null;
		
		/** Key prefix of the current user, or the default one when none is set */
		public final String getUserId() {
			String userDataKey = "DEFAULT_USER:";
			
			if(userId != null)
				userDataKey = userId;	
			
			return userDataKey;
		}

		/** Keys the stored values by this user from now on; null keys them by the default user. */
		public void setUserId(String userId) {
			this.userId = userId;
		}
	
	/**
	 * Held in memory only; putBean, removeBean and clearCache change it directly and expect it to
	 * be non-null, while getTrackeeCache recreates it when it is null.
	 */
	protected Map<String, ListAdapterBean> trackeeCache = new HashMap<String, ListAdapterBean>(2);
	protected Map<String, ListAdapterBean> secondaryCache = new HashMap<String, ListAdapterBean>(2);
	
	public final Map<String, ListAdapterBean> getTrackeeCache() {
		if(trackeeCache  == null)
			trackeeCache = new HashMap<String, ListAdapterBean>(0);
		return trackeeCache;
	}
	
	/**
	 * The refresh events are posted only after the map has changed, so subscribers read the new
	 * contents; an existing key is overwritten.
	 */
	public final void putBean(String key,ListAdapterBean tuple) {		
		trackeeCache.put(key, tuple);
		EventBus.getDefault().post(new Event.UpdateValtaTecPublicTrackeeMenu());
		EventBus.getDefault().post(new Event.UpdateValtaTecTab());
	}
	
	public final void removeBean(String key) {
		trackeeCache.remove(key);
		EventBus.getDefault().post(new Event.UpdateValtaTecTab());
		EventBus.getDefault().post(new Event.UpdateValtaTecPublicTrackeeMenu());
 }
	
	public final void clearCache() {
		trackeeCache.clear(); 
		EventBus.getDefault().post(new Event.UpdateValtaTecTab());
		EventBus.getDefault().post(new Event.UpdateValtaTecPublicTrackeeMenu());
	}
	 
	 /**
	  * Stores an empty list rather than deleting the key.
	  */
	 public final void clearSearchedTrackees() {
			put(searchedTrackeesKey, new ArrayList<String>( 0));
		 }
	 
	 
	public final void clearSearchedTrackers() {
			put(searchedTrackersKey, new ArrayList<String>( 0));
		 }
	 
		public final void setSearchedTrackees(List<String> list) {
			put(searchedTrackeesKey, list);
		}
		 
		public final List<String> getSearchedTrackees()	{
			Object obj = null; Exception e = null;
			// The cast is unchecked, so element types are not verified here; null comes back when
			// nothing is stored or the value is not a List.
			obj = get(searchedTrackeesKey,List.class);
			if(obj!=null && obj instanceof List)
		try{
				return (List<String>)obj;
			
		}catch(Exception ex){
			e = ex;
			ToastLogUtil.logException("getSearchedTraskees", e);
		}
		return null;
		} // end of getSearchedTrackees();
				
				public final void setSavedStatus(List<String> list) {
					put(savedStatusKey, list);
				}
				 
				public final List<String> getSavedStatus()	{
					Object obj = null; Exception e = null;
					// Same read pattern as getSearchedTrackees, under savedStatusKey.
					obj = get(savedStatusKey,List.class);
					if(obj!=null && obj instanceof List)
				try{
						return (List<String>)obj;
					
				}catch(Exception ex){
					e = ex;
					ToastLogUtil.logException("getSearchedTraskees", e);
				}
				return null;
				} // end of getSavedStatus();
		
		public final void setSavedTrackees(List<Record> trackees) {
			// Writes the whole list as one JSON string, replacing any earlier list; a failure is
			// logged and the stored value is left as it was.
			Gson gson = new Gson();
			try {
				String JsonData = gson.toJson(trackees);
				AppPreferences.putString(context, getUserId() +savedTrackeesKey, JsonData);
			} catch (Exception e) {
				ToastLogUtil.logError(savedTrackeesKey, "Preferences Error: while put for key ", savedTrackeesKey, e.getMessage());
			}
		}
		
		public final List<Record> getSavedTrackees() {
			// The token carries the full List<Record> generic type, so Gson builds Record objects
			// instead of untyped maps.
			Type type =  new TrackeeListTypeToken(this).getType();
			Gson gson = new Gson();
			try {
				String jsonString = AppPreferences.getString3(context, getUserId() + savedTrackeesKey);
				if(jsonString!=null)
				    return (List<Record>) gson.fromJson(jsonString,type);
				}
			catch (Exception e) {
				ToastLogUtil.logError("TAG", "Preferences Error: while get for key ",savedTrackeesKey, e.getMessage());
			   }
			// Null means nothing is stored, or reading or parsing failed.
			return null;
			}
		 
			public final void setSearchedTrackers( final List<String> list) {
				put(searchedTrackersKey, list);
			 }
			
			public final  List<String> getSearchedTrackers() {
				Object obj = null;
				Exception e = null;
				obj  = get(searchedTrackersKey,List.class);
				if(obj!=null && obj instanceof List)
			try{
					return (List<String>)obj;
				
			} catch (Exception se) {
				e = se;
				ToastLogUtil.logException("getSearchedTraskees", e);
			}
			return null;
			}

	/**
	 * The key passed in is a bare key name; the implementation decides how it is stored.
	 */
	@Override
	public abstract void put(String key, Object obj);
		
} // end of class
