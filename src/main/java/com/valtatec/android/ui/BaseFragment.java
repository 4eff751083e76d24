package com.valtatec.android.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

public abstract class BaseFragment extends ChatFragment {
    private FragmentActivity fragmentActivity;

    /**
     * This method can return null if the fragment is not attached to a activity.
     *
     * @return FragmentActivity object if the activity is attached, null otherwise
     */
    public final FragmentActivity getFragmentActivity() {
        return fragmentActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Only FragmentActivity hosts are cached. Any other context leaves the field null, as it
        // is before attach.
        if (context instanceof FragmentActivity) {
            this.fragmentActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment does not keep hold of its former activity.
        fragmentActivity = null;
    }

    /**
     * A no-op override, so subclasses do no menu preparation unless they override it.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

}
