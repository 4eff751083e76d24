/*
 * List adapter for a chat message list that picks one of three row layouts per message and binds
 * text, image and channel labels into it. getItemViewType classifies each row, getViewImpl
 * inflates the matching layout for new rows and fills it, and getViewTypeCount must cover every
 * type the classifier returns. Checked messages can be deleted from the contextual action menu,
 * which deletes them through the DAO and takes them off the list.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatec.android.R;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.data.RequestParams;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.message.MtMessage;

import java.util.List;

public final class MessageListAdapter extends MultiChoiceListAdapter {

    public MessageListAdapter(Bundle outState, List<ListAdapterBean> beans, AppDao dao,
                              MessagingService service, Context context) {
        super(null, beans, dao, service, context);
    }

    @Override
    public final boolean isSectionHeader(ListAdapterBean bean) {
        return false;
    }

    @Override
    public final int getMenuResId() {
        return R.menu.message_list_onselect_menu;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        boolean result = false;
        // Only the remove item is handled and reported as consumed; any other item returns false.
        if (menuItem.getItemId() == R.id.menu_messages_list_remove) {
            // The selection is read before super.removeChecked() runs, so the DAO is handed the
            // beans being taken off the list.
            List<ListAdapterBean> list = getCheckedBeans();
            dao.deleteMessageList(list);
            super.removeChecked();
            result = true;
        }
        return result;
    }

    @Override
    protected final int getLayoutId(ListAdapterBean bean) {
        return 0;
    }

    @Override
    protected final View getViewImpl(int position, View view, ViewGroup parent) {
        ListAdapterBean bean = getBean(position);
        int type = this.getItemViewType(position);
        // A non-null view is reused without reinflating, which relies on recycled views matching
        // this row's view type.
        if (view == null) {
            int layoutId;
            if (type == 0) {
                layoutId = R.layout.message_list_item_left;
            } else if (type == 1) {
                layoutId = R.layout.message_list_item_right;
            } else {
                layoutId = R.layout.message_list_item;
            }
            getContext();
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }

        ViewGroup rowView = (ViewGroup) view;
        if (bean == null || rowView == null) {
            return rowView;
        }

        try {
            // Types 0 and 1 are full chat bubbles with detail, footer and image; type 2 rows only
            // show the detail text.
            if (type <= 1) {
                ((TextView) rowView.findViewById(R.id.tvDetail)).
                        setText(RequestParams.parsePair("detail", bean.getDetail()).getValue());
                ((TextView) rowView.findViewById(R.id.tvFooter)).
                        setText(RequestParams.parsePair( "footer", bean.getFooter()).getValue());
                dao.displayOptions.displayImage(((ImageView) rowView.findViewById(R.id.ivImage)), getImageUrl(bean));
                // In chat mode 2, incoming messages show the sender's user name in the tvPublic
                // label; in other modes, incoming messages show that label only when the message
                // channel differs from the session's status text and hide it when they match.
                if (dao.chatMode == 2) {
                    if (type == 0 && bean instanceof MtMessage) {
                        ((TextView) rowView.findViewById(R.id.tvPublic)).setVisibility(View.VISIBLE);
                        ((TextView) rowView.findViewById(R.id.tvPublic)).setText(((MtMessage) bean).user);
                    }
                } else if (type == 0) {
                    String messageChannel = ((MtMessage) bean).getChannel();
                    String userChannel = dao.session.getStatusText();
                    if (!messageChannel.equals(userChannel)) {
                        ((TextView) rowView.findViewById(R.id.tvPublic)).setVisibility(View.VISIBLE);
                    } else {
                        ((TextView) rowView.findViewById(R.id.tvPublic)).setVisibility(View.GONE);
                    }
                }
            } else {
                ((TextView) rowView.findViewById(R.id.tvDetail)).
                        setText(RequestParams.parsePair("detail", bean.getDetail()).getValue());
            }
        } catch (Exception ex) {
            ToastLogUtil.logException("MessageListAdapter", ex);
        }
        return rowView;
    }

    @Override
    public final int getViewTypeCount() {
        // Must match the three values 0, 1 and 2 that getItemViewType can return.
        return 3;
    }

    @Override
    public final int getItemViewType(int position) {
        ListAdapterBean bean = getBean(position);
        // Own messages are tested first, so they get type 1 even when their type code starts with
        // 40.
        if (bean != null && bean instanceof MtMessage) {
            MtMessage msg = (MtMessage) bean;
            if (dao.isOwnMessage(msg)) {
                return 1;
            }
            try {
                // Example: a type of "401" gives 2, while "4" or "30" gives 0; a null type throws
                // here, is logged, and falls through to 0.
                if (msg.type.length() >= 2 && msg.type.startsWith("40")) {
                    return 2;
                }
            } catch (Exception ex) {
                ToastLogUtil.logException("MessageListAdapter", ex);
            }
        }
        return 0;
    }
}
