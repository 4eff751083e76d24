/*
 * Shows the logged-in user's private trackees in a list built once and reused, and handles the
 * options menu. The superclass asks for the menu, the adapter and the empty-list text through the
 * overridden getters. When a row is picked, shared static RequestParams fields are set and the
 * list bean screen is started.
 */
package com.valtatec.android.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.PrivateTrackeeListAdapter;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.util.AppPreferences;

import java.util.ArrayList;

import org.androidannotations.annotations.EActivity;

@EActivity
public class PrivateTrackeeListActivity extends AbstractListAdapterActivity {

    public PrivateTrackeeListAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.adapter_list);
    }

    @Override
    public final int getMenuResId() {
        return R.menu.select_private_trackee_menu;
    }

    @Override
    public final MultiChoiceBaseAdapter createAdapter() {
        // The adapter is built on the first call and returned as is on later calls. While logged
        // out it gets a new empty list instead of the session's private bean list.
        if (adapter == null) {
            adapter = new PrivateTrackeeListAdapter(null,
                    AppPreferences.loggedIn.booleanValue() ? appSession.getPrivateBeanList() : new ArrayList<>(), appSession, appSession.messagingService, this);
        }
        return adapter;
    }

    @Override
    public final void onListItemSelected() {
        // The static fields are written before the next screen starts, so whatever reads them next
        // sees these values.
        setParamBean();
        ListBeanActivity_.intent(this).start();

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        // Home pops the fragment back stack and then closes the activity. The add item opens the
        // search screen with request code 1, and the select-all item checks every row. Unknown ids
        // return false so other handlers can take them.
        switch (item.getItemId()) {
            case android.R.id.home:
                getSupportFragmentManager().popBackStackImmediate();

                finish();
                break;
            case R.id.menu_select_public_trackee_add:
                SearchTrackeeActivity_.intent(this).startForResult(1);
                break;
            case R.id.menu_select_public_trackee_all:
                checkAll();
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public final int getEmptyTextResId() {
        return AppPreferences.loggedIn ? R.string.no_private_trackee : R.string.no_private_trackee;
    }


    private void setParamBean() {
        RequestParams.defaultEnabled = true;
        RequestParams.secondIndex = R.string.show_more_info;
        RequestParams.forceFlag = false;
        RequestParams.firstIndex = R.string.user;
    }
}
