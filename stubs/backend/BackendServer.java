/*
 * Stand-in for the app's backend server (EP.URL and the REST paths of EP, CoreRestApi, TrackeeApi,
 * the login post, the uploads and the position post), which cannot be had: a small working server
 * on this machine, data in memory.
 */
package backend;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valtatec.model.common.constants.EP;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend server (EP.URL: the open and secure endpoints of CoreRestApi and
 * TrackeeApi, the login post of HttpUserLoginService, the multipart uploads of PoiUploadClient and
 * the position post of DevicePositionPublisher), which cannot be had. It listens on this
 * machine's loopback, keeps its data in memory (Store) and answers as that server does: JSON
 * bodies in the shapes of com.valtatec.model.common, and errors as {status, error, message, path}
 * with the message keys ServerErrorHandler reads.
 * <p>
 * Paths are taken with or without the "/api" prefix EP adds for non-local hosts. Secure and
 * upload paths need X-Auth-Username with X-Auth-Token (X-Auth-Password for the login).
 * <p>
 * Start: main (port from the system property "valtatec.url", default EP.URL_LOCAL_MOBILE, or the
 * first argument), or start(port)/stop() from tests.
 */
public final class BackendServer {

    static final ObjectMapper JSON = new ObjectMapper();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        routes();
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The data, for tests that put in what only the business console creates (tags, routes,
     * vehicles, business users).
     */
    public Store getStore() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : URI.create(System.getProperty("valtatec.url", EP.URL_LOCAL_MOBILE)).getPort();
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + backend.getPort());
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // open: CoreRestApi
        open("POST", "/tag/id/{tagId}/pois/ordered", c -> store.tagPois(c.id("tagId"), c.json()));
        open("POST", "/user/name/{username}/pois", c -> store.userPois(store.byName(c.var("username")), c.json()));
        open("POST", "/user/hash/{hashtag}", c -> store.hashtagUsers(c.var("hashtag"), c.json()));
        open("GET", "/poi/{id}", c -> store.poi(c.id("id")));
        open("GET", "/tag/{id}", c -> store.tag(c.id("id")));
        open("GET", "/tag/{tagId}/routes", c -> store.tagRoutes(c.id("tagId")));
        open("GET", "/user/{id}/tag/primary", c -> store.primaryTag(store.byId(c.id("id"))));
        open("GET", "/user/{id}", c -> store.view(store.byId(c.id("id")), false));
        open("GET", "/user/name/{username}", c -> store.view(store.byName(c.var("username")), false));
        open("GET", "/user/mobile/{mobile}", c -> store.view(store.byMobile(c.var("mobile")), false));
        open("GET", "/vehicle/{vehicleId}", c -> store.vehicle(c.id("vehicleId")));
        open("GET", "/keywords/{and}/{search}", c -> store.searchTags(Boolean.parseBoolean(c.var("and")), c.var("search")));
        open("GET", "/trackee/{id}", c -> store.trackee(c.var("id"), c.query.get("type")));
        open("POST", "/user/register", c -> store.register(c.json()));
        open("POST", "/user/pwd/recovery/question", c -> store.recoveryQuestion(c.json()));
        open("POST", "/user/pwd/recovery/send", c -> store.recoverySend(c.json()));
        open("GET", "/tag/trackee/{id}", c -> store.tagByTrackee(c.var("id")));
        open("GET", "/user/exist/{username}", c -> store.byName(c.var("username")) != null);
        open("GET", "/ping", c -> store.ping());
        open("GET", "/user/hashtag/{hashtag}/count", c -> store.countHashtag(c.var("hashtag")));
        open("GET", "/user/message/token/request", c -> store.tokenRequest(store.checkPassword(c.header("X-Auth-Username"), c.header("X-Auth-Password"))));
        open("GET", "/lastseen", c -> store.lastSeen(c.query.get("tagIds"), c.query.get("userIds")));
        open("GET", "/user/email/verify/{token}", c -> store.confirmEmail(c.var("token")));

        // secure: TrackeeApi, HttpUserLoginService, DevicePositionPublisher
        secure("POST", "/user/loginm", c -> store.login(c.header("X-Auth-Username"), c.header("X-Auth-Password")));
        secure("GET", "/user/synch", c -> store.view(c.account, true));
        secure("POST", "/user/basicinfo", c -> store.update(c.account, c.json(), "dateOfBirth", "gender"));
        secure("POST", "/user/maininfo", c -> store.update(c.account, c.json(), "displayName", "description", "firstName", "lastName", "webSite"));
        secure("POST", "/user/detail", c -> store.update(c.account, c.json(), "village", "town", "zipCode", "city", "county", "state", "province", "country"));
        secure("GET", "/user/confirmcode/{code}", c -> store.confirmMobile(c.account, c.var("code")));
        secure("GET", "/user/tag/primary", c -> store.primaryTag(c.account));
        secure("POST", "/user/setting", c -> store.saveSettings(c.account, c.json()));
        secure("GET", "/user/mobilecode", c -> store.sendMobileCode(c.account));
        secure("POST", "/user/pois", c -> store.userPois(c.account, c.json()));
        secure("GET", "/user/journey", c -> store.findJourney(c.query.get("userId"), c.query.get("tagId"), c.query.get("vehicleId")));
        secure("GET", "/user/logout", c -> store.logout(c.header("X-Auth-Token")));
        secure("POST", "/user/marker/icon_", c -> store.userMarkerIcon(c.account, c.json()));
        secure("POST", "/user/trackee/{id}", c -> store.resetTrackeeId(c.account, c.var("id")));
        secure("POST", "/user/message", c -> store.message(c.account, c.json()));
        secure("GET", "/user/pwd/recovery", c -> store.recovery(c.account));
        secure("GET", "/user/email/verification/link", c -> store.sendEmailLink(c.account, c.base()));
        secure("POST", "/user/pwd/recovery/save", c -> store.saveRecovery(c.account, c.json()));
        secure("POST", "/user/password/change", c -> store.changePassword(c.account, c.json()));
        secure("POST", "/user/contacts/save", c -> store.saveContacts(c.account, c.json()));
        secure("GET", "/lists", c -> store.lists(c.account));
        secure("POST", "/user/address", c -> store.saveAddress(c.account, c.json()));
        secure("POST", "/user/position", c -> store.position(c.account, c.form()));
        secure("POST", "/poi/create", c -> store.createPoi(c.account, c.json()));
        secure("POST", "/poi/update/{id}", c -> store.updatePoi(c.account, c.id("id"), c.json()));
        secure("POST", "/poi/delete/{id}", c -> store.deletePois(c.account, c.var("id")));
        secure("GET", "/user/tags/type/{from}/{to}", c -> store.userTags(c.account, c.id("from"), c.id("to")));
        secure("POST", "/business/vehicles", c -> store.vehicles(c.account, c.json()));
        secure("POST", "/tag/{oldTagId}/tag/{newTagId}", c -> store.replaceTag(c.account, c.id("oldTagId"), c.id("newTagId")));
        secure("POST", "/journey/create", c -> store.createJourney(c.account, c.json()));
        secure("POST", "/journey/update/{id}", c -> store.updateJourney(c.id("id"), c.json()));
        secure("GET", "/journey/{id}", c -> store.journey(c.id("id")));
        secure("POST", "/journey/{id}/stop/create", c -> store.createStop(c.id("id"), c.json()));
        secure("POST", "/stop/{id}", c -> store.updateStop(c.id("id"), c.json()));
        secure("POST", "/user/poi/{poiId}/marker/icon_", c -> store.poiMarkerIcon(c.account, c.id("poiId"), c.json()));
        secure("POST", "/vehicle/{oldVehicleId}/vehicle/{newVehicleId}/driver/{driverId}",
                c -> store.replaceVehicle(c.account, c.id("oldVehicleId"), c.id("newVehicleId"), c.id("driverId")));
        secure("POST", "/driver/status", c -> store.status(c.account, c.json()));

        // upload: PoiUploadClient, AppDao.uploadProfile/uploadMarkerIcon
        upload("/user/profile", c -> store.userImage(c.account, c.multipart(), "iconMain", c.base()));
        upload("/user/marker", c -> store.userImage(c.account, c.multipart(), "iconMarker", c.base()));
        upload("/user/poi/profile", c -> store.poiImage(c.account, c.multipart(), "iconMain", c.base()));
        upload("/user/poi/marker", c -> store.poiImage(c.account, c.multipart(), "iconMarker", c.base()));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route("/open", method, path, false, handler));
    }

    private void secure(String method, String path, Handler handler) {
        // The login itself is checked by its password, not a session.
        routes.add(new Route("/secure", method, path, !path.equals("/user/loginm"), handler));
    }

    private void upload(String path, Handler handler) {
        routes.add(new Route("/upload/file", "POST", path, true, handler));
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        try {
            if (path.startsWith("/api/")) {
                path = path.substring(4);
            }
            if (path.startsWith("/files/") && exchange.getRequestMethod().equals("GET")) {
                byte[] file = store.file(decode(path.substring(7)));
                if (file == null) {
                    throw new ApiError(404, "ERROR_FILE_NOT_FOUND");
                }
                send(exchange, 200, "application/octet-stream", file);
                return;
            }
            Call call = match(exchange, path);
            if (call == null) {
                throw new ApiError(404, "ERROR_NOT_FOUND");
            }
            Object result;
            synchronized (store) {
                if (call.route.session) {
                    call.account = store.session(call.header("X-Auth-Username"), call.header("X-Auth-Token"));
                }
                result = call.route.handler.handle(call);
            }
            if (result == null) {
                send(exchange, 200, "application/json", null);
            } else {
                send(exchange, 200, "application/json", JSON.writeValueAsBytes(result));
            }
        } catch (ApiError | JsonProcessingException e) {
            int status = e instanceof ApiError ? ((ApiError) e).status : 400;
            ObjectNode error = JSON.createObjectNode();
            error.put("timestamp", System.currentTimeMillis());
            error.put("status", String.valueOf(status));
            error.put("error", e instanceof ApiError ? ((ApiError) e).error() : "Bad Request");
            error.put("message", e instanceof ApiError ? e.getMessage() : "ERROR_OPERATION_FAILED");
            error.put("path", path);
            send(exchange, status, "application/json", JSON.writeValueAsBytes(error));
        } catch (RuntimeException e) {
            e.printStackTrace();
            ObjectNode error = JSON.createObjectNode();
            error.put("status", "500");
            error.put("error", "Internal Server Error");
            error.put("message", "ERROR_OPERATION_FAILED");
            error.put("path", path);
            send(exchange, 500, "application/json", JSON.writeValueAsBytes(error));
        }
    }

    /**
     * The route whose literal segments match most, with its path variables and query.
     */
    private Call match(HttpExchange exchange, String path) throws IOException {
        Route best = null;
        Map<String, String> bestVars = null;
        int bestLiterals = -1;
        for (Route route : routes) {
            if (!route.method.equals(exchange.getRequestMethod()) || !path.startsWith(route.area + "/")) {
                continue;
            }
            String[] parts = path.substring(route.area.length()).split("/", -1);
            if (parts.length != route.segments.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            int literals = 0;
            boolean matches = true;
            for (int i = 0; i < parts.length && matches; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{")) {
                    vars.put(segment.substring(1, segment.length() - 1), decode(parts[i]));
                } else if (segment.equals(parts[i])) {
                    literals++;
                } else {
                    matches = false;
                }
            }
            if (matches && literals > bestLiterals) {
                best = route;
                bestVars = vars;
                bestLiterals = literals;
            }
        }
        if (best == null) {
            return null;
        }
        Call call = new Call(exchange, best, bestVars);
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            call.query.putAll(parseForm(query));
        }
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            call.body = out.toByteArray();
        }
        return call;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> values = new HashMap<>();
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    // ---------------------------------------------------------------- types

    interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String area;
        final String method;
        final String[] segments;
        final boolean session;
        final Handler handler;

        Route(String area, String method, String path, boolean session, Handler handler) {
            this.area = area;
            this.method = method;
            this.segments = path.split("/", -1);
            this.session = session;
            this.handler = handler;
        }
    }

    /**
     * One request: its path variables, query, body and, on session routes, its account.
     */
    static final class Call {
        final HttpExchange exchange;
        final Route route;
        final Map<String, String> vars;
        final Map<String, String> query = new HashMap<>();
        byte[] body;
        Store.Account account;

        Call(HttpExchange exchange, Route route, Map<String, String> vars) {
            this.exchange = exchange;
            this.route = route;
            this.vars = vars;
        }

        String var(String name) {
            return vars.get(name);
        }

        Long id(String name) {
            try {
                return Long.valueOf(vars.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "ERROR_OPERATION_FAILED");
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /**
         * The JSON body, or null when there is none.
         */
        JsonNode json() throws IOException {
            return body.length == 0 ? null : JSON.readTree(body);
        }

        Map<String, String> form() throws IOException {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, Multipart.Part> multipart() {
            return Multipart.parse(header("Content-Type"), body);
        }

        /**
         * This server's address as the client reached it, for links and file URLs.
         */
        String base() {
            return "http://" + header("Host");
        }
    }

    /**
     * An answer with an error status; the message is the key the app's error handler reads.
     */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        String error() {
            switch (status) {
                case 400: return "Bad Request";
                case 401: return "Unauthorized";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                default: return "Error";
            }
        }
    }
}
