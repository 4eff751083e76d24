/*
 * Makes each overridden AppDao operation asynchronous. The public override packs this dao and its
 * arguments into a BackgroundExecutor task and returns at once. Later the task calls a
 * package-private superX method, which runs the inherited AppDao code on an executor thread. The
 * superX bridges exist because the task classes are separate types and cannot call super on the
 * dao themselves. getInstance builds the single shared instance and fills its inherited
 * collaborator fields before any operation can be queued. Every override passes zero delay and the
 * same id and tag literals, and none returns a result or a failure to its caller.
 */
package com.valtatec.android.dao;

import android.content.Context;

import com.valtatec.android.dao.pref.CachedPrefDao;
import com.valtatec.android.eta.EtaServiceSingleton;
import com.valtatec.android.geo.GeoFenceServiceProviderBean;
import com.valtatec.android.messaging.SingletonBackgroundMessagingService;
import com.valtatec.android.history.HistoryManagerSingleton;
import com.valtatec.android.messenger.BackgroundMessenger;
import com.valtatec.android.service.OpenServiceSingleton;
import com.valtatec.android.service.PoiUploadClientFactory;
import com.valtatec.android.service.SecureServiceSingleton;
import com.valtatec.android.data.SingletonSessionState;
import com.valtatec.android.ui.EventHelperBean;
import com.valtatec.android.util.ConfigLoader;
import com.valtatec.android.util.ImageHelperSingleton;
import com.valtatec.android.util.LastSeenHelperSingleton;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AsyncDao extends AppDao {

	/**
	 * Set once from the private constructor; getInstance always passes the application context,
	 * and every collaborator lookup below uses this field.
	 */
	private Context context;

	private AsyncDao(Context context) {
		this.context = context;
	}

    /**
     * Null until the first getInstance call, then reused by every later call; nothing here resets
     * it.
     */
    private static AsyncDao instance;

    /**
     * Cleared when a route dialog is cancelled.
     */
    public static boolean dialogOpen = false;

    /**
     * Only the first call's context matters: it builds the instance from
     * c.getApplicationContext(), and later calls return that same object whatever context they
     * pass.
     */
    public static AsyncDao getInstance(Context c) {
        if (instance == null) {
            // Saves the current notifier and installs none, so the getInstance calls below cannot
            // reach whatever notifier a caller had active; the saved one is restored once all
            // fields are set.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // instance is assigned before its fields are filled, so any code reached from the
            // getInstance calls below that asks for AsyncDao gets this same object with later
            // fields still unset.
            instance = new AsyncDao(c.getApplicationContext());
            // These fields are inherited from AppDao and are filled right after construction, each
            // from its collaborator's own getInstance with the application context.
            instance.displayOptions = ImageHelperSingleton.getInstance(instance.context);
            instance.messagingService = SingletonBackgroundMessagingService.getInstance(instance.context);
            instance.appUtil = ConfigLoader.getInstance(instance.context);
            instance.lastSeenHelper = LastSeenHelperSingleton.getInstance(instance.context);
            instance.eventHelper = EventHelperBean.getInstance(instance.context);
            instance.secureService = SecureServiceSingleton.getInstance(instance.context);
            instance.openService = OpenServiceSingleton.getInstance(instance.context);
            instance.poiUploadClient = PoiUploadClientFactory.getInstance(instance.context);
            instance.historyManager = HistoryManagerSingleton.getInstance(instance.context);
            instance.geoFenceServiceProvider = GeoFenceServiceProviderBean.getInstance(instance.context);
            instance.session = SingletonSessionState.getInstance(instance.context);
            instance.prefDao = CachedPrefDao.getInstance(instance.context);
            instance.etaService = EtaServiceSingleton.getInstance(instance.context);
            instance.messenger = BackgroundMessenger.getInstance(instance.context);
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

	@Override
	public void removeTrackees(final List<ListAdapterBean> menuItems) {
		// Returns before removal starts; ListUpdateTask keeps the list reference, not a copy, so
		// removeTrackees sees any changes the caller makes before the task runs.
		BackgroundExecutor.execute(new ListUpdateTask(this, "", 0, "", menuItems));
	}

	@Override
	public void clearTrackees() {
		BackgroundExecutor.execute(new SimpleTask(this, "", 0, ""));
	}

	@Override
	public void deleteBeans(final List<ListAdapterBean> objects) {
		// Routed through ListReplaceTask to superDeleteBeans, with the list passed by reference.
		BackgroundExecutor.execute(new ListReplaceTask(this, "", 0, "", objects));
	}

	@Override
	public void removeBeans(final List<ListAdapterBean> menuItems, final boolean dirtyFlag) {
		// dirtyFlag is a primitive, so its value is fixed at call time, while the list itself
		// stays shared with the caller.
		BackgroundExecutor.execute(new ListFlagTask(this, "", 0, "", menuItems, dirtyFlag));
	}

	@Override
	public void arriveAtPoi(final PoiUi object) {
		// The PoiUi reference is queued as given; arriveAtPoi has run only once the task executes,
		// not when this method returns.
		BackgroundExecutor.execute(new PoiTask(this, "", 0, "", object));
	}

	@Override
	public void deletePois(final List<ListAdapterBean> menuItems) {
		BackgroundExecutor.execute(new ListTask(this, "", 0, "", menuItems));
	}

	@Override
	public void loadTrackeeData(final ListAdapterBean order) {
		// Nothing is returned and the load runs later, so it has not happened yet when this method
		// returns.
		BackgroundExecutor.execute(new BeanTask(this, "", 0, "", order));
	}

	@Override
	public void setAppMode(final int pageIndex) {
		// pageIndex is copied into IntTask, so the mode set later is the value at call time.
		BackgroundExecutor.execute(new IntTask(this, "", 0, "", pageIndex));
	}

	@Override
	public void saveTrackMeBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new SaveBeanTask(this, "", 0, "", order));
	}

	@Override
	public void deleteTrackees(final List<ListAdapterBean> menuItems) {
		BackgroundExecutor.execute(new SaveListTask(this, "", 0, "", menuItems));
	}

	@Override
	public void resetAppMode(final int index) {
		// Goes through IntIndexTask, a separate task type from setAppMode's IntTask, to reach
		// superResetAppMode.
		BackgroundExecutor.execute(new IntIndexTask(this, "", 0, "", index));
	}

	@Override
	public void storeTrackeeBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new DeleteBeanTask(this, "", 0, "", order));
	}

	@Override
	public void storeUserBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new UpdateBeanTask(this, "", 0, "", order));
	}

	@Override
	public void deleteUsers(final List<ListAdapterBean> objects) {
		BackgroundExecutor.execute(new DeleteListTask(this, "", 0, "", objects));
	}

	@Override
	public void storeBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new BeanInsertTask(this, "", 0, "", order));
	}

	@Override
	public void initialize(final Context context) {
		// Unlike getInstance, this hands the caller's own context to ContextTask, which keeps it
		// until superInitialize runs.
		BackgroundExecutor.execute(new ContextTask(this, "", 0, "", context));
	}

	@Override
	public void saveStop() {
		BackgroundExecutor.execute(new ClearTask(this, "", 0, ""));
	}

	@Override
	public void selectTag(TagUi tagUi) {
		BackgroundExecutor.execute(new TagTask(this, "", 0, "", tagUi));
	}

	/**
	 * The bean and its status reach superUpdateStatus. The tag argument of the task constructor is a
	 * separate executor tag.
	 */
	@Override
	public void updateStatus(final ListAdapterBean order, final String tag) {
		BackgroundExecutor.execute(new BeanStringTask(this, "", 0, "", order, tag));
	}

	@Override
	public void sendChannelMessage(final String name) {
		BackgroundExecutor.execute(new StringTask(this, "", 0, "", name));
	}

	@Override
	public void sendTextMessage(final long day, final String name, final String value) {
		// Arguments reach superSendTextMessage in the same order: day, name, value.
		BackgroundExecutor.execute(new LongStringTask(this, "", 0, "", day, name, value));
	}

	@Override
	public void sendMessageToUsers(final long day, final String name, final String value) {
		BackgroundExecutor.execute(new LongStringAltTask(this, "", 0, "", day, name, value));
	}

	@Override
	public void sendMessageToUser(final long day, final UserUi user, final String name, final String value) {
		// All four values reach superSendMessageToUser in call order; the UserUi is shared with
		// the caller, not copied.
		BackgroundExecutor.execute(new UserTask(this, "", 0, "", day, user, name, value));
	}

	@Override
	public void loadCaches() {
		BackgroundExecutor.execute(new ResetTask(this, "", 0, ""));
	};

	@Override
	public void deleteMessageList(final List<ListAdapterBean> objects) {
		BackgroundExecutor.execute(new ListUpdateTask2(this, "", 0, "", objects));
	}

	@Override
	public void markChatAsRead() {
		BackgroundExecutor.execute(new RefreshTask(this, "", 0, ""));
	};

	@Override
	public void reloadOwner() {
		BackgroundExecutor.execute(new ReloadTask2(this, "", 0, ""));
	};;

	@Override
	public void startJourney(final PoiUi poi) {
		// arriveAtPoi, startJourney, departFromPoi and finishJourney are each queued as their own
		// task; this method does not wait for an earlier one to finish.
		BackgroundExecutor.execute(new PoiUpdateTask(this, "", 0, "", poi));
	};

	@Override
	public void deletePoi(final PoiUi poi) {
		BackgroundExecutor.execute(new PoiSaveTask(this, "", 0, "", poi));
	}

	@Override
	public void refreshAllTrackees() {
		BackgroundExecutor.execute(new ReloadTask(this, "", 0, ""));
	};

	@Override
	public void departFromPoi(final PoiUi poi) {
		BackgroundExecutor.execute(new SavePoiUserTask(this, "", 0, "", poi));
	}

	@Override
	public void finishJourney(final PoiUi poi) {
		BackgroundExecutor.execute(new DeletePoiUserTask(this, "", 0, "", poi));
	};

	/**
	 * number is an Integer and is passed through as given, so a null value reaches
	 * AppDao.changeStatus.
	 */
	@Override
	public void changeStatus(final String type, final Integer number) {
		BackgroundExecutor.execute(new UpdateKeyCountTask(this, "", 0, "", type, number));
	}

	@Override
	public void logLastSeen(final String name, final String value) {
		BackgroundExecutor.execute(new UpdateUserValueTask(this, "", 0, "", name, value));
	}

	// The methods below run the inherited implementations; the background tasks call them.

	void superClearTrackees() {
		// Runs AppDao's clearTrackees on whatever thread calls this; for SimpleTask that is the
		// executor thread.
		super.clearTrackees();
	}

	void superSetAppMode(int pageIndex) {
		super.setAppMode(pageIndex);
	}

	void superSendMessageToUser(long day, UserUi user, String name, String value) {
		super.sendMessageToUser(day, user, name, value);
	}

	void superSendTextMessage(long day, String name, String value) {
		super.sendTextMessage(day, name, value);
	}

	/**
	 * Receives the context that ContextTask captured, which may be an activity rather than the
	 * application context.
	 */
	void superInitialize(Context context) {
		super.initialize(context);
	}

	void superStoreBean(ListAdapterBean order) {
		super.storeBean(order);
	}

	void superUpdateStatus(ListAdapterBean order, String tag) {
		super.updateStatus(order, tag);
	}

	void superArriveAtPoi(PoiUi poi) {
		super.arriveAtPoi(poi);
	}

	void superSelectTag(TagUi tagUi) {
		super.selectTag(tagUi);
	}

	void superSendChannelMessage(String name) {
		super.sendChannelMessage(name);
	}

	void superChangeStatus(String type, Integer number) {
		super.changeStatus(type, number);
	}

	void superLogLastSeen(String name, String value) {
		super.logLastSeen(name, value);
	}

	void superDeleteTrackees(List menuItems) {
		// Takes a raw List, so passing it to the inherited method is an unchecked conversion and
		// its element types are not checked here.
		super.deleteTrackees(menuItems);
	}

	void superRemoveBeans(List menuItems, boolean dirtyFlag) {
		super.removeBeans(menuItems, dirtyFlag);
	}

	void superSaveStop() {
		super.saveStop();
	}

	void superResetAppMode(int index) {
		// index arrives as the int that IntIndexTask copied when resetAppMode was called.
		super.resetAppMode(index);
	}

	void superSendMessageToUsers(long day, String name, String value) {
		super.sendMessageToUsers(day, name, value);
	}

	void superSaveTrackMeBean(ListAdapterBean order) {
		super.saveTrackMeBean(order);
	}

	void superStartJourney(PoiUi poi) {
		// Package-private, so only classes in this package, such as the task types, can call it;
		// it adds no checks before delegating.
		super.startJourney(poi);
	}

	void superDeleteUsers(List objects) {
		super.deleteUsers(objects);
	}

	void superLoadCaches() {
		super.loadCaches();
	}

	void superStoreTrackeeBean(ListAdapterBean order) {
		super.storeTrackeeBean(order);
	}

	void superDeletePoi(PoiUi poi) {
		super.deletePoi(poi);
	}

	void superDeletePois(List menuItems) {
		super.deletePois(menuItems);
	}

	void superMarkChatAsRead() {
		super.markChatAsRead();
	}

	void superStoreUserBean(ListAdapterBean order) {
		super.storeUserBean(order);
	}

	void superDepartFromPoi(PoiUi poi) {
		// poi reaches the inherited departFromPoi unchanged, null included.
		super.departFromPoi(poi);
	}

	void superDeleteBeans(List objects) {
		super.deleteBeans(objects);
	}

	void superReloadOwner() {
		super.reloadOwner();
	}

	void superLoadTrackeeData(ListAdapterBean order) {
		super.loadTrackeeData(order);
	}

	void superFinishJourney(PoiUi poi) {
		// Nothing here orders this after departFromPoi; each bridge runs when its own task does.
		super.finishJourney(poi);
	}

	void superRemoveTrackees(List menuItems) {
		super.removeTrackees(menuItems);
	}

	void superRefreshAllTrackees() {
		super.refreshAllTrackees();
	}

	void superDeleteMessageList(List objects) {
		// With the raw List parameter, a wrong element type fails only where the inherited
		// deleteMessageList uses it.
		super.deleteMessageList(objects);
	}
}
