/*
 * Shows one tooltip at a time inside the activity's tooltip layout and removes it when tapped.
 * Text arguments become plain tooltips, and message arguments are rendered through
 * MessageInfoView. The last shown tooltip is kept in a field so the click handler can tell it
 * apart from others.
 */
package com.valtatec.android.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.ui.MessageInfoView;
import com.valtatec.model.common.message.MtMessage;
import com.nhaarman.supertooltips.ToolTipView.OnToolTipViewClickedListener;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

public final class ToolTipHelper implements OnToolTipViewClickedListener {
    AppDao trackee;
    private Activity activity;

    private ToolTipRelativeLayout tooltipLayout;
    private ToolTipView tooltip;

    public ToolTipHelper(Activity activity, AppDao trackee) {
        this.trackee = trackee;
        this.activity = activity;
        // Looked up once, so the activity's content view must already contain this layout when the
        // helper is built.
        this.tooltipLayout = (ToolTipRelativeLayout) activity.findViewById(R.id.activity_main_tooltipframelayout);
    }

    public ToolTipView showToolTip(Object obj, View view) {
        try {
            ToolTip toolTip = new ToolTip()
                    .withColor(activity.getResources().getColor(R.color.L))
                    .withShadow();
            // Objects that are neither String nor MtMessage still get a tooltip, with only the
            // color and shadow set.
            if (obj instanceof String) {
                toolTip = toolTip.withText((String) obj);
            } else if (obj instanceof MtMessage) {
                LayoutInflater inflater = activity.getLayoutInflater();
                MessageInfoView messageInfoView = new MessageInfoView(inflater, trackee);
                toolTip = toolTip.withContentView(messageInfoView.bindMessage((MtMessage) obj));
            }

            // Replaces the reference to any earlier tooltip, so only the newest one is removed on
            // click. Any failure is logged and null is returned.
            tooltip = tooltipLayout.showToolTipForView(toolTip, view);
            tooltip.setOnToolTipViewClickedListener(this);
            return tooltip;
        } catch (Exception e) {
            ToastLogUtil.logException("ToolTipWindow", e);
        }

        return null;
    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {
        try {
            // Clicks on tooltips other than the latest one are ignored and those views stay in the
            // layout.
            if (tooltip == toolTipView) {
                tooltipLayout.removeView(tooltip);
                tooltip = null;
            }
        } catch (Exception e) {
            ToastLogUtil.logException("ToolTipWindow", e);
        }
    }
}
