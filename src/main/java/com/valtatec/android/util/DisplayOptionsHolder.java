package com.valtatec.android.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.androidannotations.annotations.EBean;

/**
 * Loads profile and marker images by url with the shared image loader, which AppContext sets up
 * and hands over in imageLoader. Loaded marker icons are kept in MarkerIconUtil's cache.
 */
@EBean(scope = EBean.Scope.Singleton)
public class DisplayOptionsHolder {

    public ImageLoader imageLoader;

    public final DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .cacheOnDisk(true).build();

    /**
     * Profile images fade in the first time their url is shown.
     */
    public void displayImage(ImageView imageView, String url) {
        imageLoader.displayImage(url, imageView, displayOptions, new FadeInImageListener());
    }

    public void displayMarkerIcon(ImageView imageView, String url) {
        imageLoader.displayImage(url, imageView, displayOptions);
    }

    /**
     * Shows an image bundled in the assets, by file name.
     */
    public void loadLocalImage(String fileName, ImageView imageView) {
        imageLoader.displayImage("assets://" + fileName, imageView, displayOptions);
    }

    /**
     * Frees the decoded images held in memory.
     */
    public void release() {
        imageLoader.clearMemoryCache();
    }

    /**
     * Shows the marker's placeholder until the image at url has loaded, then sets it as the icon.
     * An icon already cached for url is not loaded again: the callers gave the marker that icon.
     */
    public void loadMarkerIcon(Marker marker, String url, GoogleMap map) {
        if (MarkerIconUtil.getCachedIcon(url) != null) {
            return;
        }
        imageLoader.loadImage(url, displayOptions, new MarkerIconLoadingListener(this, map, marker, url, false));
    }

    /**
     * Caches the loaded image as the icon for url and puts it on the marker. animate is not used for
     * map markers.
     */
    static void setMarkerIcon(DisplayOptionsHolder holder, GoogleMap map, Bitmap loadedImage, Marker marker,
            String url, boolean animate) {
        if (loadedImage != null) {
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(loadedImage);
            MarkerIconUtil.cacheIcon(url, icon);
            marker.setIcon(icon);
        }
    }
}
