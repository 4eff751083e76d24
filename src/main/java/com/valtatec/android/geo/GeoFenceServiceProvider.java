/*
 * Chooses which geofence route service the current session uses and returns it. ETA must be
 * enabled for the selected tag and the session must have no device; otherwise the default service
 * is returned. When both hold, the tag type picks the manual, timed, stops-timing or start-stop
 * service, and an unknown type falls back to the default with a logged error. The chosen service
 * gets the tag type in lastFenceId before it is returned.
 */
package com.valtatec.android.geo;

import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.constants.TagType;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GeoFenceServiceProvider {

    private static final String TAG = "GeoFenceServiceProvider";

    @Bean(AppDao.class)
    protected AppDao appDao;

    @Bean
    ManualRouteGeoFence manualRouteGeoFence;

    @Bean
    GeoFenceRouteService autoStartStopService;

    @Bean
    GeoFenceManualRouteService autoStopsTimingService;

    @Bean
    GeoFenceDefaultRouteService defaultService;

    @Bean
    GeoFenceTimedRouteService autoEndWithTimingService;

    public final GeoFenceDefaultRouteService selectService() {
        // Stays 0 when no tag is selected, and that 0 is then what lastFenceId receives.
        Integer fenceType = 0;
        if (appDao.session.selectedTag != null) {
            fenceType = appDao.session.selectedTag.getType();
        }
        boolean eta = appDao.session.isSelectedTagEtaEnabled();
        boolean cleanRoute = appDao.session.hasNoDevice();
        GeoFenceDefaultRouteService service = null;
        if (eta && cleanRoute) {
            if (TagType.isRouteManual(fenceType)) {
                service = manualRouteGeoFence;
            } else if (TagType.isRouteAutoEndWithTiming(fenceType)) {
                service = autoEndWithTimingService;
            } else if (TagType.isRouteAutoStopsTiming(fenceType)) {
                service = autoStopsTimingService;
            } else if (TagType.isRouteAutoStartStop(fenceType)) {
                service = autoStartStopService;
            } else {
                service = defaultService;
                ToastLogUtil.logError(TAG, "Providing default service because of unknown route type ", String.valueOf(fenceType));
            }
        } else {
            String[] messages = {"Providing default service because ETA is NOT enabled"};
            ToastLogUtil.clearToasts();
            service = defaultService;
        }
        // Each service is a singleton, so every call overwrites lastFenceId on the returned one;
        // ManualRouteGeoFence reads it to decide whether the tag is a transporter.
        service.lastFenceId = fenceType;
        return service;
    }
}
