/*
 * Answers only ListBuckets (GET /) for accounts set with addAccount; any other correctly signed
 * request gets 501, unlike S3, which serves bucket and object operations.
 */
package s3;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for Amazon S3: an HTTP server on 127.0.0.1 that answers ListBuckets (GET /) from its own
 * in-memory store. It checks the request's signature (AWS Signature V4, or V2) with the secret
 * key of the access key, and answers as S3 does: 403 InvalidAccessKeyId for an unknown access
 * key, 403 SignatureDoesNotMatch for a wrong secret key. The app's S3 client is pointed at it by
 * the setting "s3_endpoint".
 */
public class S3Server implements AutoCloseable {

    private static final Pattern V4 = Pattern.compile(
            "AWS4-HMAC-SHA256 Credential=([^/]+)/([^,]+), ?SignedHeaders=([^,]+), ?Signature=([0-9a-f]+)");
    private static final Pattern V2 = Pattern.compile("AWS ([^:]+):(.+)");

    private final HttpServer server;
    private final Map<String, String> secretKeys = new ConcurrentHashMap<>();
    private final Map<String, List<String>> buckets = new ConcurrentHashMap<>();

    public S3Server() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** An account with its key pair and buckets. */
    public void addAccount(String accessKey, String secretKey, String... bucketNames) {
        secretKeys.put(accessKey, secretKey);
        buckets.put(accessKey, new ArrayList<>(List.of(bucketNames)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            exchange.getRequestBody().readAllBytes();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            // Only the Authorization header is read, so presigned query-string requests get
            // AccessDenied, unlike S3, which accepts them.
            Matcher v4 = authorization == null ? null : V4.matcher(authorization);
            Matcher v2 = authorization == null ? null : V2.matcher(authorization);
            String accessKey;
            boolean signed;
            if (v4 != null && v4.matches()) {
                accessKey = v4.group(1);
                signed = secretKeys.containsKey(accessKey) && v4.group(4).equals(signatureV4(exchange,
                        secretKeys.get(accessKey), v4.group(2), v4.group(3)));
            } else if (v2 != null && v2.matches()) {
                accessKey = v2.group(1);
                signed = secretKeys.containsKey(accessKey)
                        && v2.group(2).equals(signatureV2(exchange, secretKeys.get(accessKey)));
            } else {
                error(exchange, 403, "AccessDenied", "Access Denied");
                return;
            }
            if (!secretKeys.containsKey(accessKey)) {
                error(exchange, 403, "InvalidAccessKeyId",
                        "The AWS Access Key Id you provided does not exist in our records.");
            } else if (!signed) {
                error(exchange, 403, "SignatureDoesNotMatch",
                        "The request signature we calculated does not match the signature you provided.");
            } else if ("GET".equals(exchange.getRequestMethod()) && "/".equals(exchange.getRequestURI().getPath())) {
                // Owner ID and DisplayName echo the access key and every bucket gets one fixed
                // creation date, unlike S3, which gives a canonical user ID and real creation
                // times.
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                        + "<ListAllMyBucketsResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">"
                        + "<Owner><ID>" + accessKey + "</ID><DisplayName>" + accessKey + "</DisplayName></Owner><Buckets>");
                for (String name : buckets.get(accessKey)) {
                    xml.append("<Bucket><Name>").append(name)
                            .append("</Name><CreationDate>2024-01-01T00:00:00.000Z</CreationDate></Bucket>");
                }
                send(exchange, 200, xml.append("</Buckets></ListAllMyBucketsResult>").toString());
            } else {
                error(exchange, 501, "NotImplemented", "Only ListBuckets is held by this stand-in.");
            }
        } catch (Exception e) {
            error(exchange, 500, "InternalError", String.valueOf(e));
        }
    }

    private static String signatureV4(HttpExchange exchange, String secretKey, String scope, String signedHeaders)
            throws Exception {
        Headers headers = exchange.getRequestHeaders();
        StringBuilder canonical = new StringBuilder(exchange.getRequestMethod()).append('\n')
                .append(exchange.getRequestURI().getRawPath()).append('\n')
                .append(canonicalQuery(exchange.getRequestURI().getRawQuery())).append('\n');
        for (String name : signedHeaders.split(";")) {
            canonical.append(name).append(':').append(headers.getFirst(name).trim()).append('\n');
        }
        // x-amz-date is never checked against the clock and the body never against this hash,
        // unlike S3, which rejects skewed times and mismatched payload hashes.
        String payloadHash = headers.getFirst("x-amz-content-sha256");
        canonical.append('\n').append(signedHeaders).append('\n')
                .append(payloadHash != null ? payloadHash : hex(MessageDigest.getInstance("SHA-256").digest(new byte[0])));
        String stringToSign = "AWS4-HMAC-SHA256\n" + headers.getFirst("x-amz-date") + "\n" + scope + "\n"
                + hex(MessageDigest.getInstance("SHA-256").digest(canonical.toString().getBytes(StandardCharsets.UTF_8)));
        byte[] key = ("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8);
        for (String part : scope.split("/")) {
            key = hmac("HmacSHA256", key, part);
        }
        return hex(hmac("HmacSHA256", key, stringToSign));
    }

    private static String signatureV2(HttpExchange exchange, String secretKey) throws Exception {
        Headers headers = exchange.getRequestHeaders();
        TreeMap<String, String> amzHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String name = header.getKey().toLowerCase();
            if (name.startsWith("x-amz-")) {
                amzHeaders.put(name, String.join(",", header.getValue()).trim());
            }
        }
        StringBuilder stringToSign = new StringBuilder(exchange.getRequestMethod()).append('\n')
                .append(value(headers, "Content-MD5")).append('\n')
                .append(value(headers, "Content-Type")).append('\n')
                .append(amzHeaders.containsKey("x-amz-date") ? "" : value(headers, "Date")).append('\n');
        for (Map.Entry<String, String> header : amzHeaders.entrySet()) {
            stringToSign.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        // Query subresources are left out of the signed resource, unlike S3, which includes them.
        stringToSign.append(exchange.getRequestURI().getRawPath());
        return Base64.getEncoder().encodeToString(
                hmac("HmacSHA1", secretKey.getBytes(StandardCharsets.UTF_8), stringToSign.toString()));
    }

    private static String canonicalQuery(String query) {
        if (query == null || query.isEmpty()) {
            return "";
        }
        TreeSet<String> pairs = new TreeSet<>();
        for (String pair : query.split("&")) {
            pairs.add(pair.contains("=") ? pair : pair + "=");
        }
        return String.join("&", pairs);
    }

    private static String value(Headers headers, String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value;
    }

    private static byte[] hmac(String algorithm, byte[] key, String data) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        send(exchange, status, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message><RequestId>stand-in</RequestId></Error>");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        // The request id is fixed, unlike S3, which gives each request its own.
        exchange.getResponseHeaders().set("x-amz-request-id", "stand-in");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
