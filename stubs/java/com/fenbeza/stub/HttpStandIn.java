// Stand-in for the game server, which is not rebuilt: its web services (IP location, packet 93's URLs).
package com.fenbeza.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain HTTP on 127.0.0.1: /ip answers the caller's address as {"ip":...}; /events, /crash and
 * /feedback keep the forms the client posts; /ping and /join answer 200; /download/NAME serves
 * the file NAME of the downloads folder, or 404.
 */
public final class HttpStandIn {
    public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> crashReports = Collections.synchronizedList(new ArrayList<>());
    /** The feedback forms the sidebar's feedback menu posts. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    private final Path downloads;
    private HttpServer server;

    public HttpStandIn(Path downloads) {
        this.downloads = downloads;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ip", exchange -> reply(exchange, 200,
                "{\"ip\":\"" + exchange.getRemoteAddress().getAddress().getHostAddress() + "\"}"));
        server.createContext("/events", exchange -> keep(exchange, events));
        server.createContext("/crash", exchange -> keep(exchange, crashReports));
        server.createContext("/ping", exchange -> reply(exchange, 200, ""));
        server.createContext("/feedback", exchange -> keep(exchange, feedback));
        server.createContext("/join", exchange -> reply(exchange, 200, ""));
        server.createContext("/download/", this::download);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The address the client's IP-location request is pointed at. */
    public String ipLocationUrl() {
        return url("/ip");
    }

    /** Packet 93's map: each service the client reads, on this stand-in. */
    public Map<String, String> services() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("FEEDBACK_URL", url("/feedback"));
        map.put("APP_EVENT_URL", url("/events"));
        map.put("CRASH_REPORTS_URL", url("/crash"));
        map.put("SMS_PLUGIN_URL", url("/download/sms_plugin.apk"));
        map.put("J2ME_BUILD_URL_TEMPLATE", url("/download/fenbeza_%s.jar"));
        map.put("PING_URL", url("/ping"));
        map.put("JOIN_ME_VK_URL", url("/join"));
        map.put("JOIN_ME_TWITTER_URL", url("/join"));
        map.put("JOIN_ME_FB_URL", url("/join"));
        return map;
    }

    /** A posted form: 200 and kept when it names its method, else 400. */
    private static void keep(HttpExchange exchange, List<Map<String, String>> into) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (!form.containsKey("method")) {
            reply(exchange, 400, "no method");
            return;
        }
        into.add(form);
        reply(exchange, 200, "ok");
    }

    private void download(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        Path file = downloads == null ? null : downloads.resolve(name).normalize();
        if (file == null || name.contains("/") || !Files.isRegularFile(file)) {
            reply(exchange, 404, "no file " + name);
            return;
        }
        byte[] data = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static void reply(HttpExchange exchange, int code, String text) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
