/*
 * Lists trackers with a selection menu that offers a message action and a remove action. Messaging
 * needs a logged-in user, exactly one checked row holding a UserUi, and messaging enabled for that
 * user. It then sets the DAO to either the existing conversation or the chat target name before
 * opening the messages screen. Remove deletes the checked beans and drops their rows.
 */
package com.valtatec.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.MenuItem;
import android.widget.Toast;

import com.valtatec.android.R;
import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dialog.DialogHelper;
import com.valtatec.android.messaging.MessagingService;
import com.valtatec.android.ui.MessagesActivity_;
import com.valtatec.android.util.AppPreferences;
import com.valtatec.android.util.ResourceUtil;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.UserUi;

import java.util.List;

public final class TrackerListAdapter extends MultiChoiceListAdapter {

	@Override
	public boolean isSectionHeader(ListAdapterBean item) {

		return false;
	}

	@Override
	public final int getMenuResId() {

		return R.menu.tracker_list_onselect_menu;
	}

	public TrackerListAdapter(Bundle inst, List<ListAdapterBean> items,
			AppDao dataAccess, MessagingService helper, Context context) {

		super(null, items, dataAccess, helper, context);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode,
			MenuItem item) {

		Context mContext = this.context;

		boolean handled = false;

		if (item.getItemId() == R.id.menu_tracker_list_msg) {

			List<ListAdapterBean> selectedItems = getCheckedBeans();

			if (AppPreferences.loggedIn == true) {
				// For example, two checked rows give a size of 2 and only the one-user dialog. A
				// single checked row that is not a UserUi does nothing but is still reported as
				// handled.
				if (getCheckedBeans().size() == 1) {
					if (selectedItems.get(0) instanceof UserUi) {
						
						if(AppDao.isMessaging(selectedItems.get(0)))
						{
						
							// An existing conversation between the session user and the chosen
							// user is reused. Without one, conversationBean is cleared and
							// chatTarget names the user, so no bean from an earlier chat stays
							// set.
							Conversation conversation = ChatDb.findConversation(
									dao.session.getUserName(),
									((UserUi) selectedItems.get(0)).userName);
	
							if (conversation != null)
								dao.conversationBean = new ConversationListAdapterBean(
										conversation, dao);
							else {
								dao.conversationBean = null;
								dao.chatTarget = ((UserUi) selectedItems
										.get(0)).userName;
							}
	
							MessagesActivity_.newBuilder(mContext).start();
						}
						else
						{
							DialogHelper.showErrorDialog(mContext, R.string.messaging_not_enabled);
						}
					}
				} else {
					DialogHelper.showDialog(mContext, null,
							ResourceUtil.getString(mContext,
									R.string.message_to_one_user));
				}
			} else {
				ToastLogUtil.showToast(mContext, R.string.login_to_use,
						Toast.LENGTH_SHORT);
			}
			handled = true;

		} else if (item.getItemId() == R.id.menu_tracker_list_remove) {

			// With nothing checked, a toast asks for a selection and nothing is deleted.
			if (getCheckedBeans().size() > 0) {

				dao.deleteBeans(getCheckedBeans());

				removeChecked();

			} else {
				ToastLogUtil.showToastRes(mContext,
						R.string.select_one);
			}

			handled = true;

		}
		return handled;
	}

}
