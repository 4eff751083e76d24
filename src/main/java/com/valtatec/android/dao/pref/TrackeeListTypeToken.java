/*
 * Captures the List<Record> generic type so Gson can read saved trackee lists back as Record
 * objects.
 */
package com.valtatec.android.dao.pref;

import com.google.gson.reflect.TypeToken;
import com.valtatec.android.data.Record;

import java.util.List;

final class TrackeeListTypeToken extends TypeToken<List<Record>>{
	final BasePreferenceDao owner;
	TrackeeListTypeToken(final BasePreferenceDao basePreferenceDao){
		super();
		owner = basePreferenceDao;
	}
}
