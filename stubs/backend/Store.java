/*
 * Part of the stand-in for the app's backend server (see BackendServer): its data and the work of
 * each endpoint.
 */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.valtatec.android.util.KeyDecryptor;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.BackendServer.JSON;

/**
 * The data of the backend stand-in, in memory: accounts with their sessions, POIs, tags, routes,
 * vehicles, journeys with their stops, messages, positions and uploaded files. Every answer is
 * built from what earlier requests stored. BackendServer calls it under the store's lock.
 */
public final class Store {

    static final int MAX_LOGIN_FAILURES = 5;
    static final long SESSION_IDLE_MILLIS = Long.getLong("valtatec.session.minutes", 30L) * 60000L;

    private final SecureRandom random = new SecureRandom();
    private final byte[] messagingKey = new byte[32];
    private long nextId = 1;

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<Long, ObjectNode> pois = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> tags = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> routes = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> vehicles = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> journeys = new LinkedHashMap<>();
    private final Map<Long, ObjectNode> stops = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    Store() {
        random.nextBytes(messagingKey);
    }

    /**
     * A user and what only the server knows of it.
     */
    static final class Account {
        /** The UserUi the app reads. */
        final ObjectNode user;
        /** The password as the app sends it. */
        String password;
        int failures;
        String mobileCode;
        String emailToken;
        String question;
        String answer;
        /** The session token of the request being answered. */
        String token;
        Long primaryTagId;
        String lastPosition;
        long lastPositionTime;
        final List<ObjectNode> inbox = new ArrayList<>();

        Account(ObjectNode user) {
            this.user = user;
        }

        long id() {
            return user.path("id").asLong();
        }

        String name() {
            return user.path("userName").asText(null);
        }
    }

    private static final class Session {
        final Account account;
        long lastUsed;

        Session(Account account) {
            this.account = account;
            this.lastUsed = System.currentTimeMillis();
        }
    }

    // ---------------------------------------------------------------- data for tests

    /**
     * Adds a user as the business console would (e.g. a driver with roles "BUSINESS_TRACKEE" and
     * an owner); the JSON is a UserUi. Gives its id.
     */
    public synchronized long addUser(String userJson, String password) throws java.io.IOException {
        Account account = newAccount((ObjectNode) JSON.readTree(userJson));
        account.password = password;
        return account.id();
    }

    /**
     * Adds a "tag", "route", "vehicle" or "poi" given as JSON in its model's shape. Gives its id.
     */
    public synchronized long add(String kind, String json) throws java.io.IOException {
        ObjectNode node = (ObjectNode) JSON.readTree(json);
        long id = nextId++;
        node.put("id", id);
        table(kind).put(id, node);
        return id;
    }

    /**
     * Makes a user a member of a tag (its tagMap), optionally as its primary tag.
     */
    public synchronized void joinTag(long userId, long tagId, boolean primary) {
        Account account = accounts.get(userId);
        account.user.with("tagMap").put(String.valueOf(tagId), tags.get(tagId).path("tagName").asText());
        if (primary) {
            account.primaryTagId = tagId;
        }
    }

    /**
     * The messages sent to a user, newest last.
     */
    public synchronized List<ObjectNode> inbox(long userId) {
        return new ArrayList<>(accounts.get(userId).inbox);
    }

    /**
     * What the server holds of a kind ("tag", "route", "vehicle", "poi", "journey", "stop" or
     * "user"), as copies in the order they were made.
     */
    public synchronized List<ObjectNode> all(String kind) {
        List<ObjectNode> copies = new ArrayList<>();
        if ("user".equals(kind)) {
            for (Account account : accounts.values()) {
                copies.add(account.user.deepCopy());
            }
        } else {
            for (ObjectNode node : table(kind).values()) {
                copies.add(node.deepCopy());
            }
        }
        return copies;
    }

    /**
     * The code last sent by SMS to the user's mobile (what the user reads on the phone), or null.
     */
    public synchronized String smsCode(long userId) {
        return accounts.get(userId).mobileCode;
    }

    private Map<Long, ObjectNode> table(String kind) {
        switch (kind) {
            case "tag": return tags;
            case "route": return routes;
            case "vehicle": return vehicles;
            case "poi": return pois;
            case "journey": return journeys;
            case "stop": return stops;
            default: throw new IllegalArgumentException(kind);
        }
    }

    // ---------------------------------------------------------------- accounts and sessions

    private Account newAccount(ObjectNode user) {
        user.put("id", nextId++);
        Account account = new Account(user);
        accounts.put(account.id(), account);
        return account;
    }

    Account byId(Long id) {
        return accounts.get(id);
    }

    Account byName(String userName) {
        for (Account account : accounts.values()) {
            if (account.name() != null && account.name().equals(userName)) {
                return account;
            }
        }
        return null;
    }

    /**
     * The mobile as "countrycode-number", matched without "+", spaces or dots.
     */
    Account byMobile(String mobile) {
        String wanted = digits(mobile);
        for (Account account : accounts.values()) {
            ObjectNode contact = contact(account, "MOBILE");
            if (contact != null && digits(contact.path("value").asText()).equals(wanted)) {
                return account;
            }
        }
        return null;
    }

    private static String digits(String mobile) {
        return mobile.replace("+", "").replace(" ", "").replace(".", "");
    }

    private static ObjectNode contact(Account account, String name) {
        for (JsonNode contact : account.user.path("contacts")) {
            if (name.equals(contact.path("name").asText())) {
                return (ObjectNode) contact;
            }
        }
        return null;
    }

    private String newToken() {
        return UUID.randomUUID().toString();
    }

    /**
     * The account of a live session; an unknown, ended or idle session answers as expired.
     */
    Account session(String userName, String token) {
        Session session = token != null ? sessions.get(token) : null;
        long now = System.currentTimeMillis();
        if (session != null && now - session.lastUsed > SESSION_IDLE_MILLIS) {
            sessions.remove(token);
            session = null;
        }
        if (session == null) {
            throw new BackendServer.ApiError(401, "ERROR_SESSION_EXPIRED_EXCEPTION");
        }
        if (userName == null || !userName.equals(session.account.name())) {
            throw new BackendServer.ApiError(401, "ERROR_UNAUTHORISED_ACCESS");
        }
        session.lastUsed = now;
        session.account.token = token;
        return session.account;
    }

    private void newSession(Account account) {
        account.token = newToken();
        sessions.put(account.token, new Session(account));
    }

    /**
     * Checks a user name and password; failures count towards locking the account.
     */
    Account checkPassword(String userName, String password) {
        Account account = userName != null ? byName(userName) : null;
        if (account == null) {
            throw new BackendServer.ApiError(401, "ERROR_USER_NOT_FOUND");
        }
        if (account.failures >= MAX_LOGIN_FAILURES) {
            throw new BackendServer.ApiError(401, "ERROR_ACCOUNT_LOCKED_EXCEPTION");
        }
        // the app sends the password encoded (KeyDecryptor.encrypt); its account screen sends it as typed
        if (password == null || !(password.equals(account.password) || account.password.equals(KeyDecryptor.encrypt(password)))) {
            account.failures++;
            int left = MAX_LOGIN_FAILURES - account.failures;
            if (left == 0) {
                throw new BackendServer.ApiError(401, "ERROR_ACCOUNT_LOCKED_EXCEPTION");
            }
            // the last tries are counted down to the user
            throw new BackendServer.ApiError(401, left > 2 ? "ERROR_BAD_CREDENTIALS" : "ERROR_BAD_CREDENTIALS:" + left);
        }
        account.failures = 0;
        return account;
    }

    ObjectNode login(String userName, String password) {
        Account account = checkPassword(userName, password);
        newSession(account);
        return view(account, true);
    }

    Boolean logout(String token) {
        return sessions.remove(token) != null;
    }

    /**
     * A user as the app reads it. Only the user itself gets its session id and its private
     * contacts and address.
     */
    ObjectNode view(Account account, boolean own) {
        if (account == null) {
            return null;
        }
        ObjectNode user = account.user.deepCopy();
        if (own) {
            user.put("sessionId", account.token);
        } else {
            ArrayNode contacts = JSON.createArrayNode();
            for (JsonNode contact : account.user.path("contacts")) {
                if (!contact.path("isPrivate").asBoolean()) {
                    contacts.add(contact);
                }
            }
            user.set("contacts", contacts);
            if (account.user.path("isAddressPrivate").asBoolean()) {
                user.remove(Arrays.asList("address1", "address2", "address3"));
            }
        }
        return user;
    }

    ObjectNode register(JsonNode body) {
        String userName = body != null ? body.path("userName").asText("").trim() : "";
        if (userName.isEmpty() || body.path("password").asText("").isEmpty()) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        if (byName(userName) != null) {
            throw new BackendServer.ApiError(400, "USER_NAME_NOTAVAILABLE");
        }
        ObjectNode user = ((ObjectNode) body).deepCopy();
        user.remove(Arrays.asList("id", "password", "passwordNew", "sessionId", "mobile", "email", "gcmId",
                "mobileRequest", "roles", "owner", "tagMap", "contacts"));
        user.put("userName", userName);
        user.put("roles", "BASIC");
        user.put("trackeeId", newTrackeeId());
        user.put("activationDate", System.currentTimeMillis());
        if (!user.hasNonNull("lastSeen")) {
            user.put("lastSeen", 60);
        }
        Account account = newAccount(user);
        account.password = body.path("password").asText();
        ArrayNode contacts = user.putArray("contacts");
        for (String name : new String[]{"MOBILE", "EMAIL"}) {
            String value = body.path(name.toLowerCase(Locale.ROOT)).asText("");
            if (!value.isEmpty()) {
                ObjectNode contact = contacts.addObject();
                contact.put("id", nextId++);
                contact.put("name", name);
                contact.put("value", value);
                contact.put("isPrivate", false);
                contact.put("isConfirmed", false);
            }
        }
        if (body.path("mobileRequest").asBoolean(true)) {
            sendMobileCode(account);
        }
        newSession(account);
        return view(account, true);
    }

    private String newTrackeeId() {
        String id;
        do {
            id = Long.toString(Math.abs(random.nextLong()) % 2176782336L, 36);
        } while (trackeeTaken(id, null));
        return id;
    }

    private boolean trackeeTaken(String trackeeId, Account except) {
        for (Account account : accounts.values()) {
            if (account != except && trackeeId.equalsIgnoreCase(account.user.path("trackeeId").asText())) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- profile

    ObjectNode update(Account account, JsonNode body, String... fields) {
        if (body != null) {
            for (String field : fields) {
                if (body.has(field)) {
                    account.user.set(field, body.get(field));
                }
            }
        }
        return view(account, true);
    }

    ObjectNode saveAddress(Account account, JsonNode body) {
        update(account, body, "address1", "address2", "address3");
        if (body != null && body.has("isPrivate")) {
            account.user.set("isAddressPrivate", body.get("isPrivate"));
        }
        return view(account, true);
    }

    Boolean saveSettings(Account account, JsonNode body) {
        update(account, body, "messaging", "trackMe", "showMe", "mapType", "updateInterval", "speedUnit", "tagRelation");
        // -1 leaves the app mode as it is
        if (body != null && body.path("appMode").asInt(-1) >= 0) {
            account.user.put("appMode", body.path("appMode").asInt());
        }
        return true;
    }

    ObjectNode status(Account account, JsonNode body) {
        update(account, body, "status", "statusType");
        if (body != null && body.hasNonNull("iconMarker")) {
            account.user.set("iconMarker", body.get("iconMarker"));
        }
        ObjectNode status = JSON.createObjectNode();
        status.put("ids", String.valueOf(account.id()));
        status.set("status", account.user.get("status"));
        status.set("statusType", account.user.get("statusType"));
        status.set("iconMarker", account.user.get("iconMarker"));
        return status;
    }

    /**
     * The lists of the user's business: "status", the statuses its users have set, and "driver",
     * the names of its drivers.
     */
    Map<String, List<String>> lists(Account account) {
        long business = account.user.path("owner").asLong(0) > 0 ? account.user.path("owner").asLong() : account.id();
        List<String> statuses = new ArrayList<>();
        List<String> drivers = new ArrayList<>();
        for (Account member : accounts.values()) {
            if (member.id() != business && member.user.path("owner").asLong(0) != business) {
                continue;
            }
            String status = member.user.path("status").asText("");
            if (!status.isEmpty() && !statuses.contains(status)) {
                statuses.add(status);
            }
            if (member.user.path("roles").asText("").contains("BUSINESS_TRACKEE")) {
                drivers.add(member.user.path("displayName").asText(member.name()));
            }
        }
        Map<String, List<String>> lists = new HashMap<>();
        lists.put("status", statuses);
        lists.put("driver", drivers);
        return lists;
    }

    ObjectNode userMarkerIcon(Account account, JsonNode param) {
        account.user.put("iconMarker", param.path("value").asText(null));
        return param(account.user.path("iconMarker").asText(null));
    }

    private static ObjectNode param(String value) {
        ObjectNode param = JSON.createObjectNode();
        param.put("name", "iconMarker");
        param.put("value", value);
        return param;
    }

    /**
     * Replaces the contacts. A mobile or email whose value changed must be confirmed again.
     */
    ArrayNode saveContacts(Account account, JsonNode body) {
        ArrayNode saved = JSON.createArrayNode();
        for (JsonNode item : body) {
            ObjectNode contact = ((ObjectNode) item).deepCopy();
            ObjectNode before = contact(account, contact.path("name").asText());
            boolean same = before != null && before.path("value").asText().equals(contact.path("value").asText());
            contact.put("isConfirmed", same && before.path("isConfirmed").asBoolean());
            if (!contact.hasNonNull("id")) {
                contact.put("id", same ? before.path("id").asLong() : nextId++);
            }
            saved.add(contact);
        }
        account.user.set("contacts", saved);
        return saved.deepCopy();
    }

    /**
     * Sends a new code by SMS (printed here); 1 when the user has a mobile to send it to.
     */
    Long sendMobileCode(Account account) {
        ObjectNode mobile = contact(account, "MOBILE");
        if (mobile == null) {
            return 0L;
        }
        account.mobileCode = String.valueOf(1000 + random.nextInt(9000));
        System.out.println("SMS to +" + mobile.path("value").asText() + ": your code is " + account.mobileCode);
        return 1L;
    }

    Boolean confirmMobile(Account account, String code) {
        ObjectNode mobile = contact(account, "MOBILE");
        if (mobile == null || account.mobileCode == null || !account.mobileCode.equals(code)) {
            return false;
        }
        mobile.put("isConfirmed", true);
        account.mobileCode = null;
        return true;
    }

    /**
     * Sends the verification link by email (printed here); true when the user has an email.
     */
    Boolean sendEmailLink(Account account, String base) {
        ObjectNode email = contact(account, "EMAIL");
        if (email == null) {
            return false;
        }
        account.emailToken = newToken();
        System.out.println("Mail to " + email.path("value").asText() + ": confirm at " + base + "/open/user/email/verify/" + account.emailToken);
        return true;
    }

    String confirmEmail(String token) {
        for (Account account : accounts.values()) {
            if (token.equals(account.emailToken)) {
                contact(account, "EMAIL").put("isConfirmed", true);
                account.emailToken = null;
                return "EMAIL_CONFIRMED";
            }
        }
        throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
    }

    /**
     * Gives the user the trackee id asked for; a #hashtag may be shared, any other id not.
     */
    ObjectNode resetTrackeeId(Account account, String trackeeId) {
        String id = trackeeId.trim();
        if (id.isEmpty() || (!id.startsWith("#") && trackeeTaken(id, account))) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        account.user.put("trackeeId", id);
        return view(account, true);
    }

    // ---------------------------------------------------------------- passwords

    /**
     * The current password comes encoded once more than it is stored, the new one as the next
     * login will send it.
     */
    Boolean changePassword(Account account, JsonNode body) {
        String current = body.path("password").asText(null);
        if (current == null || !(current.equals(account.password) || current.equals(KeyDecryptor.encrypt(account.password)))) {
            throw new BackendServer.ApiError(401, "ERROR_BAD_CREDENTIALS");
        }
        account.password = body.path("passwordNew").asText();
        return true;
    }

    ObjectNode recovery(Account account) {
        ObjectNode recovery = JSON.createObjectNode();
        recovery.put("userName", account.name());
        recovery.put("question", account.question);
        recovery.put("answer", account.answer);
        return recovery;
    }

    Boolean saveRecovery(Account account, JsonNode body) {
        account.question = body.path("question").asText(null);
        account.answer = body.path("answer").asText(null);
        return true;
    }

    /**
     * User name and date of birth must match; the answer carries the user's question.
     */
    ObjectNode recoveryQuestion(JsonNode body) {
        Account account = recoveryAccount(body);
        ObjectNode recovery = JSON.createObjectNode();
        recovery.put("userName", account.name());
        recovery.put("dateOfBirth", body.path("dateOfBirth").asText());
        recovery.put("question", account.question);
        return recovery;
    }

    /**
     * On the right answer a new password goes to the user's email and mobile (printed here). The
     * answer names where it went.
     */
    List<String> recoverySend(JsonNode body) {
        Account account = recoveryAccount(body);
        String answer = body.path("answer").asText("").trim();
        if (account.answer == null || !account.answer.trim().equalsIgnoreCase(answer)) {
            throw new BackendServer.ApiError(400, "ERROR_BAD_CREDENTIALS");
        }
        String password = Long.toString(Math.abs(random.nextLong()) % 2821109907456L, 36);
        // stored as the next login sends it
        account.password = KeyDecryptor.encrypt(password);
        account.failures = 0;
        List<String> sentTo = new ArrayList<>();
        for (String name : new String[]{"EMAIL", "MOBILE"}) {
            ObjectNode contact = contact(account, name);
            if (contact != null) {
                System.out.println("New password for " + account.name() + " to " + contact.path("value").asText() + ": " + password);
                sentTo.add("PASSWORD_SENT_TO_" + name);
            }
        }
        return sentTo;
    }

    private Account recoveryAccount(JsonNode body) {
        Account account = body != null ? byName(body.path("userName").asText()) : null;
        if (account == null || account.question == null
                || !body.path("dateOfBirth").asText().equals(account.user.path("dateOfBirth").asText())) {
            throw new BackendServer.ApiError(400, "ERROR_USER_NOT_FOUND");
        }
        return account;
    }

    // ---------------------------------------------------------------- messages, positions

    /**
     * Keeps the message in the inbox of each user named by id or by user name.
     */
    Boolean message(Account from, JsonNode body) {
        List<Account> to = new ArrayList<>();
        for (String id : list(body.path("ids").asText(null))) {
            Account account = accounts.get(Long.valueOf(id));
            if (account != null) {
                to.add(account);
            }
        }
        for (String name : list(body.path("userNames").asText(null))) {
            Account account = byName(name);
            if (account != null && !to.contains(account)) {
                to.add(account);
            }
        }
        for (Account account : to) {
            ObjectNode message = JSON.createObjectNode();
            message.put("from", from.name());
            message.put("time", System.currentTimeMillis());
            message.set("message", body.get("message"));
            account.inbox.add(message);
        }
        return !to.isEmpty();
    }

    private static List<String> list(String commaSeparated) {
        List<String> items = new ArrayList<>();
        if (commaSeparated != null) {
            for (String item : commaSeparated.split(",")) {
                if (!item.trim().isEmpty()) {
                    items.add(item.trim());
                }
            }
        }
        return items;
    }

    /**
     * Keeps the user's last location message.
     */
    String position(Account account, Map<String, String> form) {
        String message = form.get("message");
        if (message == null) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        account.lastPosition = message;
        account.lastPositionTime = System.currentTimeMillis();
        return "true";
    }

    /**
     * "userName^id^lastSeen minutes^time^message" of each user named (ids or user names) or
     * member of a tag named, that has sent a position.
     */
    List<String> lastSeen(String tagIds, String userIds) {
        List<Account> seen = new ArrayList<>();
        for (String user : list(userIds)) {
            Account account = user.matches("\\d+") ? accounts.get(Long.valueOf(user)) : byName(user);
            if (account != null) {
                seen.add(account);
            }
        }
        for (String tagId : list(tagIds)) {
            for (Account account : accounts.values()) {
                if (account.user.path("tagMap").has(tagId) && !seen.contains(account)) {
                    seen.add(account);
                }
            }
        }
        List<String> entries = new ArrayList<>();
        for (Account account : seen) {
            if (account.lastPosition != null) {
                entries.add(account.name() + "^" + account.id() + "^" + account.user.path("lastSeen").asInt(0)
                        + "^" + account.lastPositionTime + "^" + account.lastPosition);
            }
        }
        return entries;
    }

    /**
     * A token request for the messaging service, signed with this server's key for the user.
     */
    ObjectNode tokenRequest(Account account) {
        ObjectNode request = JSON.createObjectNode();
        request.put("keyName", "backend");
        request.put("clientId", account.name());
        request.put("ttl", 3600000L);
        request.put("capability", "{\"*\":[\"*\"]}");
        request.put("timestamp", System.currentTimeMillis());
        request.put("nonce", newToken());
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(messagingKey, "HmacSHA256"));
            String signed = request.path("keyName").asText() + "\n" + request.path("ttl").asText() + "\n"
                    + request.path("capability").asText() + "\n" + account.name() + "\n"
                    + request.path("timestamp").asText() + "\n" + request.path("nonce").asText() + "\n";
            request.put("mac", Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return request;
    }

    Map<String, String> ping() {
        Map<String, String> status = new HashMap<>();
        status.put("Hello", "connected to the backend stand-in, " + accounts.size() + " users");
        return status;
    }

    // ---------------------------------------------------------------- search

    /**
     * One page of the given rows, as SearchUi's start and limit ask.
     */
    private static ObjectNode page(List<?> rows, JsonNode search) {
        int start = search != null && search.hasNonNull("start") ? search.path("start").asInt() : 0;
        int limit = search != null && search.hasNonNull("limit") ? search.path("limit").asInt() : rows.size();
        ObjectNode page = JSON.createObjectNode();
        page.put("total", rows.size());
        ArrayNode data = page.putArray("data");
        for (int i = start; i < rows.size() && i < start + limit; i++) {
            data.add(JSON.valueToTree(rows.get(i)));
        }
        return page;
    }

    private static String plainHashtag(String hashtag) {
        return hashtag.trim().startsWith("#") ? hashtag.trim().substring(1) : hashtag.trim();
    }

    private List<Account> hashtagAccounts(String hashtag) {
        String wanted = plainHashtag(hashtag);
        List<Account> found = new ArrayList<>();
        for (Account account : accounts.values()) {
            String trackeeId = account.user.path("trackeeId").asText("");
            if (trackeeId.startsWith("#") && plainHashtag(trackeeId).equalsIgnoreCase(wanted)) {
                found.add(account);
            }
        }
        return found;
    }

    Long countHashtag(String hashtag) {
        return (long) hashtagAccounts(hashtag).size();
    }

    ObjectNode hashtagUsers(String hashtag, JsonNode search) {
        List<String> records = new ArrayList<>();
        for (Account account : hashtagAccounts(hashtag)) {
            records.add(Records.user(view(account, false)));
        }
        return page(records, search);
    }

    /**
     * The user whose trackee id this is, else the tag of that name, as one record; with a type,
     * only a user or tag of that type.
     */
    String trackee(String trackeeId, String type) {
        for (Account account : accounts.values()) {
            if (trackeeId.equalsIgnoreCase(account.user.path("trackeeId").asText()) && ofType(account.user, type)) {
                return Records.user(view(account, false));
            }
        }
        ObjectNode tag = tagByTrackee(trackeeId);
        return tag != null && ofType(tag, type) ? Records.tag(tag) : null;
    }

    private static boolean ofType(JsonNode bean, String type) {
        return type == null || type.equals(bean.path("type").asText());
    }

    /**
     * Tags whose name, display name or keywords hold all (and) or any of the words.
     */
    List<String> searchTags(boolean and, String search) {
        List<String> words = new ArrayList<>();
        for (String word : search.toLowerCase(Locale.ROOT).split("[\\s,]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        List<String> records = new ArrayList<>();
        for (ObjectNode tag : tags.values()) {
            String text = (tag.path("tagName").asText("") + " " + tag.path("displayName").asText("") + " "
                    + tag.path("keywords").asText("")).toLowerCase(Locale.ROOT);
            int hits = 0;
            for (String word : words) {
                if (text.contains(word)) {
                    hits++;
                }
            }
            if (!words.isEmpty() && (and ? hits == words.size() : hits > 0)) {
                records.add(Records.tag(tag));
            }
        }
        return records;
    }

    // ---------------------------------------------------------------- pois

    ObjectNode poi(Long id) {
        return pois.get(id);
    }

    private ObjectNode ownPoi(Account account, Long id) {
        ObjectNode poi = pois.get(id);
        if (poi == null || poi.path("userId").asLong() != account.id()) {
            throw new BackendServer.ApiError(403, "ERROR_UNAUTHORISED_ACCESS");
        }
        return poi;
    }

    ObjectNode createPoi(Account account, JsonNode body) {
        ObjectNode poi = ((ObjectNode) body).deepCopy();
        poi.put("id", nextId++);
        poi.put("userId", account.id());
        pois.put(poi.path("id").asLong(), poi);
        return poi;
    }

    ObjectNode updatePoi(Account account, Long id, JsonNode body) {
        ObjectNode poi = ownPoi(account, id);
        Iterator<Map.Entry<String, JsonNode>> fields = body.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (!field.getKey().equals("id") && !field.getKey().equals("userId")) {
                poi.set(field.getKey(), field.getValue());
            }
        }
        return poi;
    }

    /**
     * One id or several joined by commas.
     */
    Boolean deletePois(Account account, String ids) {
        List<Long> own = new ArrayList<>();
        for (String id : list(ids)) {
            // one already gone counts as deleted
            if (pois.containsKey(Long.valueOf(id))) {
                own.add(ownPoi(account, Long.valueOf(id)).path("id").asLong());
            }
        }
        for (Long id : own) {
            pois.remove(id);
        }
        return true;
    }

    ObjectNode poiMarkerIcon(Account account, Long poiId, JsonNode param) {
        ObjectNode poi = ownPoi(account, poiId);
        poi.put("iconMarker", param.path("value").asText(null));
        return param(poi.path("iconMarker").asText(null));
    }

    ObjectNode userPois(Account account, JsonNode search) {
        if (account == null) {
            return page(new ArrayList<>(), search);
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode poi : pois.values()) {
            if (poi.path("userId").asLong() == account.id()) {
                found.add(poi);
            }
        }
        return page(found, search);
    }

    /**
     * The POIs of a tag in route order.
     */
    ObjectNode tagPois(Long tagId, JsonNode search) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode poi : pois.values()) {
            if (poi.path("tagMap").has(String.valueOf(tagId))) {
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingInt(poi -> poi.path("index").asInt(Integer.MAX_VALUE)));
        return page(found, search);
    }

    // ---------------------------------------------------------------- tags, routes, vehicles

    ObjectNode tag(Long id) {
        return tags.get(id);
    }

    /**
     * The tag whose name is this trackee id (tags are tracked by their name).
     */
    ObjectNode tagByTrackee(String trackeeId) {
        for (ObjectNode tag : tags.values()) {
            if (trackeeId.equalsIgnoreCase(tag.path("tagName").asText())) {
                return tag;
            }
        }
        return null;
    }

    ObjectNode primaryTag(Account account) {
        if (account == null) {
            return null;
        }
        if (account.primaryTagId != null) {
            return tags.get(account.primaryTagId);
        }
        Iterator<String> ids = account.user.path("tagMap").fieldNames();
        return ids.hasNext() ? tags.get(Long.valueOf(ids.next())) : null;
    }

    /**
     * Tags the user belongs to or owns, with a type in [from, to].
     */
    ObjectNode userTags(Account account, Long from, Long to) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode tag : tags.values()) {
            int type = tag.path("type").asInt(-1);
            boolean mine = account.user.path("tagMap").has(tag.path("id").asText())
                    || tag.path("userId").asText().equals(String.valueOf(account.id()));
            if (mine && type >= from && type <= to) {
                found.add(tag);
            }
        }
        return page(found, null);
    }

    /**
     * Moves the user from one tag to another, or out of the old one when the new id is 0.
     */
    ObjectNode replaceTag(Account account, Long oldTagId, Long newTagId) {
        ObjectNode newTag = tags.get(newTagId);
        if (newTag == null && newTagId > 0) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        ObjectNode tagMap = account.user.with("tagMap");
        tagMap.remove(String.valueOf(oldTagId));
        if (newTag != null) {
            tagMap.put(String.valueOf(newTagId), newTag.path("tagName").asText());
        }
        if (account.primaryTagId == null || account.primaryTagId.equals(oldTagId)) {
            account.primaryTagId = newTag != null ? newTagId : null;
        }
        return view(account, true);
    }

    ObjectNode tagRoutes(Long tagId) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode route : routes.values()) {
            if (route.path("tagMap").has(String.valueOf(tagId))) {
                found.add(route);
            }
        }
        return page(found, null);
    }

    ObjectNode vehicle(Long id) {
        return vehicles.get(id);
    }

    /**
     * The vehicles of the user's business: its owner's, or its own for the owner.
     */
    ObjectNode vehicles(Account account, JsonNode search) {
        long business = account.user.path("owner").asLong(0) > 0 ? account.user.path("owner").asLong() : account.id();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode vehicle : vehicles.values()) {
            if (vehicle.path("user_id").asLong() == business) {
                found.add(vehicle);
            }
        }
        return page(found, search);
    }

    /**
     * Puts the driver (the user when 0) on the new vehicle, or on none when it is 0, and takes it
     * off the old one.
     */
    Boolean replaceVehicle(Account account, Long oldVehicleId, Long newVehicleId, Long driverId) {
        ObjectNode vehicle = vehicles.get(newVehicleId);
        Account driver = driverId > 0 ? accounts.get(driverId) : account;
        if ((vehicle == null && newVehicleId > 0) || driver == null) {
            return false;
        }
        ObjectNode old = vehicles.get(oldVehicleId);
        if (old != null && old.path("driver_id").asLong() == driver.id()) {
            old.putNull("driver_id");
        }
        if (vehicle != null) {
            vehicle.put("driver_id", driver.id());
            driver.user.put("vehicleId", newVehicleId);
        } else {
            driver.user.putNull("vehicleId");
        }
        return true;
    }

    // ---------------------------------------------------------------- journeys, stops

    ObjectNode createJourney(Account account, JsonNode body) {
        ObjectNode journey = ((ObjectNode) body).deepCopy();
        journey.put("id", nextId++);
        if (!journey.hasNonNull("userId")) {
            journey.put("userId", account.id());
        }
        long owner = account.user.path("owner").asLong(0);
        journey.put("ownerId", owner > 0 ? owner : account.id());
        if (!journey.hasNonNull("startDateTime")) {
            journey.put("startDateTime", System.currentTimeMillis());
        }
        journeys.put(journey.path("id").asLong(), journey);
        return journey;
    }

    ObjectNode updateJourney(Long id, JsonNode body) {
        ObjectNode journey = journeys.get(id);
        if (journey == null) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        merge(journey, body);
        if ("FINISHED".equalsIgnoreCase(journey.path("status").asText()) && !journey.hasNonNull("endDateTime")) {
            journey.put("endDateTime", System.currentTimeMillis());
        }
        return journey;
    }

    ObjectNode journey(Long id) {
        return journeys.get(id);
    }

    /**
     * The latest started journey of the user on that tag and vehicle.
     */
    ObjectNode findJourney(String userId, String tagId, String vehicleId) {
        ObjectNode found = null;
        for (ObjectNode journey : journeys.values()) {
            if ("STARTED".equalsIgnoreCase(journey.path("status").asText())
                    && journey.path("userId").asText().equals(userId)
                    && journey.path("tagId").asText().equals(tagId)
                    && journey.path("vehicleId").asText().equals(vehicleId)) {
                found = journey;
            }
        }
        return found;
    }

    ObjectNode createStop(Long journeyId, JsonNode body) {
        if (!journeys.containsKey(journeyId)) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        ObjectNode stop = ((ObjectNode) body).deepCopy();
        stop.put("id", nextId++);
        stops.put(stop.path("id").asLong(), stop);
        // the journey keeps its stops in the order they were made
        journeys.get(journeyId).withArray("stops").add(stop.path("id").asLong());
        return stop;
    }

    ObjectNode updateStop(Long id, JsonNode body) {
        ObjectNode stop = stops.get(id);
        if (stop == null) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        merge(stop, body);
        return stop;
    }

    private static void merge(ObjectNode target, JsonNode body) {
        Iterator<Map.Entry<String, JsonNode>> fields = body.fields();
        while (fields.hasNext()) {
            Map.Entry<String, JsonNode> field = fields.next();
            if (!field.getKey().equals("id") && !field.getValue().isNull()) {
                target.set(field.getKey(), field.getValue());
            }
        }
    }

    // ---------------------------------------------------------------- uploads

    byte[] file(String name) {
        return files.get(name);
    }

    private String storeFile(Map<String, Multipart.Part> form, String base) {
        Multipart.Part file = form.get("file");
        if (file == null || file.content.length == 0) {
            throw new BackendServer.ApiError(400, "ERROR_OPERATION_FAILED");
        }
        String fileName = file.fileName != null ? file.fileName : form.containsKey("name") ? form.get("name").text() : "file";
        String name = (nextId++) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, file.content);
        return base + "/files/" + name;
    }

    ObjectNode userImage(Account account, Map<String, Multipart.Part> form, String field, String base) {
        account.user.put(field, storeFile(form, base));
        return view(account, true);
    }

    ObjectNode poiImage(Account account, Map<String, Multipart.Part> form, String field, String base) {
        Multipart.Part poiId = form.get("poiId");
        ObjectNode poi = ownPoi(account, poiId != null ? Long.valueOf(poiId.text().trim()) : -1L);
        poi.put(field, storeFile(form, base));
        return poi;
    }
}
