/*
 * Inflates a single message_info_contents view at construction and reuses it. Each bindMessage
 * call refills that same view from an MtMessage and returns it, so every earlier returned
 * reference shows the newest message.
 */
package com.valtatec.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.message.MtMessage;

public final class MessageInfoView {

    AppDao dao;

    private final View view;

    public MessageInfoView(LayoutInflater layoutInflater, AppDao dao) {
        // With a null parent, the view is inflated without layout params from any parent.
        view = layoutInflater.inflate(R.layout.message_info_contents, null);
        this.dao = dao;
    }

    public View bindMessage(final MtMessage msg) {
        final TextView tvName = (TextView) view.findViewById(R.id.tvName);
        tvName.setText(msg.getName());

        final TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
        final TextView tvStatus = (TextView) view.findViewById(R.id.tvStatus);
        final TextView tvTimeAgo = (TextView) view.findViewById(R.id.tvTime);
        view.findViewById(R.id.tvFooter);

        // Empty status or message rows are set to GONE, and filled ones are set back to VISIBLE,
        // because the reused view may still hide them from an earlier bind.
        if (ValidationUtil.isEmpty(msg.getStatus())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setText(msg.getStatus());
            tvStatus.setVisibility(View.VISIBLE);
        }
        if (ValidationUtil.isEmpty(msg.getMessage())) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(msg.getMessage());
            tvMessage.setVisibility(View.VISIBLE);
        }

        // Unlike status and message, the time text is set unconditionally.
        tvTimeAgo.setText(msg.getTimeString());

        return view;
    }

}
