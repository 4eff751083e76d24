/*
 * Screen listing advanced options, where each row carries a flag from 501 to 504 that onItemClick
 * dispatches on: blocked users, app data reset, app server check and messaging server status. The
 * row list is built once, on the first adapter request, from the login state and messaging server
 * status at that moment, and is then cached in adapter. The server check shows a loading message,
 * queries the status service and reports the outcome through dialogs.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.ListBeanAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The layout is applied by the subclass AdvancedOptionsActivity_, which also injects listView.
 */
@EActivity(R.layout.layout_advanced_options)
public class AdvancedOptionsActivity extends AbstractListAdapterActivity {

	@ViewById
	ListView listView;
	/**
	 * Cached adapter; null until buildAdapter first runs.
	 */
	protected ListBeanAdapter adapter;

	@Override
	public final MultiChoiceBaseAdapter createAdapter() {
		return buildAdapter();
	}

	@Override
	public void onResume() {
		super.onResume();
		setTitle(R.string.advanced_options);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v,
			final int position, final long id) {
		RequestParams listBean = buildAdapter().getItemAt(position);
		// A flag outside 501 to 504 matches no branch, so the click is ignored.
		if (listBean.flag == 501) {
			// Login is checked again at click time because the rows were fixed when the adapter
			// was built.
			if (AppPreferences.loggedIn) {
				BlockedTrackeeListActivity_.intentBuilder(this).start();
			} else {
				ToastLogUtil.showToast(AdvancedOptionsActivity.this,
						R.string.login_to_use, Toast.LENGTH_SHORT);
			}
		} else if (listBean.flag == 502) {
			DialogHelper.showConfirmWithCallback(this, ResourceUtil
					.getString(this, R.string.reset_app_data), ResourceUtil
					.getString(this, R.string.reset_app_data_warnings), false,
					new ExitConfirmListener(this), false);
		} else if (listBean.flag == 503) {
			// The loading message is shown first; loadServerStatus is a Background method, so it
			// returns before the check finishes.
			showLoadingMessage(R.string.please_wait);
			loadServerStatus();
		} else if (listBean.flag == 504) {
			// Strips every "=" from the label that buildAdapter puts in front of the status, then
			// shows the current status as the dialog body.
			showMessageDialog(
					ResourceUtil.getString(this,
							R.string.messaging_server_status).replace("=", ""),
					appSession.messagingServerStatus);
		}
	}

	@Background
	public void loadServerStatus() {
		final Map<String, String> status = appSession.openService.fetchStatus();
		// Success needs a non-null map whose "Hello" value starts with "connected"; a null map, a
		// missing key or any other value falls through to the error dialog.
		if (status != null && status.get("Hello") != null
				&& status.get("Hello").startsWith("connected")) {
			hideLoading();
			showMessageDialog(
					ResourceUtil.getString(this, R.string.app_server_status),
					ResourceUtil.getString(this, R.string.message_from_server)
							+ status.get("Hello"));
		} else {
			hideLoading();
			showErrorDialog(R.string.app_server_status,
					R.string.app_server_disconnected);
		}
		hideLoading();
	}

	private ListBeanAdapter buildAdapter() {

		// The rows depend on state read only here, once; later login or status changes do not
		// alter an existing adapter.
		if (adapter == null) {
			// adapter creation
			final List<RequestParams> items = new ArrayList<RequestParams>();
			if (AppPreferences.loggedIn) {
				RequestParams.addParam(items, getResources().getString(
						R.string.blocked_users), "", 6,
						501);
			}
			RequestParams.addParam(items, getResources().getString(
					R.string.reset_app_data), "", 6,
					502);
			RequestParams.addParam(items, getResources().getString(
					R.string.check_app_server_connections), "", 6,
					503);
			if (appSession.messagingServerStatus != null) {
				RequestParams
						.addParam(
								items,
								getResources().getString(
										R.string.messaging_server_status)
										+ appSession.messagingServerStatus, "", 6,
								504);
			}

			adapter = new ListBeanAdapter(null, items, appSession,
					AdvancedOptionsActivity.this);
		}
		// Runs on every call, including each click, so the list is refreshed from the cached
		// items.
		adapter.notifyDataSetChanged();
		return adapter;
	}

	@Override
	public final ListView getListView() {
		return listView;
	}

}
