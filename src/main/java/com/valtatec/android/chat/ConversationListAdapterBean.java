/*
 * Adapts one stored Conversation to the ListAdapterBean row interface. The constructor parses the
 * stored last message into an MtMessage and picks the contact. When withUser is the current user
 * there is no contact; a tag channel gets a default user built from the session's user key; any
 * other user gets the last stored DbUser for the withUser/loggedUser pair. The getters prefer that
 * dbUser for name and icons and fall back to the parsed message when it is null.
 */
package com.valtatec.android.chat;

import com.valtatec.android.data.SessionState;
import com.valtatec.android.marker.MarkerIconUrls;
import com.valtatec.android.dao.AppDao;
import com.valtatec.android.dao.ChatDb;
import com.valtatec.android.dao.DbUser;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.message.MtMessage;
import com.valtatec.model.common.util.DateTimeUtil;

public final class ConversationListAdapterBean implements ListAdapterBean {


    private final String tag = "ConversationListAdapterBean";
    public Conversation conversation;

    /**
     * Stays null when conversation.lastMessage is null or when parsing throws.
     */
    public MtMessage lastParsedMessage = null;

    public AppDao conversationDao = null;

    /**
     * Set only for userType 1 and 2; while it is null the name shows as "*" and icons come from
     * lastParsedMessage.
     */
    DbUser dbUser = null;

    // 0: no contact user, 1: direct user, 2: tag channel
    public int userType = 0;

    public ConversationListAdapterBean(Conversation conversation, AppDao conversationDao) {
        this.conversation = conversation;
        this.conversationDao = conversationDao;


        // Parsing and user lookup share one try, so an exception while parsing also skips the
        // lookup and leaves userType at 0 with dbUser null.
        try {
            if (conversation.lastMessage != null) {
                this.lastParsedMessage = MtMessage.fromString(conversation.lastMessage);
            }




            if (!conversationDao.isCurrentUser(conversation.withUser)) {

                if (MessagingHelper.isTagChannel(conversation.withUser)) {
                    this.dbUser = SessionState.createDefaultDbUser(conversation.withUser, conversationDao.session.getUserKey());
                    this.userType = 2;
                } else {
                    this.userType = 1;


                    this.dbUser = ChatDb.getLastDbUser(
                            conversation.withUser,
                            conversation.loggedUser
                    );

                }


            } else {
                this.userType = 0;
            }


        } catch (Exception ex) {
            // Exceptions are logged and swallowed, so construction always completes with whatever
            // fields were set before the failure.
            ToastLogUtil.logException(this.tag, ex);
        }


    }

    @Override
    public String getStatus() {
        return "";
    }

    @Override
    public Long getId() {
        return this.conversation.getId();
    }

    @Override
    public String getHeading() {


        // The unread count is appended only when a contact is known; e.g. displayName "Ops" with 3
        // unread gives "Ops(3)", while a null dbUser gives "*" whatever the count.
        return this.conversation.unReadCount > 0 && this.dbUser != null
                ? this.getDisplayName() + "(" + this.conversation.unReadCount + ")"
                : this.getDisplayName();

    }


    private String getDisplayName() {
        return this.dbUser != null ? this.dbUser.displayName : "*";
    }

    @Override
    public boolean isPrivateBean() {
        return false;
    }

    @Override
    public void setPrivateBean() {
    }

    @Override
    public String getDetail() {
        return this.lastParsedMessage.message;
    }

    @Override
    public String getImageMarkerUrl() {

        if (this.dbUser != null) {

            // Marker icon first, falling back to the main icon when no marker is set;
            // getImageProfileUrl uses the opposite preference.
            if (this.dbUser.iconMarker != null) {

                return MarkerIconUrls.getMarkerIconUrlWithStatus(this.dbUser.iconMarker, this.dbUser.status);
            } else {

                return MarkerIconUrls.buildUserIconUrl(this.dbUser.iconMain);
            }


        } else {

            if (this.lastParsedMessage.iconMarker != null) {


                return MarkerIconUrls.getMarkerIconUrlWithStatus(this.lastParsedMessage.iconMarker, this.lastParsedMessage.status);
            } else {

                return MarkerIconUrls.buildUserIconUrl(this.lastParsedMessage.iconMain);
            }
        }


    }

    @Override
    public String getImageProfileUrl() {

        if (this.dbUser != null) {

            if (this.dbUser.iconMain != null) {

                return MarkerIconUrls.buildUserIconUrl(this.dbUser.iconMain);
            } else {
                return MarkerIconUrls.getMarkerIconUrlWithStatus(this.dbUser.iconMarker, this.dbUser.status);
            }

        } else {

            if (this.lastParsedMessage.iconMain != null) {

                return MarkerIconUrls.buildUserIconUrl(this.lastParsedMessage.iconMain);
            } else {

                return MarkerIconUrls.getMarkerIconUrlWithStatus(this.lastParsedMessage.iconMarker, this.lastParsedMessage.status);
            }
        }

    }

    @Override
    public String getTrackeeId() {
        return null;
    }

    @Override
    public String getFooter() {


        // A message without a time yields an empty footer instead of a formatted date.
        if (this.lastParsedMessage.time == null) {
            return "";

        } else {
            return DateTimeUtil.getShortDateTime(lastParsedMessage.time);

        }

    }

    @Override
    public String getUniqueName() {
        // Keyed on the last message's sender rather than withUser; e.g. user "u1" gives
        // "conversationu1".
        return "conversation" + this.lastParsedMessage.user;
    }

    @Override
    public String getString() {
        return this.lastParsedMessage.message;
    }
}
