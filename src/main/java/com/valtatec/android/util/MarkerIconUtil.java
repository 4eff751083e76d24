/*
 * Supplies map marker icons from a small in-memory cache, falling back to a bundled default
 * loading image. It also handles image files: saving a bitmap as a numbered PNG on external
 * storage, building a gallery pick intent, and resolving a picked image's file path. POI and
 * message lookups share one cache keyed by marker URL. Each keeps its own key for the default
 * icon, so the asset is decoded once and reused until evicted.
 */
package com.valtatec.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.valtatec.model.common.PoiUi;
import com.valtatec.model.common.message.MtMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class MarkerIconUtil {

    /**
     * The size is counted in entries, so a 21st distinct key evicts the least recently used one.
     * Default-icon entries count too, and once evicted the asset is decoded again.
     */
    private static android.support.v4.util.LruCache<String, BitmapDescriptor> iconCache = new android.support.v4.util.LruCache<String, BitmapDescriptor>(20);

    private static String defaultMarkerKey = "getDefaultMarker";
    private static String poiDefaultMarkerKey = "getPoiDefaultMarker";

    /**
     * Stores only when absent, so an icon already cached for the URL is kept rather than replaced.
     * LruCache throws NullPointerException for a null key.
     */
    public static void cacheIcon(String markerUrl, BitmapDescriptor markerIcon) {
        if (getCachedIcon(markerUrl) == null) {
            iconCache.put(markerUrl, markerIcon);
        }
    }

    public static BitmapDescriptor getCachedIcon(String markerUrl) {
        return iconCache.get(markerUrl);
    }

    public static BitmapDescriptor getPoiMarkerIcon(PoiUi poi, Context context) {
        String url = poi.getImageMarkerUrl();
        BitmapDescriptor markerIcon = iconCache.get(url);
        // A miss returns the default loading icon; the real icon is not fetched here. The first
        // miss decodes the asset and stores it under poiDefaultMarkerKey, and later misses reuse
        // it.
        if (markerIcon == null) {
            markerIcon = getCachedIcon(poiDefaultMarkerKey);
            if (markerIcon == null) {
                markerIcon = BitmapDescriptorFactory.fromBitmap(loadAssetBitmap("__default_loading_marker.png", context));
                cacheIcon(poiDefaultMarkerKey, markerIcon);
            }
        }
        return markerIcon;
    }

    public static BitmapDescriptor getMessageMarkerIcon(MtMessage message, Context context) {
        String url = message.getImageMarkerUrl();
        BitmapDescriptor markerIcon = iconCache.get(url);
        if (markerIcon == null) {
            // Message markers use a separate default key from POI markers, even though both decode
            // the same asset.
            markerIcon = getCachedIcon(defaultMarkerKey);
            if (markerIcon == null) {
                markerIcon = BitmapDescriptorFactory.fromBitmap(loadAssetBitmap("__default_loading_marker.png", context));
                cacheIcon(defaultMarkerKey, markerIcon);
            }
        }
        return markerIcon;
    }

    /**
     * Reads a bitmap from the app's assets. If opening fails, the error is logged and decodeStream
     * receives null, which returns null.
     */
    private static Bitmap loadAssetBitmap(String url, Context context) {
        // load a bitmap from the app's assets
        AssetManager assets = context.getAssets();
        InputStream assetStream = null;
        try {
            assetStream = assets.open(url);
        } catch (IOException e) {
            ToastLogUtil.logException("ImageUtil", e);

        }
        Bitmap defaultBitmap = BitmapFactory.decodeStream(assetStream);
        if (assetStream != null) {
            try {
                assetStream.close();
            } catch (IOException e) {
                ToastLogUtil.logException("ImageUtil", e);
            }
        }
        return defaultBitmap;
    }

    /**
     * Writes the bitmap as a full-quality PNG into an appName folder on external storage and
     * returns its absolute path. Any exception returns null.
     */
    public static String saveBitmap(Bitmap bitmap, String appName, String imageName) {
        String messageUrl = null;
        FileOutputStream fos = null;
        try {
            File path = Environment.getExternalStorageDirectory();
            File dir = new File(path, appName);
            dir.mkdirs();
            int i = 1;
            File newFile = null;
            // Takes the first unused name from imageName1.png to imageName199.png. For example, if
            // photo1.png and photo2.png exist, photo3.png is written.
            while (i < 200) {
                String fileName = imageName + i + ".png";
                newFile = new File(dir, fileName);
                if (newFile.exists()) {
                    i++;
                } else {
                    break;
                }
            }
            // If all 199 names are taken, newFile still points at an existing file, so nothing is
            // written and null is returned.
            if (!newFile.exists()) {
                String absolutePath = newFile.getAbsolutePath();
                fos = new FileOutputStream(absolutePath);
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                messageUrl = absolutePath;
            }
        } catch (Exception e) {
        }
        return messageUrl;
    }

    /**
     * Opens a picker over images in the external media store.
     */
    public static Intent createPickImageIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        return intent;
    }

    /**
     * Resolves a path only when the intent has no type, by reading the DATA column from the first
     * row returned for the intent's URI. Otherwise it returns an empty string.
     */
    public static String getPathFromIntent(Intent intent, ContentResolver cr) {
        String imagePath = "";
        Uri selectedImageUri = intent.getData();
        String selectedImagePath;
        String urlType = intent.getType();
        if (urlType == null) {
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = cr.query(selectedImageUri, filePathColumn, null, null, null);
            String filePath;
            try {
                // On an empty result the cursor stays before the first row, so reading the column
                // fails; the cursor is still closed by the finally block.
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
            selectedImagePath = filePath;
            imagePath = selectedImagePath;
        }

        return imagePath;
    }
}
