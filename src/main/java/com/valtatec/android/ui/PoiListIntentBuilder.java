/*
 * Builds an intent for PoiListActivity_ and starts it for a result from whichever host it holds.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PoiListIntentBuilder extends ActivityIntentBuilder<PoiListIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public PoiListIntentBuilder(Context context) {
		super(context, PoiListActivity_.class);
	}

	/**
	 * Picks the launcher in a fixed order: support fragment, then platform fragment, then an
	 * Activity context. Any other context gets a plain startActivity, so the request code is
	 * dropped and no result comes back.
	 */
	@Override
	public final PostActivityStarter startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode, lastOptions);
		} else if (context instanceof Activity) {
			ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
		} else {
			context.startActivity(intent, lastOptions);
		}
		return new PostActivityStarter(context);
	}
}
