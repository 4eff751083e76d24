/*
 * Handles the confirm button of a dialog: it dismisses the dialog if one is given, builds a TagUi
 * from the activity's search query, records it in the app session as pending, selected and
 * searched, then calls goBack.
 */
package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.TagUi;

final class TagConfirmListener implements DialogClickListener {

    private final SearchTrackeeActivity searchTrackeeActivity;

    TagConfirmListener(SearchTrackeeActivity searchTrackeeActivity) {
      this.searchTrackeeActivity = searchTrackeeActivity;
    }

    @Override
    public void onButtonClick(SweetAlertDialog2 sweetAlertDialog2, View view) {
      // The null check lets this listener run even without a dialog instance.
      if (sweetAlertDialog2 != null) {
        sweetAlertDialog2.dismiss();
      }
      TagUi ui = TagUi.getHasTag(searchTrackeeActivity.activity, searchTrackeeActivity.searchQuery);
      searchTrackeeActivity.appSession.addPending(ui);
      // selectedBean and selectedTrackeeId are set from the same TagUi, so they stay consistent.
      searchTrackeeActivity.appSession.selectedBean = ui;
      searchTrackeeActivity.appSession.selectedTrackeeId = ui.getUniqueName();
      searchTrackeeActivity.appSession.addSearchedTrackee(ui.getUniqueName());
      // Runs last, once the session already holds the new selection.
      searchTrackeeActivity.goBack();
    }
}
