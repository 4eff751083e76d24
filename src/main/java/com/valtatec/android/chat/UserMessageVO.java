/*
 * Stored pair of a user and a message string, filled by the two-argument constructor.
 */
package com.valtatec.android.chat;

import com.orm.SugarRecord;

public class UserMessageVO extends SugarRecord<UserMessageVO> {

    public String user;
    public String mtmMessaeege;

    public UserMessageVO() {
    }

    public UserMessageVO(String trackeeUser, String trackeeMessage) {
        this.user = trackeeUser;
        this.mtmMessaeege = trackeeMessage;
    }

}
