package com.valtatec.android.service.rest.converter;

import com.valtatec.android.util.ToastLogUtil;
import com.valtatec.model.common.Page;
import com.valtatec.model.common.UserUi;

import java.io.IOException;
import java.util.List;

import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;

/**
 * The one JSON converter of the REST clients. Its object mapper ignores properties the models do
 * not declare, so the same mapper also serves JsonUtil and the upload answers read by fromJson.
 */
public class JsonHttpMessageConverter extends MappingJackson2HttpMessageConverter {

    private static final JsonHttpMessageConverter reader = new JsonHttpMessageConverter();

    /**
     * Reads an upload answer as the given type. Gives null when the text is not that JSON.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return reader.getObjectMapper().readValue(json, type);
        } catch (IOException e) {
            ToastLogUtil.logException("JsonHttpMessageConverter", e);
            return null;
        }
    }

    /**
     * The profile and marker uploads answer with the updated user.
     */
    public static UserUi fromJson(String json) {
        return fromJson(json, UserUi.class);
    }

    /**
     * The rows of a page as the given type: a Page is read without knowing its row type, so its
     * rows come as maps. Gives null for no page.
     */
    public static <T> List<T> readList(Page<?> page, Class<T> type) {
        if (page == null || page.getData() == null) {
            return null;
        }
        return reader.getObjectMapper().convertValue(page.getData(),
                reader.getObjectMapper().getTypeFactory().constructCollectionType(List.class, type));
    }
}
