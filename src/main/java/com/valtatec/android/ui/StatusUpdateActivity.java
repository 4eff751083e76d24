/*
 * Screen where the user edits and sends their own status. initContent fills the auto-complete
 * input with the preset statuses from a string array plus the session's history cache. It also
 * takes the selected user or checked groups from appSession and clears them there, then shows the
 * target's name and icon, or hides both when there is no target. On save, text that isn't an exact
 * preset is added to the history cache, set on the session user and passed to sendStatus.
 * sendStatus is annotated @Background and runs off the main thread in the generated subclass. The
 * screen then returns RESULT_FIRST_USER and closes.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.StatusUi;
import com.valtatec.model.common.UserUi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_status_update)
public class StatusUpdateActivity extends AbstractActivity {

    @ViewById
    AutoCompleteTextView statusInput;

    @ViewById
    TextView userNameView;

    @ViewById
    ImageView trackerIcon;

    /**
     * Built once, on the first initContent. Later calls reuse it, so history entries added
     * afterwards are not in its list while this instance lives.
     */
    ArrayAdapter<String> statusAdapter = null;

    private ListAdapterBean selectedUser = null;
    private List<ListAdapterBean> selectedGroups = null;

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.status);
    }

    @Override
    public final void initContent() {
        // populate auto complete list view.

        AutoCompleteTextView view = statusInput;

        if (statusAdapter == null){
            List<String> dataList = new ArrayList<String>();
            String[] staticData = getResources().getStringArray(R.array.personal_status_arrays);
            // append the static status item to customized one.
            dataList.addAll(Arrays.asList(staticData));
            // Presets come first, then history. For example, 3 presets and 2 cached entries give 5
            // suggestions in that order.
            dataList.addAll(appSession.historyCache.getItems());

            statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dataList);
        }
        // assign the auto-complete list view with the data array adapter.
        view.setAdapter(statusAdapter);

        //get the selected target for status
        selectedUser = appSession.selectedBean;
        selectedGroups = appSession.checkedBeans;
        // Clearing the session fields makes each selection apply to one opening only. An opening
        // with no new selection falls through to the "Everyone" branch.
        appSession.selectedBean = null;
        appSession.checkedBeans = null;

        UserUi currentUser = appSession.session.user;

        if (currentUser != null) {

            // A selected user takes precedence over checked groups, and the input is prefilled
            // with that user's status, not the current user's.
            if (selectedUser  != null && selectedUser instanceof UserUi) {
                userNameView.setText(selectedUser.getUniqueName());
                String statusText = ((UserUi) selectedUser).status;
                setStatusText(statusText);

                // enable the view if it's hidden before
                userNameView.setVisibility(View.VISIBLE);
                trackerIcon.setVisibility(View.VISIBLE);

            } else if (selectedGroups  != null && selectedGroups.size() > 0) {

                userNameView.setText("");
                // Every pass sets the same current-user status and group icon. Only the name text
                // grows: headings "A" and "B" end up as "A,B", because the text was cleared first
                // and the comma is added only when something is already there.
                for (ListAdapterBean bean : selectedGroups) {
                    String groupId = bean.getHeading();
                    String statusText = currentUser.status;
                    setStatusText(statusText);
                    // Each group's heading is appended, separated from the previous one by a
                    // comma.
                    if (userNameView.length() > 0) {
                        userNameView.append(",");
                    }
                    userNameView.append(String.valueOf(groupId));
                    trackerIcon.setImageResource(R.drawable.group);
                }

                // enable the view if it's hidden before
                userNameView.setVisibility(View.VISIBLE);
                trackerIcon.setVisibility(View.VISIBLE);

            } else {

                // initialise the status input field with current status
                String statusText = currentUser.status;
                setStatusText(statusText);

                // no receiver is selected, so set it to "Everyone"
                userNameView.setText(R.string.everyone);
                trackerIcon.setImageResource(R.drawable.group);

                // With no target, the "Everyone" label and icon are set but stay hidden.
                userNameView.setVisibility(View.GONE);
                trackerIcon.setVisibility(View.GONE);
            }

        } else {
            ToastLogUtil.logError("AbstractActivity", "user object is null");

        }
    }

    private void setStatusText(String statusText) {
        statusInput.setText(statusText);
    }

    @Click(R.id.btnSave)
    public void buttonSaveClick(View sourceView){

        String newStatus = statusInput.getText().toString();
        // check if status exists or not
        boolean isExist = false;
        List<String> defaultList = Arrays.asList(getResources().getStringArray(R.array.personal_status_arrays));

        // Exact, case-sensitive comparison. "busy" does not match a preset "Busy", so it would go
        // into the history cache.
        for (String s : defaultList) {
            if (s.equals(newStatus)) {
                isExist = true;
            }
        }

        if (!isExist) {
            // Any non-preset text, including an empty string, is added to the history cache.
            appSession.addToHistoryCache(newStatus);
        }

        // status sent to self
        UserUi user = appSession.session.user;

        if (user != null) {
            // The local user is updated at once, before the background send finishes.
            user.status = newStatus;
            sendStatus(newStatus);
        } else {
            ToastLogUtil.logError("AbstractActivity", "user object is null");
        }

        // reset
        selectedUser = null;
        selectedGroups = null;

        // close this activity
        setResult(RESULT_FIRST_USER);
        // setResult must come before the screen closes so the caller receives RESULT_FIRST_USER.
        super.onBackPressed();
    }


    @Background
    public void sendStatus(String status) {
        // Reads session.user again on the worker thread. The call is only made after session.user
        // was checked non-null, and -1 is passed as StatusUi's third argument.
        appSession.secureService.updateStatus(
                new StatusUi(appSession.session.user.iconMarker, status, -1)
        );
    }
}
