/*
 * Bound service that gives the system the binder of a new ValtaTecAuthenticator, built on each
 * onBind call with this service as its context.
 */
package com.valtatec.android.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AuthenticationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		ValtaTecAuthenticator authenticator = new ValtaTecAuthenticator(this);
		return authenticator.getIBinder();
	}

}
