/*
 * Main screen of the app: it hosts a navigation drawer and a tabbed pager, listens on the default
 * EventBus for events from messaging, location and session code, and sends drawer clicks to other
 * screens. onCreate inflates the layout, builds the drawer in initUI and the fixed pages in
 * initTabs, starts the background service, and then calls showHideTabs, which adds or removes the
 * route tab based on the session. The activity is registered on the bus from onStart until
 * onDestroy, and its onEvent handlers update tab badges, dialogs, tooltips, pager pages and the
 * session. Shared state lives in the injected AppDao (session, deep link, selected beans) and in
 * the static fields activity, window and activityVisible. The drawer rows are rebuilt by getItems
 * whenever updateList runs, and each row's numeric flag is matched in handleClick.
 */
package com.valtatec.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.itab.graphics.TabBitmap;
import com.valtatec.android.R;
import com.valtatec.android.adapter.MixIconListBeanAdapter;
import com.valtatec.android.analytics.AnalyticsService;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.dialog.ProgressBarHelper;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.ChannelMessageEvent;
import com.valtatec.android.event.Event;
import com.valtatec.android.event.GcmEvent;
import com.valtatec.android.event.InternetConnectionEvent;
import com.valtatec.android.event.MessageEvent;
import com.valtatec.android.event.ServerConnectionEvent;
import com.valtatec.android.messaging.BackgroundMessagingService;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.remote.RemoteCommandProcessor;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.LocaleContextWrapper;
import com.valtatec.android.util.ViewUtil;
import com.valtatec.android.util.PermissionUtil;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.SettingsUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ToolTipHelper;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.android.util.glide.CustomViewPager;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.message.MtMessage;
import com.nhaarman.supertooltips.ToolTipView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.springframework.util.MultiValueMap;

@EActivity
public class MainActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Tags passed to TabHost.newTabSpec. The tag of the current tab is saved in
	 * onSaveInstanceState and restored by tag in showHideTabs. Several tabs built in initTabs
	 * share TAG_MAP.
	 */
	public static final String TAG_SETTING = "tab4";
	public static final String TAG_ROUTE = "tab21";
	public static final String TAG_TRACK_ME = "tab20";
	public static final String TAG_MESSAGES = "tab3";
	public static final String TAG_MAP = "tab1";
	/**
	 * Set in onCreate. Used as the context for the GPS and tracking dialogs, for ToolTipHelper and
	 * for TagUi lookups in checkDeepLink.
	 */
	static AppCompatActivity activity;
	/**
	 * Positions of the visible tabs. setTabBadge uses the literals 0, 1 and 2 for map, track me
	 * and messages. showHideTabs treats TAB_ROUTE as the child count above which the route tab is
	 * present.
	 */
	public static int TAB_MAP = 0;
	public static int TAB_TRACK_ME = 1;
	public static int TAB_MESSAGES = 2;
	public static int TAB_SETTING = 3;
	public static int TAB_ROUTE = 3;
	/**
	 * These values follow the order in which initTabs adds pages to the pager: search result,
	 * search detail, hash users, then map.
	 */
	public static int Search_Result = 0;
	public static int Search_Detail = 1;
	public static int Search_HashUsers = 2;
	public static int Map_Fragment = 3;
	/**
	 * Window captured at the start of onCreate.
	 */
	static Window window;
	protected static final String tag = "MainActivity";
	/**
	 * Single progress or error dialog. The show and dismiss helpers return the instance to keep,
	 * so every call stores that result back here.
	 */
	public SweetAlertDialog2 pDialog = null;
	/**
	 * May stay null if the constructor throws in onCreate. showTooltip retries creating it.
	 */
	ToolTipHelper tooltipWindow = null;
	final Handler handler = new Handler();
	@Bean(AppDao.class)
	AppDao dao;
	@Bean
	EventHelper eventHelper;
	@Bean(BackgroundMessagingService.class)
	MessagingService messaging;
	/**
	 * Created once on the first getAdapter call, then cleared and refilled so drawerList keeps the
	 * same adapter instance.
	 */
	protected MixIconListBeanAdapter adapter;
	private ListView drawerList;
	private DrawerLayout drawerLayout;
	private android.support.v7.app.ActionBarDrawerToggle mDrawerToggle;
	private View drawerView;
	TabHost mTabHost;
	CustomViewPager mViewPager;
	TabsAdapter mTabsAdapter;
	AnalyticsService mAnalytics;
	/**
	 * Kept so dispatchTouchEvent opens the touch-control dialog only when none is already showing.
	 */
	private Dialog touchDialog;
	/**
	 * Bundle from onCreate, kept so showHideTabs can restore the selected tab after tabs are added
	 * or removed.
	 */
	Bundle savedInstanceState;
	/**
	 * True between onResume and onPause. The NeedGPS handler reads it to choose between an in-app
	 * dialog and a system notification.
	 */
	private static boolean activityVisible = false;

	public static void activityResumed() {
		activityVisible = true;
	}

	public static void activityPaused() {
		activityVisible = false;
	}

	public static boolean isActivityVisible() {
		return activityVisible;
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Every resource lookup in this activity goes through the context returned by
		// LocaleContextWrapper.wrap.
		super.attachBaseContext(LocaleContextWrapper.wrap(base));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters here. The layout must be set before initUI and initTabs look up views,
		// and the tabs must exist before showHideTabs counts tab widget children.
		// savedInstanceState is stored before showHideTabs because that method reads it to
		// reselect the tab.
		window = getWindow();
		setProgressBarIndeterminateVisibility(false);
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppThemeMain);
		activity = this;
		setContentView(R.layout.layout_main_activity);
		// The tablet flag makes the ReplaceXFragment handlers do nothing on tablets.
		dao.tablet = ViewUtil.isTablet(this);
		dao.landscape = ViewUtil.isLandscape(getApplicationContext());
		mAnalytics = new AnalyticsService(this.getApplicationContext(), dao);
		initUI();
		initTabs();
		this.savedInstanceState = savedInstanceState;
		Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionHandlerImpl(this));
		// A launch intent carrying the boolean extra "crash" set to true shows a short toast
		// telling the user the app restarted.
		if (this.getIntent().getBooleanExtra("crash", false)) {
			Toast.makeText(this, "App restarted after crash", Toast.LENGTH_SHORT).show();
		}
		EventHelper.startBackgroundService(this);
		// If the tooltip helper cannot be built here, the failure is only logged; showTooltip
		// builds it later when needed.
		try {
			tooltipWindow = new ToolTipHelper(activity, dao);
		} catch (Exception e) {
			ToastLogUtil.logException(tag, e);
		}
		showHideTabs();
	}

	public void initUI() {
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		drawerView = findViewById(R.id.drawer);
		drawerList = (ListView) findViewById(R.id.drawerlist);
		bindNavigationAdapter();
		// Both label arguments use the app name string. The toggle is registered as a drawer
		// listener and synced, so its indicator matches whether the drawer is open.
		mDrawerToggle = new DrawerToggle(this, this, drawerLayout, R.string.app_name, R.string.app_name);
		drawerLayout.addDrawerListener(mDrawerToggle);
		mDrawerToggle.syncState();
		AnalyticsService.logAppOpen();
	}

	public void initTabs() {
		mTabHost = (TabHost) findViewById(android.R.id.tabhost);
		mTabHost.setup();
		mViewPager = (CustomViewPager) findViewById(R.id.pager);
		// Keeps up to seven pages on each side of the current page alive, which covers every page
		// added here plus the route page. Fragments are therefore not recreated when the user
		// switches tabs.
		mViewPager.setOffscreenPageLimit(7);
		mTabsAdapter = new TabsAdapter(this, this.getBaseContext(), mTabHost, mViewPager);
		// The three search pages are added through addTabWithoutHost and come first in the pager.
		// The map, track me and messages pages follow through addTab. The search pages reuse the
		// map title, tag, icon and badge id.
		mTabsAdapter.addTabWithoutHost(getTab("Map", TAG_MAP, createTabDrawable(R.drawable.icon_map_tab), R.id.new_notifications_1), SearchTrackeeFragmentViews.class, null);
		mTabsAdapter.addTabWithoutHost(getTab("Map", TAG_MAP, createTabDrawable(R.drawable.icon_map_tab), R.id.new_notifications_1), SearchDetailFragmentViews.class, null);
		mTabsAdapter.addTabWithoutHost(getTab("Map", TAG_MAP, createTabDrawable(R.drawable.icon_map_tab), R.id.new_notifications_1), SearchHashUsersFragment2.class, null);
		mTabsAdapter.addTab(getTab(getResources().getString(R.string.mapTab), TAG_MAP, createTabDrawable(R.drawable.icon_map_tab), R.id.new_notifications_1), MapFragment.class, null);
		mTabsAdapter.addTab(getTab(getResources().getString(R.string.trackMeTab), TAG_TRACK_ME, createTabDrawable(R.drawable.icon_trackme_tab), R.id.new_notifications_2), TrackMeFragmentWithViews.class, null);
		mTabsAdapter.addTab(getTab(getResources().getString(R.string.messagesTab), TAG_MESSAGES, createTabDrawable(R.drawable.icon_messages_tab), R.id.new_notifications_3), MessagesFragment.class, null);
	}

	/**
	 * getAdapter rebuilds the rows first. The click listener and the list view are set on the
	 * adapter before it is attached to drawerList.
	 */
	public void bindNavigationAdapter() {
		getAdapter();
		adapter.setOnItemClickListener(this);
		adapter.setAdapterView(drawerList);
		if (drawerList != null) {
			drawerList.setAdapter(adapter);
		}
	}

	/**
	 * On later calls the existing adapter is emptied and refilled from getItems, then
	 * notifyDataSetChanged redraws the list. A login or logout therefore swaps the drawer rows
	 * without creating a new adapter.
	 */
	public MixIconListBeanAdapter getAdapter() {
		if (adapter == null) {
			adapter = new MixIconListBeanAdapter(null, getItems(), dao, this.getApplicationContext());
		} else {
			adapter.clearItems();
			adapter.addItems(getItems(), false);
		}
		adapter.notifyDataSetChanged();
		return adapter;
	}

	/**
	 * Builds the drawer rows. The last int of each row is the flag that handleClick switches on.
	 * Rows with empty text and flags -1, -1 match no branch in handleClick, nor does the header
	 * row with flag 99, so tapping them shows the invalid_input toast. If any call throws, for
	 * example on a null session user, the exception is logged and the rows added so far are
	 * returned. The drawer can then be partial or empty.
	 */
	public List getItems() {
		ArrayList<RequestParams> items = new ArrayList<>();
		try {
			if (AppPreferences.loggedIn) {
				// Header row showing the current user's icon, marker, display name and status.
				RequestParams.addExtendedParam(items, "iconMain", dao.getCurrentUserIconUrl(), 3, 99, "iconMarker", dao.getCurrentMarkerUrl(), dao.session.user.displayName, dao.session.user.getStatus());
				RequestParams.addParam(items, "", "", -1, -1);
				RequestParams.addParam(items, getResources().getString(R.string.profile), String.valueOf(R.drawable.ic_drawer_profile), 1, 101);

				// Trackee users get no POIs entry. They get a separator and a Synch entry (flag
				// 105) instead.
				if (!dao.session.isTrackeeUser()) {
					RequestParams.addParam(items, getResources().getString(R.string.pois), String.valueOf(R.drawable.ic_drawer_pois), 1, 102);
				}

				RequestParams.addParam(items, getResources().getString(R.string.action_settings), String.valueOf(R.drawable.ic_drawer_settings), 1, 106);
				RequestParams.addParam(items, getResources().getString(R.string.tags), "", 1, 104);
				RequestParams.addParam(items, getResources().getString(R.string.advanced_options), "", 1, 306);
				if (dao.session.isTrackeeUser()) {
					RequestParams.addParam(items, "", "", -1, -1);
					RequestParams.addParam(items, getResources().getString(R.string.synch), String.valueOf(R.drawable.ic_drawer_synch), 1, 105);
				}

				addCommons(items, true);
			} else {
				// The title row uses flag 202, the same flag as Login, so tapping the app name
				// also opens the login screen.
				RequestParams.addParam(items, getResources().getString(R.string.app_name), "", 1, 202);
				RequestParams.addParam(items, "", "", -1, -1);
				RequestParams.addParam(items, getResources().getString(R.string.login), String.valueOf(R.drawable.ic_drawer_login), 1, 202);
				RequestParams.addParam(items, getResources().getString(R.string.register), String.valueOf(R.drawable.ic_drawer_register), 1, 201);
				addCommons(items, false);
			}

		} catch (Exception e) {
			ToastLogUtil.logException(tag, e);
		}
		return items;
	}

	/**
	 * Adds the rows shared by both states. The language row appears only when the stored language
	 * is "en", "es" or "de", each with its own icon and flag 302; any other value adds no row.
	 * Logout (flag 103) is added only when canLogout is true, and Exit (flag 304) is always the
	 * last row.
	 */
	public void addCommons(ArrayList<RequestParams> items, boolean canLogout) {

		RequestParams.addParam(items, "", "", -1, -1);
		if (AppPreferences.getLanguage().equals("en"))
			RequestParams.addParam(items, getResources().getString(R.string.change_language), String.valueOf(R.drawable.ic_drawer_language_en), 1, 302);
		else if (AppPreferences.getLanguage().equals("es"))
			RequestParams.addParam(items, getResources().getString(R.string.change_language), String.valueOf(R.drawable.ic_drawer_language_es), 1, 302);
		else if (AppPreferences.getLanguage().equals("de"))
			RequestParams.addParam(items, getResources().getString(R.string.change_language), String.valueOf(R.drawable.ic_drawer_language_de), 1, 302);
		RequestParams.addParam(items, getResources().getString(R.string.help), String.valueOf(R.drawable.ic_drawer_help), 1, 301);
		RequestParams.addParam(items, getResources().getString(R.string.rate_application), String.valueOf(R.drawable.ic_drawer_rate), 1, 309);
		RequestParams.addParam(items, getResources().getString(R.string.like_us), String.valueOf(R.drawable.ic_drawer_like), 1, 310);
		RequestParams.addParam(items, "", "", -1, -1);
		RequestParams.addParam(items, getResources().getString(R.string.privacy_policy), "", 1, 307);
		RequestParams.addParam(items, getResources().getString(R.string.terms_and_conditions), "", 1, 300);
		RequestParams.addParam(items, getResources().getString(R.string.license), "", 1, 305);
		RequestParams.addParam(items, getResources().getString(R.string.about), "", 1, 303);
		RequestParams.addParam(items, getResources().getString(R.string.contactus), "", 1, 308);
		if (canLogout) {
			RequestParams.addParam(items, "", "", -1, -1);
			RequestParams.addParam(items, getResources().getString(R.string.logout), "", 1, 103);
		}

		RequestParams.addParam(items, getResources().getString(R.string.exit), "", 1, 304);
	}

	public void updateSettingIcon() {
		AppPreferences.loggedIn.booleanValue();
	}

	/**
	 * Unsubscribing and then subscribing again to the same channel re-attaches it to the messaging
	 * service.
	 */
	public void onEvent(Event.UnAttachedChannel event) {
		dao.messagingService.unsubscribeTrackee(event.channel);
		dao.messagingService.subscribeTrackee(event.channel);
	}

	/**
	 * The map tab badge is the sum of the private and trackee list sizes. For example, 2 private
	 * beans and 3 trackees show 5.
	 */
	public void onEvent(Event.UpdateValtaTecTab event) {
		int count = dao.getPrivateBeanList().size();
		count += dao.getTrackeeBeanList().size();
		setTabBadge(0, count, R.id.new_notifications_1);
	}

	public void onEvent(Event.UpdateTrackMeTab event) {
		setTabBadge(1, dao.getTrackMeBeanList().size(), R.id.new_notifications_2);
	}

	public void onEvent(Event.UpdateConversationTab event) {
		// The messages badge shows the unread chat count stored for the current session user key.
		setTabBadge(2, ChatDb.getUnreadCount(dao.session.getUserKey()), R.id.new_notifications_3);
	}

	@UiThread
	public void setTabBadge(int tab, int total, int badge) {
		TextView view = (TextView) mTabHost.getTabWidget().getChildAt(tab).findViewById(badge);
		view.setText(Integer.valueOf(total).toString());
		if (total > 0) {
			view.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.GONE);
		}
	}

	/**
	 * Set to true by HideAd and back to false by ShowAd.
	 */
	boolean adClicked = false;

	@UiThread
	public void onEvent(Event.HideAd event) {
		adClicked = true;
	}

	@UiThread
	public void onEvent(Event.UpdateStatusEvent event) {
		// The in-memory session status is updated first, then setStatus runs, then
		// dao.changeStatus is called with the status and its type.
		dao.session.user.status = event.status;
		setStatus(event.status);
		dao.changeStatus(event.status, event.statusType);
	}

	@UiThread
	public void onEvent(Event.ShowAd event) {
		adClicked = false;
	}

	@UiThread
	public void onEvent(GcmEvent event) {
		handelMessageEvent(event.getMessage());
	}

	@UiThread
	public void onEvent(ChannelMessageEvent event) {
		handelMessageEvent(event.getMessage());
	}

	/**
	 * GCM and channel messages share this path. A null message or one with blank text is dropped,
	 * and anything else is shown as a tooltip.
	 */
	public void handelMessageEvent(MtMessage msg) {
		if (msg != null && ValidationUtil.isNotBlank(msg.getMessage())) {
			showTooltip(msg);
		}
	}

	public void onEvent(Event.HideProgressDialog event) {
		dismissProgressDialog();
	}

	public void onEvent(Event.ShowProgressDialog event) {
		showProgressDialog(event.title, event.message);
	}

	/**
	 * The helper returns the dialog reference to keep, which may differ from the one passed in.
	 * Storing it lets the next show or dismiss act on the right instance.
	 */
	protected void dismissProgressDialog() {
		pDialog = ProgressBarHelper.dismissProgress(this, pDialog, false);
	}

	protected void showProgressDialog(int title, int msg) {
		pDialog = ProgressBarHelper.showProgressByResource(this, pDialog, title, msg);
	}

	/**
	 * Closes any open progress dialog and puts the error dialog in pDialog, so a later
	 * dismissProgressDialog acts on the error dialog.
	 */
	@UiThread
	public void showErrorDialog(int msgId) {
		DialogHelper.dismissDialog(pDialog, true);
		pDialog = null;
		pDialog = DialogHelper.showResourceDialog(this, R.string.ERROR, msgId);
	}

	/**
	 * Runs off the UI thread because it fetches the current user from the server. It does nothing
	 * without a stored token. profileUpdated posts the notification back on the UI thread.
	 */
	@Background
	public void onEvent(Event.RefreshProfile pro) {
		if (ValidationUtil.isNotEmptyNotNull(AppPreferences.token)) {
			UserUi ui = dao.secureService.getCurrentUser();
			dao.onUserLoggedIn(ui, true);
			profileUpdated(ResourceUtil.getString(this, R.string.profile_update), ResourceUtil.getString(this, R.string.profile_updated));
		}
	}

	/**
	 * Remote commands run on a background thread.
	 */
	@Background
	public void onEvent(Event.RemoteCommandEvent command) {
		RemoteCommandProcessor.execute(this, dao, command);
	}

	/**
	 * When location is off, a visible activity shows dialog id 8, while a backgrounded one posts a
	 * GPS notification. When location is on, any earlier GPS notification is cancelled.
	 * Permissions are reset in every case.
	 */
	@UiThread
	public void onEvent(Event.NeedGPS event) {
		if (!SettingsUtil.isLocationEnabled(activity)) {
			if (MainActivity.isActivityVisible()) {
				DialogHelper.showCustomDialog(activity, 8, dao, getString(R.string.location_disabled), getString(R.string.enable_gps_first), true, new NeedGpsDialogListener(this));
			} else {
				NotificationFactory.showGpsRequiredNotification(activity);
			}
		} else {
			NotificationFactory.cancelGpsNotification(activity);
		}
		PermissionUtil.resetPermissions(this);
	}

	/**
	 * Permissions are reset before dialog id 9 asks the user to turn tracking on.
	 */
	@UiThread
	public void onEvent(Event.NeedTrackingEnabled event) {
		PermissionUtil.resetPermissions(this);
		DialogHelper.showCustomDialog(activity, 9, dao, getString(R.string.tracking_not_enabled), getString(R.string.tracker_added_enable_tracking), true, new NeedTrackingDialogListener(this));
	}

	@UiThread
	public void profileUpdated(String title, String body) {
		NotificationFactory.showNotification(this, title, body);
	}

	@UiThread
	public void onEvent(Event.Notification event) {
		NotificationFactory.showNotification(this, event.title, event.msg);
	}

	/**
	 * Each event flips both the tab bar visibility and the fullscreen flag, so two events restore
	 * the original layout. Nothing happens before mTabHost exists.
	 */
	@UiThread
	public void onEvent(Event.ToggleScreen event) {
		if (mTabHost != null) {
			if (mTabHost.getTabWidget().isShown()) {
				mTabHost.getTabWidget().setVisibility(View.GONE);
			} else mTabHost.getTabWidget().setVisibility(View.VISIBLE);
			toggleFullscreen();
		}
	}

	/**
	 * XOR flips only the FLAG_FULLSCREEN bit and leaves the other window flags as they are. If the
	 * bit is set it is cleared, and if clear it is set.
	 */
	private void toggleFullscreen() {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		attrs.flags ^= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attrs);

	}

	/**
	 * Toggles the left drawer: it closes if open and opens otherwise.
	 */
	public void onEvent(Event.OpenDrawer event) {
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			drawerLayout.openDrawer(Gravity.LEFT);
		}
	}

	/**
	 * On tablets these page-replacement events are ignored.
	 */
	public void onEvent(Event.ReplaceSearchFragment event) {
		if (!dao.tablet) {
			mTabsAdapter.showSearchResults();
		}
	}

	public void onEvent(Event.ReplaceSearchDetailFragment event) {
		if (!dao.tablet) {
			mTabsAdapter.showSearchDetail();
		}
	}

	public void onEvent(Event.ReplaceMapFragment event) {
		if (!dao.tablet) {
			mTabsAdapter.showMapFragment();
		}
	}

	public void onEvent(Event.ReplaceHashUsersFragment event) {
		if (!dao.tablet) {
			mTabsAdapter.showHashUsers();
		}
	}

	/**
	 * The event carries its own handling and receives this activity to act on.
	 */
	@UiThread
	public void onEvent(MessageEvent event) {
		event.handle(this);
	}

	/**
	 * Requests the listed permissions with request code 1.
	 */
	@UiThread
	public void onEvent(Event.PermissionsNotGranted event) {
		ActivityCompat.requestPermissions(this, event.permissions, 1);
	}

	@Override
	public void onStart() {
		super.onStart();
		// onStart runs again each time the activity returns to the foreground, while unregister
		// happens only in onDestroy. The check prevents EventBus from rejecting a second
		// registration of the same subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		showPolicies();
	}

	/**
	 * Opens PoliciesActivity on every start until the stored flag is true.
	 */
	private void showPolicies() {
		boolean policiesAccepted = AppPreferences.getBoolean2(this, "POLICIES_ACCEPTED_KEY_", false);
		if (!policiesAccepted) {
			PoliciesActivity_.intent(this).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// On each resume the status is refreshed, the drawer is rebuilt, any pending deep link is
		// processed, and only then is the activity marked visible.
		setStatus(dao.session.getStatus());
		updateList();
		checkDeepLink();
		activityResumed();
	}

	/**
	 * Runs off the UI thread. An "id" parameter takes precedence over "tag". With a "type", that
	 * value is parsed as an int, so a non-numeric type throws and is only logged. deepLinkUrl is
	 * cleared once read, so a later resume does not repeat the lookup. Example: "?id=abc&type=2" calls
	 * findByIdAndType("abc", 2).
	 */
	@Background
	public void checkDeepLink() {
		try {
			if (dao.deepLinkUrl != null) {
				MultiValueMap<String, String> queryParams = ValidationUtil.parseQueryParams(dao.deepLinkUrl);
				dao.deepLinkUrl = null;
				// A query without "id" falls through to the "tag" branch. Other parameters are
				// ignored.
				if (queryParams != null && queryParams.get("id") != null) {
					String id = URLDecoder.decode(queryParams.get("id").get(0), "UTF-8");
					if (queryParams.get("type") != null) {
						dao.deepLinkBean = dao.openService.findTrackee(id, Integer.parseInt(queryParams.get("type").get(0)));
					} else {
						// Tag channel ids are handled differently. The tag is selected, queued and
						// subscribed only when the user count is non-null and zero or more. The
						// method returns early in both cases, so no "no match" toast is shown for
						// tags.
						if (MessagingHelper.isTagChannel(id)) {
							Long tagId = dao.openService.countHashTagUsers(id);
							if (tagId != null && tagId >= 0) {
								TagUi tagUi = TagUi.getHasTag(activity, id);
								dao.selectedBean = tagUi;
								dao.selectTag(tagUi);
								dao.addPending(tagUi);
								dao.messagingService.subscribeTrackee(tagUi.getUniqueName());
								dao.selectedBaseUi = tagUi;
							}
							return;
						} else {
							dao.deepLinkBean = dao.openService.findTrackee(id);
						}
					}
					if (dao.deepLinkBean == null) {
						ToastLogUtil.showToast(getApplicationContext(), R.string.no_match_found_try_other, Toast.LENGTH_SHORT);
					} else {
						// trackeeId gets the raw query value, not the URL-decoded id.
						if (dao.deepLinkBean instanceof UserUi) {
							((UserUi) dao.deepLinkBean).trackeeId = queryParams.get("id").get(0);
						}
						// The found bean becomes both the selected list bean and the selected base
						// UI, and is added to the trackee list.
						dao.selectedBean = (ListAdapterBean) dao.deepLinkBean;
						dao.selectedBaseUi = dao.deepLinkBean;
						dao.addTrackee((ListAdapterBean) dao.deepLinkBean);
					}
				} else if (queryParams != null && queryParams.get("tag") != null) {
					// The tag value is sent as it arrives, without URL decoding.
					dao.deepLinkBean = dao.openService.getTagByTrackee(queryParams.get("tag").get(0));
					if (dao.deepLinkBean == null) {
						ToastLogUtil.showToast(getApplicationContext(), R.string.no_match_found_try_other, Toast.LENGTH_SHORT);
					} else {
						dao.selectedBean = (ListAdapterBean) dao.deepLinkBean;
						dao.selectedBaseUi = dao.deepLinkBean;
						dao.addTrackee((ListAdapterBean) dao.deepLinkBean);
					}
				}
			}
		} catch (Exception e) {
			// Any failure here, including a non-numeric type or a network error, is only logged
			// and shows no toast.
			ToastLogUtil.logError(tag, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * For a logged-in business user, the route tab is appended when the widget has three or fewer
	 * children. In every other case, the child at index 3 is removed if there are more than three.
	 * For example, a business user goes from 3 tabs to 4, and logging out brings the count from 4
	 * back to 3. refreshTabs then runs, and the saved tab tag, if any, is selected again.
	 */
	@UiThread
	public void showHideTabs() {
		try {
			if (AppPreferences.loggedIn) {
				TAB_SETTING = 3;
				if (dao.session.isBusinessUser()) {
					if (mTabHost.getTabWidget().getChildCount() <= TAB_ROUTE)
						mTabsAdapter.addTab(getTab(getResources().getString(R.string.driverTab), TAG_ROUTE, createTabDrawable(R.drawable.icon_driver_tab), R.id.new_notifications_2), RouteFragmentWithViews.class, null);
				} else {
					if (mTabHost.getTabWidget().getChildCount() > TAB_ROUTE) {
						mTabsAdapter.removeTab(TAB_ROUTE);
					}
				}
			} else {
				if (mTabHost.getTabWidget().getChildCount() > TAB_ROUTE) {
					mTabsAdapter.removeTab(TAB_ROUTE);
				}
			}
			mTabsAdapter.refreshTabs();
			if (savedInstanceState != null) {
				mTabHost.setCurrentTabByTag(savedInstanceState.getString("tab"));
			}
		} catch (Exception e) {
			ToastLogUtil.logErrorWithException(tag, e, e.getMessage());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		activityPaused();
	}

	@Override
	public void onDestroy() {
		// Unregisters from the bus only here, so events still arrive while the activity is stopped
		// but not destroyed.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity directly; it asks for confirmation through the same
		// dialog as the Exit entry.
		exit();
	}

	public void onEventMainThread(Event.Exit event) {
		exit();
	}

	public void onEventMainThread(Event.ExitSilent event) {
		exitSilent();
	}

	public void exit() {
		// What happens after confirmation is decided by ExitDialogListener.
		DialogHelper.showConfirmWithCallback(this, ResourceUtil.getString(this, R.string.exit), ResourceUtil.getString(this, R.string.exit_warning), false, new ExitDialogListener(this), false);
	}

	/**
	 * Stops services and saves data first, then finishes the activity, and then ends the whole
	 * process with System.exit(0).
	 */
	public void exitSilent() {
		exitBackground();
		finish();
		System.exit(0);
	}

	/**
	 * The steps run in order. Trackees are persisted from a copy of the list, and if that fails it
	 * is logged and the teardown goes on. Messaging is then disconnected, records are saved, the
	 * location service is stopped and toasts are cleared. The background service is stopped only
	 * when running, and stopRequested is set. The location notification is cancelled and messaging
	 * is shut down. The exited and stopped flags are set last.
	 */
	public void exitBackground() {
		AppDao dao = this.dao;
		try {
			dao.persistItems(new ArrayList(dao.getTrackeeBeanList()));
		} catch (Exception e) {
			ToastLogUtil.logException("DaoImpl", e);
		}
		this.dao.messagingService.disconnect();
		this.dao.saveRecords();
		SessionState session = this.dao.session;
		this.dao.eventHelper.stopLocationService(this);
		EventHelper eventHelper = this.dao.eventHelper;
		(new String[1])[0] = " stopBackgroundService";
		ToastLogUtil.clearToasts();
		if (BackGroudOsService_.running) {
			BackGroudOsService_.getIntentBuilder(this).stop();
			eventHelper.dataAccess.stopRequested = true;
		}
		NotificationFactory.cancelNotification(this, UpdateLocationOsService.notificationTitleRes);
		this.dao.messagingService.shutdown();
		AppDao appDao = this.dao;
		appDao.appExited = true;
		appDao.servicesStopped = true;
	}

	/**
	 * The connection is first passed to eventHelper. Once back online, logged-out users also get
	 * all trackees refreshed.
	 */
	public void onEvent(InternetConnectionEvent event) {
		this.eventHelper.handleInternetConnection(event, this);
		if (event.connected) {
			if (!AppPreferences.loggedIn) {
				this.dao.refreshAllTrackees();
			}
		}
	}

	/**
	 * Runs on the main thread. The location service is started only when the server connection is
	 * up.
	 */
	public void onEventMainThread(ServerConnectionEvent event) {
		EventHelper eventHelper = this.eventHelper;
		ServerConnectionEvent.log(this, event);
		if (event.connected) {
			this.eventHelper.startLocationService(this);
		}
	}

	@Background
	public void onEvent(Event.Login event) {
		showHideTabs();
		updateList();
		setStatus(dao.session.getStatus());
		AnalyticsService.setUserProperties();
	}

	@Background
	public void onEvent(Event.UpdateStatusAfterSynchEvent event) {
		setStatus(dao.session.getStatus());
	}

	@Background
	public void onEvent(Event.StatusUdate event) {
		setStatus(dao.session.getStatus());
	}

	@UiThread
	public void setStatus(String status) {

	}

	@Background
	public void onEvent(Event.Logout event) {
		showHideTabs();
		updateList();
	}

	@UiThread
	public void setStatusNull() {

	}

	@Background
	public void onEvent(Event.Loging event) {
	}

	public void onEvent(Event.RestartUpdateLocationOsService event) {
		eventHelper.startLocationService(this);
	}

	public void onEvent(Event.RestartBackGroudOsService event) {
		EventHelper eventHelper = dao.eventHelper;
		EventHelper.startBackgroundService(this);
	}

	/**
	 * Builds a two-state tab icon from one resource. The base bitmap is recycled after both
	 * variants are derived from it. StateListDrawable picks the first state that matches, so the
	 * selected bitmap is listed before the enabled one. A tab that is both selected and enabled
	 * therefore shows the selected bitmap.
	 */
	private Drawable createTabDrawable(int id) {
		Resources res = getResources();
		StateListDrawable drawable = new StateListDrawable();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap base = BitmapFactory.decodeResource(res, id, options);
		Bitmap unselected = TabBitmap.createUnselectedBitmap(res, base);
		Bitmap selected = TabBitmap.createSelectedBitmap(res, base);
		base.recycle();
		drawable.addState(new int[]{android.R.attr.state_selected}, new BitmapDrawable(res, selected));
		drawable.addState(new int[]{android.R.attr.state_enabled}, new BitmapDrawable(res, unselected));
		return drawable;
	}

	/**
	 * The indicator is inflated with the tab widget as its parent for layout params but is not
	 * attached. The tab argument is the id of the badge TextView in this layout that setTabBadge
	 * later updates.
	 */
	private View createTabIndicator(String title, Drawable icon, int tab) {
		View view = LayoutInflater.from(this).inflate(R.layout.tab_indicator, mTabHost.getTabWidget(), false);
		TextView textView = (TextView) view.findViewById(R.id.text_view_tab_title);
		textView.setText(title);
		TextView badgeTextView = (TextView) view.findViewById(tab);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeTextView.getLayoutParams();
		badgeTextView.setLayoutParams(params);
		ImageView imageView = (ImageView) view.findViewById(R.id.image_view_tab_icon);
		imageView.setImageDrawable(icon);
		return view;
	}

	/**
	 * Tab spec keyed by id, using the custom indicator view with its title, icon and badge.
	 */
	private TabHost.TabSpec getTab(String title, String id, Drawable icon, int tab) {
		TabHost.TabSpec tabSpec = mTabHost.newTabSpec(id);
		View view = createTabIndicator(title, icon, tab);
		tabSpec.setIndicator(view);
		return tabSpec;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The current tab tag is saved here and selected again by showHideTabs after re-creation.
		outState.putString("tab", mTabHost.getCurrentTabTag());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			drawerLayout.closeDrawer(Gravity.LEFT);
		}
		handleClick(position, view);
	}

	/**
	 * getAdapter rebuilds the rows before the lookup, so position is resolved against a freshly
	 * built list. Any flag not listed here, such as separators (-1) or the header (99), shows the
	 * invalid_input toast.
	 */
	public void handleClick(int position, View view) {
		RequestParams item = getAdapter().getItemAt(position);
		if (item.flag == 101) {
			ProfileActivity_.intent(this).start();
		} else if (item.flag == 102) {
			PoiMapActivity_.intent(this).start();
		} else if (item.flag == 106) {
			AppSettingActivity_.getIntentBuilder(this).start();
		} else if (item.flag == 104) {
			TagListActivity_.intent(this).start();
		} else if (item.flag == 103) {
			logout();
		} else if (item.flag == 201) {
			RegisterActivity_.createAdapter(this).start();
		} else if (item.flag == 202) {
			showLogin();
		} else if (item.flag == 203) {
			PwdRecoveryDobActivity_.intent(this).start();
		} else if (item.flag == 306) {
			AdvancedOptionsActivity_.builderFor(this).start();
		} else if (item.flag == 300) {
			TermsActivity_.intent(this).start();
		} else if (item.flag == 308) {
			ContactUsActivity_.intentBuilder(this).start();
		} else if (item.flag == 302) {
			changeLanguage();
		} else if (item.flag == 301) {
			HelpActivity_.intent(this).start();
		} else if (item.flag == 303) {
			AboutActivity_.intent(this).start();
		} else if (item.flag == 304) {
			exit();
		} else if (item.flag == 105) {
			synchUserwithServer();
		} else if (item.flag == 305) {
			LicenseActivity_.createIntentBuilder(this).start();
		} else if (item.flag == 309) {
			rate();
		} else if (item.flag == 310) {
			openSocialLinks();
		} else if (item.flag == 307) {
			PrivacyActivity_.intent(this).start();
		} else {
			ToastLogUtil.showToastRes(this, R.string.invalid_input);
		}
	}

	/**
	 * LanguageDialogListener receives the index of the tapped entry in this array.
	 */
	private void changeLanguage() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.selectLanguage);
		String[] items = new String[]{
				getResources().getString(R.string.btn_en)
		};
		builder.setItems(items, new LanguageDialogListener(this));
		builder.show();
	}


	/**
	 * Looks for an activity that handles the market URI and belongs to the package
	 * com.android.vending. That component is targeted directly, so no chooser appears. If no such
	 * activity is found or any step throws, the store's web page for this package opens instead.
	 */
	private void rate() {
		boolean marketFound = false;
		try {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
			final List<ResolveInfo> otherApps = this.getPackageManager().queryIntentActivities(marketIntent, 0);
			for (ResolveInfo otherApp : otherApps) {
				if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {

					ActivityInfo otherAppActivity = otherApp.activityInfo;
					ComponentName componentName = new ComponentName(
							otherAppActivity.applicationInfo.packageName,
							otherAppActivity.name
					);
					marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					marketIntent.setComponent(componentName);
					this.startActivity(marketIntent);
					marketFound = true;
					break;
				}
			}
		} catch (Exception e) {
			ToastLogUtil.logException("PlayStore", e);
			marketFound = false;
		}
		if (!marketFound) {
			Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
			this.startActivity(webIntent);
		}
	}


	/**
	 * SocialLinksDialogListener receives the index of the tapped entry: 0 Facebook, 1 Google+, 2
	 * Twitter, 3 LinkedIn.
	 */
	private void openSocialLinks() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.select);
		String[] items = new String[]{
				getResources().getString(R.string.facebook),
				getResources().getString(R.string.googleplus),
				getResources().getString(R.string.twitter),
				getResources().getString(R.string.linkedin)
		};
		builder.setItems(items, new SocialLinksDialogListener(this, this));
		builder.show();
	}

	/**
	 * Runs in the background. The progress dialog wraps the server refresh and is dismissed even
	 * when there is no token.
	 */
	@Background
	public void synchUserwithServer() {
		showProgressDialog(R.string.please_wait, R.string.synching);
		if (ValidationUtil.isNotEmptyNotNull(AppPreferences.token)) {
			UserUi ui = dao.secureService.getCurrentUser();
			dao.onUserLoggedIn(ui, true);
		}
		dismissProgressDialog();
	}

	/**
	 * Asks for confirmation only when logged in. Otherwise it shows a toast saying the user must
	 * log in first.
	 */
	public void logout() {
		if (AppPreferences.loggedIn) {
			DialogHelper.showConfirmWithCallback(this, ResourceUtil.getString(this, R.string.logout), ResourceUtil.getString(this, R.string.logout_warning), false, new LogoutDialogListener(this), false);
		} else {
			ToastLogUtil.showToastRes(this, R.string.login_to_logout);
		}
	}

	/**
	 * The order matters here. The server logout runs before the local session is cleared, and
	 * location tracking and its notification stop before the drawer is rebuilt and login is shown.
	 */
	@Background
	public void logoutBackground() {
		dao.secureService.logout();
		dao.clearSession();
		dao.eventHelper.stopLocationService(this);
		dismissProgressDialog();
		NotificationFactory.cancelNotification(this, UpdateLocationOsService.notificationTitleRes);
		updateList();
		showLogin();
	}

	/**
	 * Rebuilds the drawer rows and also closes any progress dialog still open.
	 */
	@UiThread
	public void updateList() {
		getAdapter();
		dismissProgressDialog();
	}

	/**
	 * The drawer is refreshed right after the login screen is launched.
	 */
	public void showLogin() {
		LoginActivity_.intentBuilder(this).start();
		updateList();
	}

	public void openWebPage(String url) {
		Uri webpage = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
		// The intent starts only when some installed app can handle it; otherwise nothing happens.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}


	@UiThread
	public void onEvent(Event.UpdateDisplayName event) {
		updateList();

	}

	@UiThread
	public void onEvent(Event.UpdateMarkerImage event) {
		updateList();

	}


	@Override
	public void onClick(View v) {
		v.getId();
	}

	/**
	 * Builds the helper on demand if it is missing. The tooltip is anchored to mViewPager and
	 * removed after 2000 ms by a Handler created on the calling thread, so the caller must run on
	 * a thread with a Looper, such as the UI thread.
	 */
	public void showTooltip(Object obj) {
		showTooltip(obj, mViewPager);
	}

	public void showTooltip(Object obj, View fragmentView) {
		try {
			if (tooltipWindow == null) {
				tooltipWindow = new ToolTipHelper(activity, dao);
			}
			final ToolTipView view = tooltipWindow.showToolTip(obj, mViewPager);
			if (view != null) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						view.remove();
					}
				}, 2000);
			}
		} catch (Exception e) {
			ToastLogUtil.logException(MainActivity.tag, e);
		}
	}

	/**
	 * While a user is logged in and dao reports the touch speed as not OK, every touch is consumed
	 * by returning true, and the touch-control dialog is opened unless one is already showing. If
	 * opening the dialog throws, the touch goes through normal dispatch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;
		if (AppPreferences.loggedIn && !dao.isTouchSpeedOk()) {
			try {
				if (touchDialog == null || !touchDialog.isShowing()) {
					touchDialog = DialogHelper.showDialog(this, ResourceUtil.getString(this, R.string.touch_control), dao.getTouchControlMsg(this));
				}
				result = true;
			} catch (Exception e) {
				Log.e(tag, "dispatchTouchEvent: ", e);
				result = super.dispatchTouchEvent(ev);
			}
		} else {
			result = super.dispatchTouchEvent(ev);
		}
		return result;
	}

	/**
	 * EventBus posts a NoSubscriberEvent when a posted event has no subscriber, and this activity
	 * passes it on to eventHelper.
	 */
	public void onEvent(NoSubscriberEvent event) {
		this.eventHelper.onNoSubscriberEvent(event);
	}
}
