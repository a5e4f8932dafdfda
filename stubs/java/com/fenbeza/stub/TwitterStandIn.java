// Stand-in for Twitter's sign-in and posting services, which are not rebuilt: the client's twitter4j is pointed here.
package com.fenbeza.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plain HTTP on 127.0.0.1 for twitter4j's OAuth 1.0a flow and its post: /oauth/request_token
 * gives a request token for the signed request's callback; /oauth/authorize approves at once and
 * redirects to that callback with a verifier; /oauth/access_token trades token and verifier for
 * an access token; /1.1/statuses/update.json and update_with_media.json keep the tweet of an
 * access token. Signatures are not checked.
 */
public final class TwitterStandIn {
    /** A tweet kept: its text and the bytes of its picture (none for a text-only tweet). */
    public static final class Tweet {
        public final String status;
        public final byte[] media;

        Tweet(String status, byte[] media) {
            this.status = status;
            this.media = media;
        }
    }

    public final List<Tweet> tweets = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> callbacks = new HashMap<>(); // request token to callback
    private final Map<String, String> verifiers = new HashMap<>(); // request token to verifier
    private final List<String> accessTokens = new ArrayList<>();
    private HttpServer server;

    /**
     * Starts one and sets twitter4j's own configuration properties to it (read once, when twitter4j
     * first loads): the setting by which a run points the client's Twitter here.
     */
    public static TwitterStandIn forTwitter4j() {
        TwitterStandIn standIn = new TwitterStandIn();
        try {
            standIn.start(0);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.setProperty("twitter4j.oauth.requestTokenURL", standIn.url("/oauth/request_token"));
        System.setProperty("twitter4j.oauth.authorizationURL", standIn.url("/oauth/authorize"));
        System.setProperty("twitter4j.oauth.accessTokenURL", standIn.url("/oauth/access_token"));
        System.setProperty("twitter4j.restBaseURL", standIn.url("/1.1/"));
        return standIn;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/oauth/request_token", this::requestToken);
        server.createContext("/oauth/authorize", this::authorize);
        server.createContext("/oauth/access_token", this::accessToken);
        server.createContext("/1.1/statuses/", this::update);
        server.start();
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private synchronized void requestToken(HttpExchange exchange) throws IOException {
        // twitter4j sends the callback in the form, OAuth may send it in the header
        String callback = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("oauth_callback");
        if (callback == null) callback = oauth(exchange, "oauth_callback");
        if (callback == null) {
            HttpStandIn.reply(exchange, 401, "no callback");
            return;
        }
        String token = "request-" + (callbacks.size() + 1);
        callbacks.put(token, callback);
        HttpStandIn.reply(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=" + token + "-secret&oauth_callback_confirmed=true");
    }

    /** The user's approval page: approved at once, back to the callback with a verifier. */
    private synchronized void authorize(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String token = query == null ? null : query.replaceFirst(".*oauth_token=([^&]*).*", "$1");
        String callback = callbacks.get(token);
        if (callback == null) {
            HttpStandIn.reply(exchange, 404, "no such request token");
            return;
        }
        String verifier = "verifier-" + token;
        verifiers.put(token, verifier);
        exchange.getResponseHeaders().add("Location", callback + "?oauth_token=" + token + "&oauth_verifier=" + verifier);
        HttpStandIn.reply(exchange, 302, "");
    }

    private synchronized void accessToken(HttpExchange exchange) throws IOException {
        String token = oauth(exchange, "oauth_token");
        String verifier = verifiers.remove(token);
        String given = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("oauth_verifier");
        if (verifier == null || !verifier.equals(given != null ? given : oauth(exchange, "oauth_verifier"))) {
            HttpStandIn.reply(exchange, 401, "not authorized");
            return;
        }
        String access = "access-" + (accessTokens.size() + 1);
        accessTokens.add(access);
        HttpStandIn.reply(exchange, 200, "oauth_token=" + access + "&oauth_token_secret=" + access + "-secret&user_id="
                + accessTokens.size() + "&screen_name=player" + accessTokens.size());
    }

    /** A status (with a picture in update_with_media's multipart form) posted with an access token. */
    private void update(HttpExchange exchange) throws IOException {
        String token = oauth(exchange, "oauth_token");
        synchronized (this) {
            if (!accessTokens.contains(token)) {
                HttpStandIn.reply(exchange, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
                return;
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String status;
        byte[] media = null;
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=", "");
            Map<String, byte[]> parts = multipart(body, boundary);
            status = new String(parts.getOrDefault("status", new byte[0]), StandardCharsets.UTF_8);
            media = parts.get("media[]");
        } else {
            status = form(new String(body, StandardCharsets.UTF_8)).getOrDefault("status", "");
        }
        tweets.add(new Tweet(status, media));
        int id = tweets.size();
        HttpStandIn.reply(exchange, 200, "{\"id\":" + id + ",\"id_str\":\"" + id + "\",\"text\":\"" + status.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"created_at\":\"Wed Dec 16 08:00:00 +0000 2026\",\"user\":{\"id\":1,\"screen_name\":\"player\"}}");
    }

    /** A parameter of the request's OAuth Authorization header. */
    private static String oauth(HttpExchange exchange, String name) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? URLDecoder.decode(m.group(1), StandardCharsets.UTF_8) : null;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    /** The parts of a multipart form by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int headEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf("\r\n" + boundary, at + boundary.length());
            if (headEnd < 0 || next < 0) break;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(text.substring(at, headEnd));
            if (name.find()) parts.put(name.group(1), text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
            at = next + 2;
        }
        return parts;
    }
}
