/*
 * Builds an intent aimed at StatusUpdateActivity_ and launches it through the library's
 * ActivityIntentBuilder, from either a Context or a support fragment.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class StatusUpdateActivityIntentBuilder extends ActivityIntentBuilder<StatusUpdateActivityIntentBuilder> {

	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	public StatusUpdateActivityIntentBuilder(Context context) {
		super(context, StatusUpdateActivity_.class);
	}

	/**
	 * The context comes from the fragment's host activity, so the fragment should be attached when
	 * the builder is made.
	 */
	public StatusUpdateActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
		super(fragment.getActivity(), StatusUpdateActivity_.class);
		supportFragment = fragment;
	}

	@Override
	public PostActivityStarter startForResult(int requestCode) {
		// The launcher is picked in a fixed order: support fragment, then framework fragment, then
		// an Activity context. Any other context can only call startActivity, so no result comes
		// back and the request code is not used.
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode, lastOptions);
		} else if (context instanceof Activity) {
			Activity activity = (Activity) context;
			ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
		} else {
			context.startActivity(intent, lastOptions);
		}
		return new PostActivityStarter(context);
	}

}
