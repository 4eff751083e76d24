package com.valtatec.android.ui;

import android.view.View;

import com.valtatec.android.dialog.DialogClickListener;
import com.valtatec.android.dialog.SweetAlertDialog2;
import com.valtatec.android.event.Event;
import com.valtatec.model.common.ListAdapterBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

final class RefreshSearchTabsListener implements DialogClickListener {

   private final TrackeeMapFragment fragment;

   RefreshSearchTabsListener(TrackeeMapFragment fragment_) {
      fragment = fragment_;
   }

   @Override
   public final void onButtonClick(SweetAlertDialog2 dialog, View view) {

      // Trackees and POIs are merged into one list so a single removeTrackees call stops both kinds
      // together.
      List<ListAdapterBean> newdirty = new ArrayList<>();
      newdirty.addAll(fragment.dao.getTrackeeBeanList());
      newdirty.addAll(fragment.dao.getPoiList());
      fragment.dao.removeTrackees(newdirty);
      // Posted only after removeTrackees has been called, and needsRefresh is set before the dialog
      // closes.
      EventBus.getDefault().post(new Event.RefreshSearchTabs());
      fragment.dao.needsRefresh = true;
      dialog.dismiss();

   }
}
