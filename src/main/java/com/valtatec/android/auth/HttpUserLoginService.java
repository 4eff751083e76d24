/*
 * Logs a user in by POSTing the user name and password as request headers to the secure endpoint's
 * loginm path, then parses the response body into a UserUi. A 400 status also posts an
 * ApplicationErrorEvent on the default EventBus, but the body is still parsed and returned. An
 * IOException is logged and the method returns null, which LoginTask reports as the server being
 * unavailable.
 */
package com.valtatec.android.auth;

import com.valtatec.android.event.ApplicationErrorEvent;
import com.valtatec.android.util.JsonUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.constants.EP;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public final class HttpUserLoginService implements UserLoginService {

	public final UserUi login(String userName, String password) {

		UserUi userUi = null;
		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(EP.SECURE_EP
				+ "/user/loginm");
		post.addHeader("X-Auth-Username", userName);
		post.addHeader("X-Auth-Password", password);
		post.addHeader("Content-Type", "application/json");

		try {

			HttpResponse response = client.execute(post);
			// The body is read before the status check, so it is consumed once and is there for
			// both the error event path and the parse below.
			String str = EntityUtils.toString(response.getEntity());

			if (response.getStatusLine().getStatusCode() == 400) {
				ApplicationErrorEvent event = new ApplicationErrorEvent(2);
				event.message = response.getStatusLine().getReasonPhrase();
				event.code = response.getStatusLine().getStatusCode();
				EventBus.getDefault().post(event);

			}
			// This runs for every status, so an error body is parsed the same way, and what comes
			// back then depends on JsonUtil.readObject.
			userUi = (UserUi) JsonUtil.readObject(str, UserUi.class);

		} catch (IOException e) {
			ToastLogUtil.logException("ServerAuthenticatorImpl", e);
		}
		return userUi;
	}
}
