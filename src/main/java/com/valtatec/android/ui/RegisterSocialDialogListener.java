/*
 * Handles the outcome of the social sign-in dialog for RegisterActivity. Success starts an
 * asynchronous profile fetch. An error is logged and posted on the EventBus as UnknownError.
 * Cancel or back hides the loading indicator.
 */
package com.valtatec.android.ui;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

import org.brickred.socialauth.android.DialogListener;
import org.brickred.socialauth.android.SocialAuthError;

import com.valtatec.android.util.ToastLogUtil;

final class RegisterSocialDialogListener
		implements DialogListener {

	final RegisterActivity activity;

	RegisterSocialDialogListener(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values) {
		// The wait message goes up before the async request so that it covers the fetch.
		// RegisterSocialProfileListener hides it when the profile arrives.
		activity.showWaitMessage();
		// Get Profile

		activity.socialAuthAdapter
				.getUserProfileAsync(new RegisterSocialProfileListener(activity));
	}

	@Override
	public void onError(SocialAuthError error) {
		ToastLogUtil.logException("RegisterActivity",
				error.getInnerException());
		EventBus.getDefault().post(new UnknownError(error.getLocalizedMessage()));
	}

	@Override
	public void onCancel() {
		activity.hideLoading();
	}

	@Override
	public void onBack() {
		activity.hideLoading();
	}

}
