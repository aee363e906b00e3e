package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stand-in for the app's backend REST API (README, Stand-ins): a small HTTP server on 127.0.0.1
 * that keeps its accounts in memory and answers the calls of the app's SyncRestInterface: the
 * account with the records synced to it, the team's shared data, sharing groups with the team, the security token, notifications,
 * and the team trial with its invitations, invitation link and forced-2FA policy. Requests carry
 * "Authorization: ApiKey name:key" and "X-App-Version"; an app older than minimalAppVersion gets 490.
 */
public final class BackendServer implements AutoCloseable {

    /** Wrong passwords in a row after which security tokens are refused for a while. */
    public static final int MAX_FAILED_ATTEMPTS = 3;
    public static final int BLOCK_SECONDS = 60;

    public static final class Account {
        public final String email;
        public final String password;
        public final String apiKey;
        /** Null when the account has no master password apart from its password. */
        public String masterPassword;
        public boolean inTeam = true;
        public boolean twoFactorEnabled;
        public boolean teamPlanExpired;
        public boolean sharedDataReady = true;
        /** Team records as the app's full-data models (already encrypted with the team key). */
        public final List<Object> sharedGroups = new ArrayList<>();
        public final List<Object> sharedHosts = new ArrayList<>();
        /** The records synced to the account, by table and server id, as the app reads them back. */
        public final Map<String, Map<Long, JsonObject>> records = new java.util.HashMap<>();
        /** The account's notifications: maps with id, type, title, description, team_id, survey_id. */
        public final List<Map<String, Object>> notifications = new ArrayList<>();
        /** The team: its shared group's id, invitations (e-mail to role), link and 2FA policy. */
        public long teamSharedGroupId;
        public final Map<String, String> invitations = new java.util.LinkedHashMap<>();
        public String invitationLink;
        public boolean forced2fa;
        /** Whether the team is on a trial, and the labels of the groups shared with it. */
        public boolean teamTrial;
        public final List<String> sharedGroupLabels = new ArrayList<>();
        /** The plan: free, trial, pro, team_owner, team_member or team_trial; it ends at planExpiresAt (ms). */
        public String plan = "free";
        public long planExpiresAt;
        public String teamName = "";
        public String teamOwner = "";
        public boolean emailVerified;
        public int verificationEmailsSent;
        /** The team's members: maps with id, name, online. */
        public final List<Map<String, Object>> teamMembers = new ArrayList<>();
        private int failedAttempts;
        private long blockedUntil;

        private Account(String email, String password, String apiKey) {
            this.email = email;
            this.password = password;
            this.apiKey = apiKey;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final HttpServer server;
    public volatile String minimalAppVersion = "0";
    /** The e-mails a password reset link was sent to. */
    public final List<String> resetRequests = new java.util.concurrent.CopyOnWriteArrayList<>();

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v5/account/bulk/", exchange -> handle(exchange, this::bulkAccount));
        server.createContext("/api/v5/teams/shared-data/", exchange -> handle(exchange, this::sharedData));
        server.createContext("/api/v5/account/security-token/", exchange -> handle(exchange, this::securityToken));
        server.createContext("/api/v5/login/", exchange -> handleUnsigned(exchange, this::login));
        server.createContext("/api/v5/account/reset-password/", exchange -> handleUnsigned(exchange, this::resetPassword));
        server.createContext("/api/v5/notifications/", exchange -> handle(exchange, this::notifications));
        server.createContext("/api/v5/teams/trial/", exchange -> handle(exchange, this::teamTrial));
        server.createContext("/api/v5/teams/invitations/", exchange -> handle(exchange, this::invitation));
        server.createContext("/api/v5/teams/invitation-link/", exchange -> handle(exchange, this::invitationLink));
        server.createContext("/api/v5/teams/settings/", exchange -> handle(exchange, this::teamSettings));
        server.createContext("/api/v5/teams/share-groups/", exchange -> handle(exchange, this::shareGroups));
        server.createContext("/api/v5/teams/members/", exchange -> handle(exchange, this::teamMembers));
        server.createContext("/api/v5/account/verify-email/", exchange -> handle(exchange, this::verifyEmail));
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Account addAccount(String email, String password) {
        byte[] key = new byte[16];
        random.nextBytes(key);
        Account account = new Account(email, password, hex(key));
        accounts.put(email, account);
        return account;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private interface Handler {
        Reply handle(Account account, HttpExchange exchange) throws IOException;
    }

    private static final class Reply {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final Reply NOT_IN_TEAM = new Reply(403, Collections.singletonMap("message", "You are not a member of a team."));
    private static final Reply TEAM_PLAN_EXPIRED = new Reply(402, Collections.singletonMap("message", "The team plan has expired."));

    private interface UnsignedHandler {
        Reply handle(JsonObject request);
    }

    /** Calls made before sign-in: no API key, the JSON body says whose account. */
    private void handleUnsigned(HttpExchange exchange, UnsignedHandler handler) throws IOException {
        send(exchange, handler.handle(readJson(exchange)));
    }

    private void handle(HttpExchange exchange, Handler handler) throws IOException {
        Reply reply;
        Account account = authorize(exchange.getRequestHeaders().getFirst("Authorization"));
        if (account == null) {
            reply = new Reply(401, Collections.singletonMap("detail", "Invalid API key"));
        } else if (compareVersions(exchange.getRequestHeaders().getFirst("X-App-Version"), minimalAppVersion) < 0) {
            reply = new Reply(490, Collections.singletonMap("error",
                    Collections.singletonList("Update the app to version " + minimalAppVersion + " or later.")));
        } else {
            reply = handler.handle(account, exchange);
        }
        send(exchange, reply);
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] body = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Account authorize(String header) {
        if (header == null || !header.startsWith("ApiKey ") || !header.contains(":")) {
            return null;
        }
        String credentials = header.substring("ApiKey ".length());
        int colon = credentials.lastIndexOf(':');
        Account account = accounts.get(credentials.substring(0, colon));
        return account != null && account.apiKey.equals(credentials.substring(colon + 1)) ? account : null;
    }

    /** Signs in with the password as the app sends it: hex of its UTF-8 bytes. */
    private Reply login(JsonObject request) {
        Account account = accounts.get(string(request, "username"));
        if (account == null || !hex(account.password.getBytes(StandardCharsets.UTF_8)).equals(string(request, "password"))) {
            return new Reply(401, Collections.singletonMap("error", "Incorrect e-mail or password."));
        }
        if (account.twoFactorEnabled) {
            return new Reply(403, Collections.singletonMap("otp_required", true));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("username", account.email);
        reply.addProperty("api_key", account.apiKey);
        return new Reply(200, reply);
    }

    /**
     * This stub only records the address in resetRequests and sends no message, whereas a real
     * password-reset endpoint e-mails a link.
     */
    private Reply resetPassword(JsonObject request) {
        String email = string(request, "email");
        if (!accounts.containsKey(email)) {
            return new Reply(404, Collections.singletonMap("error", "No account with this e-mail."));
        }
        resetRequests.add(email);
        return new Reply(200, Collections.emptyMap());
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    /** The synced tables, the linked ones first. */
    private static final String[] TABLES = {"groups", "packages", "ssh_keys", "hosts", "snippets", "identities"};
    /** Each link: table, its field as sent (a local id), the linked table, its field as read back ({"id": server id}). */
    private static final String[][] LINKS = {
            {"groups", "parent_group_id", "groups", "parent_group_id"},
            {"hosts", "group_id", "groups", "group"},
            {"snippets", "package_id", "packages", "package_id"},
            {"identities", "ssh_key_id", "ssh_keys", "ssh_key_id"}};
    private long lastRecordId;

    /**
     * Keeps the records sent: each gets a server id or keeps the one it has, and its links, which
     * name local ids of records in the same request, become server ids. Answers each table's local
     * id with its server id.
     */
    private Reply saveRecords(Account account, HttpExchange exchange) {
        JsonObject request = readJson(exchange);
        Map<String, Map<Long, Long>> serverIds = new java.util.HashMap<>();
        Map<String, List<Map<String, Long>>> reply = new java.util.HashMap<>();
        for (String table : TABLES) {
            Map<Long, Long> ids = new java.util.HashMap<>();
            List<Map<String, Long>> pairs = new ArrayList<>();
            for (JsonElement element : records(request, table)) {
                JsonObject record = element.getAsJsonObject();
                long id = record.has("id") ? record.get("id").getAsLong() : lastRecordId + 1;
                lastRecordId = Math.max(lastRecordId, id);
                long localId = record.remove("local_id").getAsLong();
                record.addProperty("id", id);
                ids.put(localId, id);
                Map<String, Long> pair = new java.util.HashMap<>();
                pair.put("local_id", localId);
                pair.put("id", id);
                pairs.add(pair);
            }
            serverIds.put(table, ids);
            reply.put(table, pairs);
        }
        for (String[] link : LINKS) {
            for (JsonElement element : records(request, link[0])) {
                JsonElement localId = element.getAsJsonObject().remove(link[1]);
                Long target = localId == null ? null : serverIds.get(link[2]).get(localId.getAsLong());
                if (target != null) {
                    element.getAsJsonObject().add(link[3], gson.toJsonTree(Collections.singletonMap("id", target)));
                }
            }
        }
        for (String table : TABLES) {
            Map<Long, JsonObject> kept = account.records.computeIfAbsent(table, key -> new java.util.HashMap<>());
            records(request, table).forEach(record -> kept.put(record.getAsJsonObject().get("id").getAsLong(), record.getAsJsonObject()));
        }
        return new Reply(200, reply);
    }

    private static JsonArray records(JsonObject request, String table) {
        return request.has(table) ? request.getAsJsonArray(table) : new JsonArray();
    }

    /** GET answers the account with its records; POST keeps records the app sends. */
    private Reply bulkAccount(Account account, HttpExchange exchange) {
        if ("POST".equals(exchange.getRequestMethod())) {
            return saveRecords(account, exchange);
        }
        Map<String, Object> reply = new java.util.HashMap<>();
        for (String table : TABLES) {
            reply.put(table, account.records.getOrDefault(table, Collections.emptyMap()).values());
        }
        reply.put("username", account.email);
        reply.put("plan_type", account.plan);
        reply.put("plan_expires_at", account.planExpiresAt);
        reply.put("team_name", account.teamName);
        reply.put("team_owner", account.teamOwner);
        reply.put("team_id", account.teamSharedGroupId);
        reply.put("two_factor_enabled", account.twoFactorEnabled);
        reply.put("email_verified", account.emailVerified);
        return new Reply(200, reply);
    }

    private Reply teamMembers(Account account, HttpExchange exchange) {
        return account.inTeam ? new Reply(200, account.teamMembers) : NOT_IN_TEAM;
    }

    /**
     * This stub only counts the request and sends nothing, whereas a real verify-email endpoint
     * sends a verification message.
     */
    private Reply verifyEmail(Account account, HttpExchange exchange) {
        account.verificationEmailsSent++;
        return new Reply(200, Collections.emptyMap());
    }

    private Reply sharedData(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return NOT_IN_TEAM;
        }
        if (account.teamPlanExpired) {
            return TEAM_PLAN_EXPIRED;
        }
        if (!account.sharedDataReady) {
            account.sharedDataReady = true;
            return new Reply(202, Collections.emptyMap());
        }
        JsonObject data = new JsonObject();
        data.add("groups", gson.toJsonTree(account.sharedGroups));
        data.add("hosts", gson.toJsonTree(account.sharedHosts));
        return new Reply(200, data);
    }

    /** GET lists the notifications; POST {id}/grant-access/ grants a member access and drops the notice. */
    private Reply notifications(Account account, HttpExchange exchange) {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if ("GET".equals(exchange.getRequestMethod())) {
            return new Reply(200, account.notifications);
        }
        String id = path.length > 4 ? path[4] : "";
        for (Map<String, Object> notification : account.notifications) {
            if (id.equals(String.valueOf(notification.get("id"))) && "grant_access".equals(notification.get("type"))) {
                account.notifications.remove(notification);
                return new Reply(200, Collections.emptyMap());
            }
        }
        return new Reply(404, Collections.singletonMap("detail", "Not found."));
    }

    private long lastSharedGroupId;

    /** Creates a team for an account in none, sharing a new group named as asked. */
    private Reply teamTrial(Account account, HttpExchange exchange) {
        JsonObject request = readJson(exchange);
        String groupName = Objects.toString(string(request, "group_name"), "");
        if (account.inTeam) {
            return new Reply(400, Collections.singletonMap("message", "You are already a member of a team."));
        }
        if (groupName.trim().isEmpty()) {
            return new Reply(400, Collections.singletonMap("message", "The group needs a name."));
        }
        account.inTeam = true;
        account.teamSharedGroupId = ++lastSharedGroupId;
        return new Reply(201, Collections.singletonMap("shared_group_id", account.teamSharedGroupId));
    }

    /** Invites an e-mail address to the team as "member" or "admin", once. */
    private Reply invitation(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return NOT_IN_TEAM;
        }
        JsonObject request = readJson(exchange);
        String email = Objects.toString(string(request, "email"), "");
        String role = Objects.toString(string(request, "role"), "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !(role.equals("member") || role.equals("admin"))) {
            return new Reply(400, Collections.singletonMap("message", "Invalid e-mail or role."));
        }
        if (account.invitations.containsKey(email) || email.equals(account.email)) {
            return new Reply(400, Collections.singletonMap("message", email + " is already invited."));
        }
        account.invitations.put(email, role);
        return new Reply(201, Collections.emptyMap());
    }

    /** The team's invitation link, made on first request. */
    private Reply invitationLink(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return NOT_IN_TEAM;
        }
        if (account.invitationLink == null) {
            byte[] token = new byte[8];
            random.nextBytes(token);
            account.invitationLink = getUrl() + "join/" + hex(token);
        }
        return new Reply(200, Collections.singletonMap("link", account.invitationLink));
    }

    /** GET reads, PUT sets the team's forced-2FA policy. */
    private Reply teamSettings(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return NOT_IN_TEAM;
        }
        if ("PUT".equals(exchange.getRequestMethod())) {
            JsonObject request = readJson(exchange);
            if (!request.has("forced_2fa")) {
                return new Reply(400, Collections.singletonMap("message", "forced_2fa is required."));
            }
            account.forced2fa = request.get("forced_2fa").getAsBoolean();
        }
        return new Reply(200, Collections.singletonMap("forced_2fa", account.forced2fa));
    }

    /** The request's JSON body; an empty object when it has none. */
    private JsonObject readJson(HttpExchange exchange) {
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        return request == null ? new JsonObject() : request;
    }

    private Reply shareGroups(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return NOT_IN_TEAM;
        }
        if (account.teamPlanExpired) {
            return TEAM_PLAN_EXPIRED;
        }
        JsonObject request = readJson(exchange);
        request.getAsJsonArray("groups").forEach(group -> account.sharedGroupLabels.add(group.getAsJsonObject().get("label").getAsString()));
        JsonObject reply = new JsonObject();
        reply.addProperty("is_team_trial", account.teamTrial);
        List<Object> names = new ArrayList<>();
        account.teamMembers.forEach(member -> names.add(member.get("name")));
        reply.add("members", gson.toJsonTree(names));
        return new Reply(200, reply);
    }

    private Reply securityToken(Account account, HttpExchange exchange) throws IOException {
        long now = System.currentTimeMillis();
        if (account.blockedUntil > now) {
            return new Reply(429, Collections.singletonMap("time_to_unblock", (int) ((account.blockedUntil - now + 999) / 1000)));
        }
        if (!Objects.equals(string(readJson(exchange), "password"), verifier(account))) {
            if (++account.failedAttempts >= MAX_FAILED_ATTEMPTS) {
                account.failedAttempts = 0;
                account.blockedUntil = now + BLOCK_SECONDS * 1000L;
            }
            return new Reply(401, Collections.singletonMap("error", "Invalid password."));
        }
        account.failedAttempts = 0;
        byte[] token = new byte[16];
        random.nextBytes(token);
        return new Reply(200, Collections.singletonMap("token", hex(token)));
    }

    /** What the app sends for the account: its master password's PBKDF2 key, or its password, in hex. */
    private static String verifier(Account account) {
        if (account.masterPassword == null) {
            return hex(account.password.getBytes(StandardCharsets.UTF_8));
        }
        try {
            PBEKeySpec spec = new PBEKeySpec(account.masterPassword.toCharArray(),
                    account.email.getBytes(StandardCharsets.UTF_8), 10000, 256);
            return hex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int compareVersions(String version, String minimal) {
        String[] a = version == null ? new String[]{"0"} : version.split("\\.");
        String[] b = minimal.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
