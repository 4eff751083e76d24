package com.valtatec.android.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

public final class MessagesIntentBuilder extends ActivityIntentBuilder<MessagesIntentBuilder> {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    /**
     * Creates an intent builder to start the {@link MessagesActivity_ MessagesActivity_} start class
     * from a fragment
     * @param fragment the fragment instance
     */
    public MessagesIntentBuilder(android.support.v4.app.Fragment fragment) {
        // The fragment must already be attached so getActivity() gives a context. The fragment is
        // kept so results come back to it.
        super(fragment.getActivity(), MessagesActivity_.class);
        this.supportFragment = fragment;
    }

    /**
     * Creates an intent builder to start the {@link MessagesActivity_ MessagesActivity_} start class
     * @param context The context to start the activity from
     */
    public MessagesIntentBuilder(Context context) {
        super(context, MessagesActivity_.class);
    }

    /**
     * Start the activity with a return result
     * @param requestCode identifier for this request.
     */
    @Override
    public PostActivityStarter startForResult(int requestCode) {
        // The support fragment takes priority, so a builder made from a fragment delivers the
        // result to that fragment's onActivityResult.
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else if(fragment != null) {
            fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                // Without an Activity context there is nowhere to return a result, so requestCode
                // is dropped and the activity just starts.
                context.startActivity(intent, lastOptions);
            }
        }
        return new PostActivityStarter(context);
    }

}
