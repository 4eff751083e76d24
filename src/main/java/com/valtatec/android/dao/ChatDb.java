/*
 * Keeps the chat store: conversations, the messages saved under them, and contact rows tied to the
 * logged-in user, all through Sugar ORM record classes plus one raw query. saveMessage is the main
 * write path. It picks the conversation key, finds or creates the Conversation row, saves the
 * message once per messageId, and refreshes the sender's channel contact row. Every write or
 * delete here posts Event.UpdateConversationTab on the default EventBus, except deleteMessages and
 * the user helpers. Errors are logged through ToastLogUtil and never rethrown, so callers get
 * null, an empty list or 0 instead.
 */
package com.valtatec.android.dao;

import android.database.Cursor;

import com.valtatec.android.chat.Conversation;
import com.valtatec.android.chat.ConversationListAdapterBean;
import com.valtatec.android.chat.MtMessageVO;
import com.valtatec.android.event.Event;
import com.valtatec.android.messaging.MessagingHelper;
import com.valtatec.android.data.SessionState;
import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.android.util.ValidationUtil;
import com.valtatec.model.common.ListAdapterBean;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.message.MtMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatDb {

    private static final String TAG = "Db";

    /**
     * Values stored in DbUser.type; queries pass them as strings, so TYPE_CHANNEL becomes "1".
     */
    public static int TYPE_USER = 0;
    public static int TYPE_CHANNEL = 1;
    public static int TYPE_GROUP = 2;
    /**
     * Read only by hasMessage; until setDatabase runs, hasMessage answers false and duplicate
     * messages are not filtered.
     */
    public static com.orm.Database database = null;

    /**
     * Stores one message and returns its conversation, or null if anything threw (rows saved
     * before the failure stay saved).
     */
    public static Conversation saveMessage(MtMessage message, String withUser, String loggedUser) {
        Conversation result = null;
        try {

            // own means the conversation is with the logged user itself; getConversation looks up
            // exactly this case.
            boolean own = loggedUser.equals(withUser);
            // An incoming message from someone else to a plain user key is filed under its channel
            // instead, when the channel or trackee id is a tag channel. Example: channel "" with a
            // tag-channel trackeeId makes withUser the trackeeId.
            if (!MessagingHelper.isTagChannel(withUser)
                    && !loggedUser.equals(message.user)
                    && !message.getChannel().equals(MessagingHelper.addReceivePrefix(loggedUser))) {
                if (MessagingHelper.isTagChannel(message.getChannel())
                        || MessagingHelper.isTagChannel(message.getTrackeeId())) {
                    withUser = ValidationUtil.isNotBlank(message.getChannel()) ? message.getChannel() : message.getTrackeeId();
                }
            }

            // Own messages are skipped entirely when their messageId is already stored; other
            // messages still bump the conversation even if they are duplicates.
            if (!own || !hasMessage(message.getMessageId())) {
                result = findConversation(loggedUser, withUser);
                if (result == null) {
                    result = new Conversation();
                    result.loggedUser = loggedUser;
                    result.withUser = withUser;
                }
                // Reset before the increment below, so an own conversation always ends with
                // unReadCount 1 after a save.
                if (own) {
                    result.unReadCount = 0;
                }
                if (result != null && message != null) {
                    result.lastMessage = message.toMessageToSave();
                    result.unReadCount++;
                    result.time = System.currentTimeMillis();
                    // Saving first gives a new conversation its id, which the message row needs as
                    // conversation_id.
                    Conversation.saveInTx(new Conversation[]{result});
                    MtMessageVO messageVO = new MtMessageVO(result.getId(), result.time, result.lastMessage);
                    messageVO.messageId = message.getMessageId();
                    // The row is only inserted once per messageId, and only a new row triggers the
                    // tab update event.
                    if (!hasMessage(message.getMessageId())) {
                        MtMessageVO.saveInTx(new MtMessageVO[]{messageVO});
                        EventBus.getDefault().post(new Event.UpdateConversationTab());
                    }
                }
                if (!own) {
                    // save contact
                    DbUser contact = message.getDbUser(TYPE_CHANNEL, loggedUser);
                    // Removes earlier channel rows with this userName so the fresh contact
                    // replaces them; a failed delete is logged and the save still runs.
                    try {
                        DbUser.deleteAll(DbUser.class, " type = ? and logged_user = ? and user_name = ?"
                            , Integer.valueOf(TYPE_CHANNEL).toString(), loggedUser, contact.userName);
                    } catch (Exception e) {
                        ToastLogUtil.logException(TAG, e);
                    }
                    saveDbUser(contact);
                }
            }

        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
        return result;
    }

    /**
     * Returns MtMessage objects for the conversation in ascending time order; a null id or a
     * failure gives an empty list.
     */
    public static List getMessages(Long id) {
        List result = new ArrayList();
        if (id != null) {
            try {
                List<MtMessageVO> all = MtMessageVO.find(MtMessageVO.class, "conversation_id = ?", new String[]{id.toString()}, null, "time asc", null);
                if (all == null) {
                    all = new ArrayList<MtMessageVO>();
                }
                for (MtMessageVO messageVO : all) {
                    MtMessage message = MtMessage.fromString(messageVO.message);
                    // The message takes the row id of its stored record, which deleteMessages
                    // later uses to delete it.
                    message.id = messageVO.getId();
                    result.add(message);
                }
            } catch (Exception e) {
                ToastLogUtil.logException(TAG, e);
            }
        }

        return result;
    }

    /**
     * Sums unReadCount over all of the user's conversations that have unread messages.
     */
    public static int getUnreadCount(String loggedUser) {
        int result = 0;
        try {
            List<Conversation> c = Conversation.find(Conversation.class, "logged_user = ? and un_read_count > 0", loggedUser);
            if (c != null) {
                for (Conversation conversation : c) {
                    result += conversation.unReadCount;
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }

        return result;
    }

    /**
     * Wraps each conversation of the user in a ConversationListAdapterBean, newest time first.
     */
    public static List getConversations(String loggedUser, AppDao appDao) {
        List result = new ArrayList(2);
        try {
            List<Conversation> all = Conversation.find(Conversation.class, "logged_user = ?", new String[]{loggedUser}, null, "time desc", null);
            if (all == null) {
                all = new ArrayList<Conversation>();
            }
            for (Conversation conversation : all) {
                result.add(new ConversationListAdapterBean(conversation, appDao));
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }

        return result;
    }

    /**
     * Passes withUser for both columns, so it only finds a conversation whose logged and other
     * user are the same, as saveMessage makes for own messages.
     */
    public static Conversation getConversation(String withUser) {
        return findConversation(withUser, withUser);
    }

    /**
     * Returns the single conversation for the pair, or null if none exists or the query failed. If
     * several match, the first is kept and every other is deleted together with its messages, one
     * event per deletion.
     */
    public static Conversation findConversation(String loggedUser, String withUser) {
        Conversation conversation = null;
        try {
            List<Conversation> result1 = Conversation.find(Conversation.class, "logged_user = ? and with_user = ? ", new String(loggedUser), new String(withUser));
            if (result1 == null) {
                result1 = new ArrayList<Conversation>();
            }
            if (result1.size() == 0) {
                conversation = null;
            } else if (result1.size() > 1) {
                // something is wrong delete
                conversation = result1.get(0);

                for (Conversation last : result1) {
                    if (!conversation.getId().equals(last.getId())) {
                        deleteConversation(last.getId());
                    }
                }
            } else {
                // ok
                conversation = result1.get(0);
            }
        } catch (Exception e) {
            // Returning null here makes saveMessage create a new conversation row.
            ToastLogUtil.logException(TAG, e);
            conversation = null;
        }
        return conversation;
    }

    /**
     * Clears every conversation and message of every logged user, not only the current one.
     */
    public static void deleteAllConversations() {
        try {
            Conversation.deleteAll(Conversation.class);
            MtMessageVO.deleteAll(MtMessageVO.class);
            EventBus.getDefault().post(new Event.UpdateConversationTab());
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Deletes each listed conversation and its messages by bean id, posting one event at the end;
     * if one fails, earlier deletions stay and the event is not posted.
     */
    public static void deleteConversations(List<ListAdapterBean> conversationListAdapterBeans) {
        try {
            for (ListAdapterBean adapterBean : conversationListAdapterBeans) {
                String con = adapterBean.getId().toString();
                Conversation.deleteAll(Conversation.class, "id = ?", con);
                MtMessageVO.deleteAll(MtMessageVO.class, "conversation_id = ?", con);
            }
            EventBus.getDefault().post(new Event.UpdateConversationTab());
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * A null id deletes nothing but still posts the update event.
     */
    public static void deleteConversation(Long id) {
        try {
            if (id != null) {
                Conversation.deleteAll(Conversation.class, "id = ?", id.toString());
                MtMessageVO.deleteAll(MtMessageVO.class, "conversation_id = ?", id.toString());
            }
            EventBus.getDefault().post(new Event.UpdateConversationTab());
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Each bean must be an MtMessage whose id is the stored row id, as getMessages sets it; a bean
     * of another type throws ClassCastException, which is logged and ends the loop.
     */
    public static void deleteMessages(List<ListAdapterBean> messages) {
        try {
            if (messages != null) {
                for (ListAdapterBean listAdapterBean : messages) {
                    MtMessageVO.deleteAll(MtMessageVO.class, "id = ?", ((MtMessage) listAdapterBean).getId().toString());
                }
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    public static void markAsRead(Conversation conversation) {
        try {
            if (conversation != null) {
                // Reloads the row so only unReadCount changes and stale fields of the passed
                // object are not written back.
                Conversation c = Conversation.findById(Conversation.class, conversation.getId());
                if (c != null) {
                    c.unReadCount = 0;
                    Conversation.saveInTx(new Conversation[]{c});
                }
            }
            EventBus.getDefault().post(new Event.UpdateConversationTab());
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Returns the last matching channel contact row in the order the query gives, or null when
     * none match.
     */
    public static DbUser getLastDbUser(String user, String loggedUser) {
        DbUser result = null;
        List<DbUser> dbUsers = findDbUsers(TYPE_CHANNEL, loggedUser, user);
        if (dbUsers.size() > 0) {
            result = dbUsers.get(dbUsers.size() - 1);
        }
        return result;
    }

    /**
     * Maps userName to a UserUi for every TYPE_USER row; if names repeat, the later row wins.
     */
    public static Map<String, ListAdapterBean> getDbUsers(String loggedUser) {
        Map<String, ListAdapterBean> result = new HashMap<String, ListAdapterBean>(2);
        try {
            List<DbUser> users = findDbUsersByLogged(TYPE_USER, loggedUser);
            if (users != null && users.size() > 0) {
                for (DbUser dbUser : users) {
                    result.put(dbUser.userName, SessionState.toUserUi(dbUser));
                }
            }

        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
        return result;
    }

    /**
     * Converts to a TYPE_USER row and inserts it without removing older rows of the same name.
     */
    public static void saveUser(UserUi user, String loggedUser) {
        saveDbUser(SessionState.toDbUser(user, TYPE_USER, loggedUser));
    }

    public static void deleteUser(String loggedUser, String user) {
        deleteDbUsers(TYPE_USER, loggedUser, user);
    }

    private static void saveDbUser(DbUser dbUser) {
        try {
            DbUser.saveInTx(new DbUser[]{dbUser});
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * Removes all rows of the given type, logged user and name; a failure is only logged.
     */
    private static void deleteDbUsers(int type, String loggedUser, String user) {
        try {
            DbUser.deleteAll(DbUser.class, " type = ? and logged_user = ? and user_name = ?"
                , Integer.valueOf(type).toString(), loggedUser, user);
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
        }
    }

    /**
     * On error returns an empty list, so getLastDbUser can test its size.
     */
    private static List<DbUser> findDbUsers(int type, String loggedUser, String user) {
        List<DbUser> result = null;
        try {
            result = DbUser.find(DbUser.class, " type = ? and logged_user = ? and user_name = ?"
                , Integer.valueOf(type).toString(), loggedUser, user);
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
            result = new ArrayList<DbUser>();
        }
        return result;
    }

    private static List<DbUser> findDbUsersByLogged(int type, String loggedUser) {
        List<DbUser> result = null;
        try {
            result = DbUser.find(DbUser.class, " type = ? and logged_user = ?"
                , Integer.valueOf(type).toString(), loggedUser);
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
            result = new ArrayList<DbUser>(0);
        }
        return result;
    }

    /**
     * Answers by a raw count on the message table; a null database, null cursor or query error all
     * give false. The cursor is closed in finally.
     */
    private static boolean hasMessage(String messageId) {
        boolean result = false;
        Cursor cursor = null;
        try {
            if (database != null) {
                cursor = database.getDB().rawQuery(
                    "SELECT MESSAGE_ID FROM Mt_Message_VO WHERE MESSAGE_ID = ?", new String[]{messageId});
                result = cursor != null && cursor.getCount() > 0;
            }
        } catch (Exception e) {
            ToastLogUtil.logException(TAG, e);
            result = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Must be called with the open database before saveMessage relies on duplicate checks.
     */
    public static void setDatabase(com.orm.Database database) {
        ChatDb.database = database;
    }
}
