/*
 * Sets up the application process when it starts: crash reporting, the default event bus, the
 * image loader, preference state and the data layer. onCreate runs its steps in a fixed order on
 * the main thread. The subclass that injects the beans hands the four methods marked @Background
 * to a worker, so onCreate returns before they finish. The injected beans are filled in before
 * this onCreate runs, and it passes the application context to SystemUtil, the auth interceptor
 * and the data manager for later use. Bus posts that find no subscriber come back to this object
 * and go to the event router.
 */
package com.valtatec.android.ui;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dao.pref.DelegatingPrefDao;
import com.valtatec.android.keys.ApiKeys;
import com.valtatec.android.rest.interceptor.AuthHeaderInterceptor;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.DisplayOptionsHolder;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.system.SystemUtil;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.orm.SugarApp;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.NoSubscriberEvent;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;

/**
 * Crash reports carry only the listed fields and are announced to the user with a toast that shows
 * the error_report string.
 */
@ReportsCrashes(
        customReportContent = {
                ReportField.APP_VERSION_CODE, ReportField.APP_VERSION_NAME, ReportField.ANDROID_VERSION, ReportField.PHONE_MODEL, ReportField.CUSTOM_DATA, ReportField.STACK_TRACE, ReportField.LOGCAT},
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.error_report,
        mailTo = "error@app.example")
@EApplication
public class AppContext extends SugarApp
{
    @org.androidannotations.annotations.Bean(AppDao.class)
    AppDao dataManager;

    @Bean
    DelegatingPrefDao appDataLoader;

    @Bean
    EventHelper eventRouter;

    @Bean
    AuthHeaderInterceptor contextHolder;

    private static AppContext instance;

    // Runs before onCreate, so the extra dex files are installed before any class they hold is
    // loaded.
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;

        initDataStores();
        AppPreferences.restore(getApplicationContext());
        AppPreferences.getFireBaseToken();
        initErrorReporting();
        SystemUtil.appContext = getApplicationContext();
        contextHolder.context = getApplicationContext();

        DisplayOptionsHolder optionsHolder = dataManager.displayOptions;

        final Context context = getApplicationContext();

        StorageUtils.getCacheDirectory(context);
        // The memory cache is 20 * 1024 * 1024 = 20,971,520 bytes. The disk cache is capped at 50
        // * 1024 * 1024 = 52,428,800 bytes and 100 files, and images written to disk are limited
        // to 480 by 800.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).
                diskCacheExtraOptions(480, 800, null).
                memoryCache(new LruMemoryCache(20 * 1024 * 1024)).
                memoryCacheSize(20 * 1024 * 1024).
                diskCacheSize(50 * 1024 * 1024).
                diskCacheFileCount(100).
                writeDebugLogs().
                build());

        // The display options share the ImageLoader singleton that was just initialised, so this
        // line must follow init.
        optionsHolder.imageLoader = ImageLoader.getInstance();
        dataManager.initialize(getApplicationContext());
        loadData();
        startSync();
    }

    @Background
    public void initErrorReporting()
    {
        ACRA.init(this);

        // installDefaultEventBus fails if a default bus already exists; that failure is ignored,
        // and the register call below then uses the existing bus.
        try {
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(true)
                    .installDefaultEventBus();
        } catch (Exception e) {
            // ignored
        }
        // With sendNoSubscriberEvent on, registering here makes onEvent(NoSubscriberEvent) receive
        // every post that found no subscriber.
        EventBus.getDefault().register(this);
    }

    @Background
    public void initDataStores()
    {
        ApiKeys.loadNdkSecret();
    }

    @Background
    public void loadData()
    {
        // Any failure while handing the context to the preference loader is logged, and startup
        // goes on.
        try {
            appDataLoader.setContext(getApplicationContext());
        } catch (Exception e) {
            ToastLogUtil.logErrorWithException("AppContext", e, "Exception when loading data");
        }
    }

    public void onEvent(NoSubscriberEvent event)
    {
        eventRouter.onNoSubscriberEvent(event);
    }

    @Background
    public void startSync()
    {
        // Hands the database opened by the Sugar ORM base class to ChatDb.
        ChatDb.setDatabase(getDatabase());
    }

}
