package com.valtatec.android.history;

import com.valtatec.android.dao.AppDao;
import com.valtatec.model.common.constants.EP;
import com.valtatec.model.common.message.MtMessage;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Posts one location message to the server as a position of the logged-in user, with the user's
 * device id when there is one. The form fields are "deviceId" and "message", the message in its
 * '^'-joined string form.
 */
public final class DevicePositionPublisher {

    public static final String EP_USER_POSITION = "/user/position";

    public static void publish(final AppDao dao, final RestTemplate restTemplate, final MtMessage mtMessage) {
        final MultiValueMap<String, String> form = new LinkedMultiValueMap<String, String>();
        if (dao.session.hasDevice()) {
            form.add("deviceId", String.valueOf(dao.session.getDeviceId()));
        }
        form.add("message", mtMessage.toMessage());
        restTemplate.postForObject(EP.SECURE_EP + EP_USER_POSITION, form, String.class);
    }
}
