/*
 * Part of the stand-in for the app's backend server (see BackendServer): the search records of
 * users and tags.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * The one-line '^'-separated records of users and tags that the search answers carry and
 * UiModelParser.parseBean reads.
 */
final class Records {

    static String user(JsonNode user) {
        return join("U", user.path("id").asText(), user.path("userName").asText(""), user.path("displayName").asText(""),
                user.path("trackeeId").asText(""), user.path("iconMarker").asText(""), user.path("status").asText(""));
    }

    static String tag(JsonNode tag) {
        return join("T", tag.path("id").asText(), tag.path("tagName").asText(""), tag.path("displayName").asText(""),
                tag.path("userId").asText(""), tag.path("iconMarker").asText(""), tag.path("status").asText(""));
    }

    private static String join(String... fields) {
        StringBuilder record = new StringBuilder();
        for (String field : fields) {
            if (record.length() > 0) {
                record.append('^');
            }
            record.append(field.replace("^", " "));
        }
        return record.toString();
    }
}
