/*
 * Builds the Intent that opens PwdRecoveryQuestionActivity_ and launches it through the most
 * specific host available.
 */
package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class PwdRecoveryQuestionIntentBuilder
        extends ActivityIntentBuilder<PwdRecoveryQuestionIntentBuilder> {

    /**
     * Optional launch hosts. The support fragment is checked first, then the platform fragment,
     * and both come ahead of the context.
     */
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public PwdRecoveryQuestionIntentBuilder(Context context) {
        super(context, PwdRecoveryQuestionActivity_.class);
    }

    /**
     * Only fragment and Activity starts deliver a result. A non-Activity Context falls back to a
     * plain startActivity with lastOptions, and requestCode has no effect. The returned
     * PostActivityStarter wraps the same context.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else if (context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
        } else {
            context.startActivity(intent, lastOptions);
        }
        return new PostActivityStarter(context);
    }

}
