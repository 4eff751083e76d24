/*
 * Status screen with a single-choice list of preset statuses, taken from the session's tags
 * through a lazily built SimpleRadioAdapter, plus a free-text field. Tapping a row stores its
 * position in the adapter and checks only that row's radio button among the visible rows. On save,
 * the chosen preset's heading is sent if the adapter holds a position of 0 or more, otherwise the
 * typed text. The session user's status is updated first, and the send runs via the @Background
 * sendStatus. The screen then returns RESULT_FIRST_USER and closes.
 */
package com.valtatec.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter;
import com.valtatec.android.R;
import com.valtatec.android.adapter.SimpleRadioAdapter;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.StatusUi;
import com.valtatec.model.common.UserUi;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_status_update_trackee1)
public class StatusUpdateTrackeeActivity1 extends AbstractListAdapterActivity
        implements AdapterView.OnItemSelectedListener {

    @ViewById
    EditText statusEdit;

    @ViewById
    ListView choiceList;

    @ViewById
    Button confirmButton;

    @ViewById
    Button cancelButton;

    @InstanceState
    int selectedIndex = 2;

    @Override
    public final MultiChoiceBaseAdapter createAdapter() {
        // The same lazily created adapter is returned here and used by the click and save
        // handlers.
        return getChoiceAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //get adapter
        SimpleRadioAdapter adapter = getChoiceAdapter();

        // A negative position or a null row view leaves the selection unchanged.
        if (position >= 0 && view != null) {

            // The row's parent holds only the currently visible rows, so the loop below touches
            // visible radio buttons only.
            ViewGroup listView = (ViewGroup) view.getParent();
            if (listView != null && listView.getChildCount() > 0) {

                //update adapter
                adapter.selectedPosition = position;

                // Child index i is the adapter position firstVisible + i. With the first visible
                // row at 5, child 2 is position 7, and it is checked only if the tap was on
                // position 7.
                for (int i = 0; i < listView.getChildCount(); i++) {  // loop on all the listItems

                    //retrieve the radio button
                    ViewGroup tmpViewEntries = (ViewGroup) listView.getChildAt(i);

                    // update status
                    if (tmpViewEntries.getChildAt(0) instanceof RadioButton) {
                        RadioButton radioBut = (RadioButton) tmpViewEntries.getChildAt(0);

                        if (parent.getFirstVisiblePosition() + i == position) {
                            // set the selected radio button to "checked" and update status
                            radioBut.setChecked(true);
                            // The tag holds the same Boolean as the checked state.
                            radioBut.setTag(true);
                        } else {
                            // set other radio button to "unchecked" and update status
                            radioBut.setChecked(false);
                            radioBut.setTag(false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(R.string.status);
    }

    @Override
    public final void initContent() {
        UserUi user = appSession.session.user;
        if (user != null) {
            // initialise the status input field with current status
            statusEdit.setText(user.status);

        } else {
            ToastLogUtil.logError("AbstractActivity", "user object is null");

        }
    }

    @Override
    public final ListView getListView() {
        // Single-choice mode is reapplied on every call before the list is returned.
        choiceList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return choiceList;
    }

    @Override
    public final int getEmptyTextResId() {
        return R.string.no_pre_set_status;
    }

    @Click(R.id.btnSave)
    public void buttonSaveClick(View sourceView) {
        SimpleRadioAdapter adapter = getChoiceAdapter();
        int listPos = adapter.selectedPosition;

        // A negative selectedPosition means no preset was chosen, so the typed text is sent
        // instead.
        if (listPos >= 0) {
            // send pre-set status
            String content = getChoiceAdapter().getBean(listPos).getHeading();
            saveStatus(content, -1);
        } else {
            // send user entered
            String content = statusEdit.getText().toString();
            saveStatus(content, -1);
        }

        setResult(RESULT_FIRST_USER);
        super.onBackPressed();
    }

    private void saveStatus(String status, int flag) {
        // The local user is updated before the background send.
        if (appSession.session.user != null) {
            appSession.session.user.status = status;
            sendStatus(status, -1);
        } else {
            ToastLogUtil.logError("AbstractActivity", "user object is null");
        }
    }

    @Background
    public void sendStatus(String status, Integer flag) {
        // The flag given here, always -1 from saveStatus, becomes StatusUi's third argument.
        appSession.secureService.updateStatus(
                new StatusUi(appSession.session.user.iconMarker, status, flag)
        );
    }

    private SimpleRadioAdapter getChoiceAdapter() {
        // Built on first use, with the session's tags as the items, and stored in the inherited
        // adapter field. The cast below relies on that field holding a SimpleRadioAdapter.
        if (adapter == null) {
            adapter = new SimpleRadioAdapter(
                    null,
                    appSession.session.getTags(),
                    appSession,
                    appSession.messagingService,
                    this
            );
        }

        return (SimpleRadioAdapter)adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        // Redraws the rows after a selection so they reflect the adapter's current state.
        getChoiceAdapter().notifyDataSetChanged();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
