package com.valtatec.android.dao;

import com.orm.SugarRecord;

/**
 * One saved contact row, either a user or a channel per type, scoped by loggedUser to the
 * logged-in account.
 */
public class DbUser extends SugarRecord<DbUser> {
    public String trackeeId, webSite, iconMarker, iconMain, userName, displayName, description, extra, owner, loggedUser;
    public long time;
    /**
     * is it a user or a channel ({@link com.valtatec.android.dao.ChatDb#TYPE_USER} or {@link com.valtatec.android.dao.ChatDb#TYPE_CHANNEL})
     */
    public int type;
    public int updateInterval;
    public Integer statusType;
    public String status;
    public boolean messaging;
}
