/*
 * Plain holder that JsonUtil fills from a push data map.
 */
package com.valtatec.android.gcm;

import com.valtatec.model.common.message.MtMessage;

public class GcmPayload {

    public String groupId = null;

    public String messageType = null;

    public MtMessage mtMessage = null;

}
