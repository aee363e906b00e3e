package backend;

import com.google.gson.Gson;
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
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Stand-in for the app's backend REST API (README, Stand-ins): a small HTTP server on 127.0.0.1
 * that keeps its accounts in memory and answers the calls of the app's SyncRestInterface: the
 * account, the team's shared data, sharing groups with the team and the security token. Requests carry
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
        public boolean teamPlanExpired;
        public boolean sharedDataReady = true;
        /** Team records as the app's full-data models (already encrypted with the team key). */
        public final List<Object> sharedGroups = new ArrayList<>();
        public final List<Object> sharedHosts = new ArrayList<>();
        /** Whether the team is on a trial, its other members, and the labels of the groups shared with it. */
        public boolean teamTrial;
        public final List<String> teamMembers = new ArrayList<>();
        public final List<String> sharedGroupLabels = new ArrayList<>();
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

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v5/account/bulk/", exchange -> handle(exchange, this::bulkAccount));
        server.createContext("/api/v5/teams/shared-data/", exchange -> handle(exchange, this::sharedData));
        server.createContext("/api/v5/account/security-token/", exchange -> handle(exchange, this::securityToken));
        server.createContext("/api/v5/teams/share-groups/", exchange -> handle(exchange, this::shareGroups));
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

    private Reply bulkAccount(Account account, HttpExchange exchange) {
        return new Reply(200, Collections.singletonMap("username", account.email));
    }

    private Reply sharedData(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return new Reply(403, Collections.singletonMap("message", "You are not a member of a team."));
        }
        if (account.teamPlanExpired) {
            return new Reply(402, Collections.singletonMap("message", "The team plan has expired."));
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

    private Reply shareGroups(Account account, HttpExchange exchange) {
        if (!account.inTeam) {
            return new Reply(403, Collections.singletonMap("message", "You are not a member of a team."));
        }
        if (account.teamPlanExpired) {
            return new Reply(402, Collections.singletonMap("message", "The team plan has expired."));
        }
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        request.getAsJsonArray("groups").forEach(group -> account.sharedGroupLabels.add(group.getAsJsonObject().get("label").getAsString()));
        JsonObject reply = new JsonObject();
        reply.addProperty("is_team_trial", account.teamTrial);
        reply.add("members", gson.toJsonTree(account.teamMembers));
        return new Reply(200, reply);
    }

    private Reply securityToken(Account account, HttpExchange exchange) throws IOException {
        long now = System.currentTimeMillis();
        if (account.blockedUntil > now) {
            return new Reply(429, Collections.singletonMap("time_to_unblock", (int) ((account.blockedUntil - now + 999) / 1000)));
        }
        JsonObject request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String password = request == null || !request.has("password") ? null : request.get("password").getAsString();
        if (!Objects.equals(password, verifier(account))) {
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
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b));
        }
        return out.toString();
    }
}
