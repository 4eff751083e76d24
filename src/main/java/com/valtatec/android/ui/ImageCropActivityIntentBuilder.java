/*
 * Builds the intent that starts ImageCropActivity_, adding integer extras for the upload type and
 * the crop mode, and launches it for a result from whichever starter is available.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class ImageCropActivityIntentBuilder
        extends ActivityIntentBuilder<ImageCropActivityIntentBuilder> {

    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    @Override
    public final PostActivityStarter startForResult(int requestCode) {
        // Starters are tried in order: support fragment, platform fragment, then an activity
        // context; a plain context cannot receive results, so it only starts the activity and the
        // request code is dropped.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
        } else if (this.context instanceof Activity) {
            android.support.v4.app.ActivityCompat.startActivityForResult((Activity) context, this.intent, requestCode, this.lastOptions);
        } else {
            context.startActivity(this.intent, this.lastOptions);
        }
        return new PostActivityStarter(this.context);
    }

    public final ImageCropActivityIntentBuilder uploadType(int type1) {
        return super.extra("UPLOAD_TYPE_KEY", type1);
    }

    /**
     * Stored under the key "crop", which the started activity must read back.
     */
    public final ImageCropActivityIntentBuilder cropMode(int val){
        return super.extra("crop",val);
    }

    public ImageCropActivityIntentBuilder(Context context) {
        super(context, ImageCropActivity_.class);
    }
}
