/*
 * Stored message linked to its conversation through conversationId; read defaults to true, and the
 * three-argument constructor leaves messageId and type null.
 */
package com.valtatec.android.chat;

import com.orm.SugarRecord;

public class MtMessageVO extends SugarRecord<MtMessageVO> {

    public String messageId;

    public String type;

    public Long conversationId;

    public Long time;

    public Boolean read = true;

    public String message;

    public MtMessageVO() {
    }

    public MtMessageVO(Long conversationId, Long time, String message) {
        this.conversationId = conversationId;
        this.time = time;
        this.message = message;
    }
}
