/*
 * Stored chat between loggedUser and withUser, with an unread counter starting at zero, the last
 * message text and a time.
 */
package com.valtatec.android.chat;

import com.orm.SugarRecord;

public class Conversation extends SugarRecord<Conversation> {

    public String loggedUser;

    public String withUser;


    public Integer unReadCount = 0;

    public String lastMessage;

    public String withUserLastMessage;

    public Long time;

}
