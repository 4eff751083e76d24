/*
 * Builds the intent that opens LicenseActivity_ and launches it for a result from a support
 * fragment, a platform fragment or an activity, in that order of preference.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.PostActivityStarter;

public final class LicenseActivityIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<LicenseActivityIntentBuilder> {
	private Fragment fragment;
	private android.support.v4.app.Fragment supportFragment;

	@Override
	public PostActivityStarter startForResult(int requestCode) {
		if (supportFragment != null) {
			supportFragment.startActivityForResult(intent, requestCode);
		} else if (fragment != null) {
			fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
		} else if (this.context instanceof Activity) {
			android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, this.intent, requestCode, this.lastOptions);
		} else {
			context.startActivity(this.intent, this.lastOptions);
		}
		return new PostActivityStarter(this.context);
	}

	public LicenseActivityIntentBuilder(Context context) {
		super(context, LicenseActivity_.class);
	}

}
