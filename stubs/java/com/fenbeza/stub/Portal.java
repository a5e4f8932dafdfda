// Stand-in for the game server, which is not rebuilt: the portal pages it builds (packet 99).
package com.fenbeza.stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers a page request (path with query, the page it came from, width and height in dp) with
 * packet 99: code 200, headers, the page's address and its markup in the tags the client's page
 * builder reads. Each page is built from the request and the account it holds.
 */
final class Portal {

    /** Packet 99's reply to one request. */
    byte[] answer(Wire.Reader r, Accounts.Account me) {
        String url = r.readString();
        String from = r.readString();
        int width = r.readInt();
        int height = r.readInt();
        int q = url.indexOf('?');
        String path = q < 0 ? url : url.substring(0, q);
        Map<String, String> query = query(q < 0 ? "" : url.substring(q + 1));
        GameServer.log("portal page " + url + " from '" + from + "' at " + width + "x" + height);
        String name = me == null ? "guest" : me.name;
        switch (path) {
            case "home":
                return page(url, "<vbox title=\"Home\"><text text=\"Welcome, " + xml(name) + "\"/></vbox>");
            default:
                return page(url, "<vbox title=\"Not found\"><text text=\"No page " + xml(path) + "\"/></vbox>");
        }
    }

    private static byte[] page(String url, String markup) {
        return new Wire.Writer().number(200).number(0).string(url).string(markup).bytes();
    }

    private static Map<String, String> query(String query) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
    }
}
