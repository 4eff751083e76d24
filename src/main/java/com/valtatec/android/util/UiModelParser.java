package com.valtatec.android.util;

import android.text.TextUtils;

import com.valtatec.model.common.BaseUi;
import com.valtatec.model.common.TagUi;
import com.valtatec.model.common.UserUi;
import com.valtatec.model.common.util.CommonUtil;

/**
 * Reads the one-line records of users and tags that search answers carry. A user record is
 * "U", id, userName, displayName, trackeeId, iconMarker, status; a tag record is "T", id, tagName,
 * displayName, userId, iconMarker, status.
 */
public final class UiModelParser {

    private static final int FIELD_COUNT = 7;

    /**
     * separator is a regular expression, e.g. "\\^". Null for a record of another kind or with
     * fewer fields.
     */
    public static BaseUi parseBean(String record, String separator) {
        String[] fields = TextUtils.split(record, separator);
        if (fields.length < FIELD_COUNT) {
            return null;
        }
        BaseUi bean;
        if ("U".equals(fields[0])) {
            UserUi user = new UserUi(fields[2]);
            user.trackeeId = emptyToNull(fields[4]);
            bean = user;
        } else if ("T".equals(fields[0])) {
            TagUi tag = new TagUi();
            tag.tagName = fields[2];
            tag.userId = emptyToNull(fields[4]);
            bean = tag;
        } else {
            return null;
        }
        bean.id = CommonUtil.toLong(fields[1]);
        bean.displayName = emptyToNull(fields[3]);
        bean.iconMarker = emptyToNull(fields[5]);
        bean.status = emptyToNull(fields[6]);
        return bean;
    }

    private static String emptyToNull(String value) {
        return value.length() == 0 ? null : value;
    }
}
