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

/**
 * Wraps AppDao so that each public operation returns at once and the inherited work runs later
 * through BackgroundExecutor. Callers never receive a result or an exception from that work.
 */
public final class AsyncDao extends AppDao {

	private Context context;

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private AsyncDao(Context context) {
		this.context = context;
	}

    /**
     * One shared instance per process. It is created on the first getInstance call.
     */
    private static AsyncDao instance;

    /**
     * The instance is stored before its fields are filled. A helper that calls back into
     * getInstance while it is being built therefore gets this same object instead of starting a
     * second one. Only the application context is kept, so the singleton never holds on to an
     * activity.
     */
    public static AsyncDao getInstance(Context c) {
        if (instance == null) {
            // Detaches whatever view notifier is active while the helpers are built, so none of
            // them registers with a screen that is being set up at the same moment.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new AsyncDao(c.getApplicationContext());
            instance.imageHelper = ImageHelperSingleton.getInstance(instance.context);
            instance.messagingService = SingletonBackgroundMessagingService.getInstance(instance.context);
            instance.configLoader = ConfigLoader.getInstance(instance.context);
            instance.lastSeenHelper = LastSeenHelperSingleton.getInstance(instance.context);
            instance.eventHelper = EventHelperBean.getInstance(instance.context);
            instance.secureService = SecureServiceSingleton.getInstance(instance.context);
            instance.openService = OpenServiceSingleton.getInstance(instance.context);
            instance.poiUploadClientFactory = PoiUploadClientFactory.getInstance(instance.context);
            instance.historyManager = HistoryManagerSingleton.getInstance(instance.context);
            instance.geoFenceServiceProvider = GeoFenceServiceProviderBean.getInstance(instance.context);
            instance.sessionState = SingletonSessionState.getInstance(instance.context);
            instance.cachedPrefDao = CachedPrefDao.getInstance(instance.context);
            instance.etaService = EtaServiceSingleton.createApiContext(instance.context);
            instance.backgroundMessenger = BackgroundMessenger.getInstance(instance.context);
            // Puts back exactly the notifier that was active before, even if that was null.
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

	/**
	 * Every public method passes the same id and tag strings and a zero delay, then returns before
	 * any work is done.
	 */
	@Override
	public void deleteList(final List<ListAdapterBean> menuItems) {
		BackgroundExecutor.execute(new ListUpdateTask(this, "", 0, "", menuItems));
	}

	@Override
	public void clearAll() {
		BackgroundExecutor.execute(new SimpleTask(this, "", 0, ""));
	}

	/**
	 * The list is held by reference until the task runs. Changes the caller makes before then are
	 * seen by the background work.
	 */
	@Override
	public void replaceList(final List<ListAdapterBean> objects) {
		BackgroundExecutor.execute(new ListReplaceTask(this, "", 0, "", objects));
	}

	@Override
	public void saveListFlagged(final List<ListAdapterBean> menuItems, final boolean dirtyFlag) {
		BackgroundExecutor.execute(new ListFlagTask(this, "", 0, "", menuItems, dirtyFlag));
	}

	@Override
	public void savePoi(final PoiUi object) {
		BackgroundExecutor.execute(new PoiTask(this, "", 0, "", object));
	}

	@Override
	public void mergeList(final List<ListAdapterBean> menuItems) {
		BackgroundExecutor.execute(new ListTask(this, "", 0, "", menuItems));
	}

	@Override
	public void archiveBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new BeanTask(this, "", 0, "", order));
	}

	/**
	 * The page index is copied when the task is built, so later changes to the caller's variable
	 * have no effect.
	 */
	@Override
	public void loadPage(final int pageIndex) {
		BackgroundExecutor.execute(new IntTask(this, "", 0, "", pageIndex));
	}

	@Override
	public void updateBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new SaveBeanTask(this, "", 0, "", order));
	}

	@Override
	public void saveList(final List<ListAdapterBean> menuItems) {
		BackgroundExecutor.execute(new SaveListTask(this, "", 0, "", menuItems));
	}

	@Override
	public void removePage(final int index) {
		BackgroundExecutor.execute(new IntIndexTask(this, "", 0, "", index));
	}

	@Override
	public void insertBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new DeleteBeanTask(this, "", 0, "", order));
	}

	@Override
	public void deleteBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new UpdateBeanTask(this, "", 0, "", order));
	}

	@Override
	public void updateList(final List<ListAdapterBean> objects) {
		BackgroundExecutor.execute(new DeleteListTask(this, "", 0, "", objects));
	}

	@Override
	public void saveBean(final ListAdapterBean order) {
		BackgroundExecutor.execute(new BeanInsertTask(this, "", 0, "", order));
	}

	/**
	 * Keeps the context exactly as given, not its application context, until the task has run.
	 */
	@Override
	public void refreshContext(final Context context) {
		BackgroundExecutor.execute(new ContextTask(this, "", 0, "", context));
	}

	@Override
	public void flush() {
		BackgroundExecutor.execute(new ClearTask(this, "", 0, ""));
	}

	@Override
	public void saveTag(TagUi tagUi) {
		BackgroundExecutor.execute(new TagTask(this, "", 0, "", tagUi));
	}

	/**
	 * The bean and its tag reach superSaveBeanNamed. The tag argument of the task constructor is a
	 * separate executor tag.
	 */
	@Override
	public void saveBeanNamed(final ListAdapterBean order, final String tag) {
		BackgroundExecutor.execute(new BeanStringTask(this, "", 0, "", order, tag));
	}

	@Override
	public void removeByName(final String name) {
		BackgroundExecutor.execute(new StringTask(this, "", 0, "", name));
	}

	/**
	 * day, name and value are passed on unchanged and in the same order.
	 */
	@Override
	public void insertRecord(final long day, final String name, final String value) {
		BackgroundExecutor.execute(new LongStringTask(this, "", 0, "", day, name, value));
	}

	@Override
	public void updateRecord(final long day, final String name, final String value) {
		BackgroundExecutor.execute(new LongStringAltTask(this, "", 0, "", day, name, value));
	}

	@Override
	public void saveUserRecord(final long day, final UserUi user, final String name, final String value) {
		BackgroundExecutor.execute(new UserTask(this, "", 0, "", day, user, name, value));
	}

	@Override
	public void compact() {
		BackgroundExecutor.execute(new ResetTask(this, "", 0, ""));
	};

	@Override
	public void archiveList(final List<ListAdapterBean> objects) {
		BackgroundExecutor.execute(new ListUpdateTask2(this, "", 0, "", objects));
	}

	@Override
	public void purge() {
		BackgroundExecutor.execute(new RefreshTask(this, "", 0, ""));
	};

	@Override
	public void vacuum() {
		BackgroundExecutor.execute(new ReloadTask2(this, "", 0, ""));
	};;

	@Override
	public void updatePoi(final PoiUi poi) {
		BackgroundExecutor.execute(new PoiUpdateTask(this, "", 0, "", poi));
	};

	@Override
	public void deletePoi(final PoiUi poi) {
		BackgroundExecutor.execute(new PoiSaveTask(this, "", 0, "", poi));
	}

	@Override
	public void reload() {
		BackgroundExecutor.execute(new ReloadTask(this, "", 0, ""));
	};

	@Override
	public void insertPoi(final PoiUi poi) {
		BackgroundExecutor.execute(new SavePoiUserTask(this, "", 0, "", poi));
	}

	@Override
	public void archivePoi(final PoiUi poi) {
		BackgroundExecutor.execute(new DeletePoiUserTask(this, "", 0, "", poi));
	};

	/**
	 * number is an Integer and is passed through as given, so a null value reaches
	 * AppDao.saveCount.
	 */
	@Override
	public void saveCount(final String type, final Integer number) {
		BackgroundExecutor.execute(new UpdateKeyCountTask(this, "", 0, "", type, number));
	}

	@Override
	public void saveNamed(final String name, final String value) {
		BackgroundExecutor.execute(new UpdateUserValueTask(this, "", 0, "", name, value));
	}

	// The methods below run the inherited implementations; the background tasks call them.

	void superClearAll() {
		// A task must use these bridges rather than the public overrides. Calling an override
		// would only queue another task instead of doing the work.
		super.clearAll();
	}

	void superLoadPage(int pageIndex) {
		super.loadPage(pageIndex);
	}

	void superSaveUserRecord(long day, UserUi user, String name, String value) {
		super.saveUserRecord(day, user, name, value);
	}

	void superInsertRecord(long day, String name, String value) {
		super.insertRecord(day, name, value);
	}

	void superRefreshContext(Context context) {
		super.refreshContext(context);
	}

	void superSaveBean(ListAdapterBean order) {
		super.saveBean(order);
	}

	void superSaveBeanNamed(ListAdapterBean order, String tag) {
		super.saveBeanNamed(order, tag);
	}

	void superSavePoi(PoiUi poi) {
		super.savePoi(poi);
	}

	void superSaveTag(TagUi tagUi) {
		super.saveTag(tagUi);
	}

	void superRemoveByName(String name) {
		super.removeByName(name);
	}

	void superSaveCount(String type, Integer number) {
		super.saveCount(type, number);
	}

	void superSaveNamed(String name, String value) {
		super.saveNamed(name, value);
	}

	/**
	 * Raw List parameters, because the tasks store their lists without a type argument.
	 */
	void superSaveList(List menuItems) {
		super.saveList(menuItems);
	}

	void superSaveListFlagged(List menuItems, boolean dirtyFlag) {
		super.saveListFlagged(menuItems, dirtyFlag);
	}

	void superFlush() {
		super.flush();
	}

	void superRemovePage(int index) {
		super.removePage(index);
	}

	void superUpdateRecord(long day, String name, String value) {
		super.updateRecord(day, name, value);
	}

	void superUpdateBean(ListAdapterBean order) {
		super.updateBean(order);
	}

	void superUpdatePoi(PoiUi poi) {
		super.updatePoi(poi);
	}

	void superUpdateList(List objects) {
		super.updateList(objects);
	}

	void superCompact() {
		super.compact();
	}

	void superInsertBean(ListAdapterBean order) {
		super.insertBean(order);
	}

	void superDeletePoi(PoiUi poi) {
		super.deletePoi(poi);
	}

	void superMergeList(List menuItems) {
		super.mergeList(menuItems);
	}

	void superPurge() {
		super.purge();
	}

	void superDeleteBean(ListAdapterBean order) {
		super.deleteBean(order);
	}

	void superInsertPoi(PoiUi poi) {
		super.insertPoi(poi);
	}

	void superReplaceList(List objects) {
		super.replaceList(objects);
	}

	void superVacuum() {
		super.vacuum();
	}

	void superArchiveBean(ListAdapterBean order) {
		super.archiveBean(order);
	}

	void superArchivePoi(PoiUi poi) {
		super.archivePoi(poi);
	}

	void superDeleteList(List menuItems) {
		super.deleteList(menuItems);
	}

	void superReload() {
		super.reload();
	}

	void superArchiveList(List objects) {
		super.archiveList(objects);
	}
}
