// Stand-in for the game server, which is not rebuilt: the portal pages it builds (packet 99).
package com.fenbeza.stub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Answers a page request (path with query, the page it came from, width and height in dp) with
 * packet 99: code 200, headers, the page's address and its markup in the tags the client's page
 * builder reads. Each page is built from the request and the account it holds.
 */
public final class Portal {
    private static final String[][] CURRENCIES = {{"eur", "Euro"}, {"usd", "Dollar"}, {"gbp", "Pound"}};
    private static final String[][] SEATS = {{"6", "6 seats"}, {"9", "9 seats"}};

    private final GameServer server;
    private int lastMessage;

    /** What each account saved through the profile form, by field. */
    private final Map<Accounts.Account, Map<String, String>> profiles = new HashMap<>();

    /** The short number SMS payments go to. */
    static final String SMS_NUMBER = "7131";

    Portal(GameServer server) {
        this.server = server;
    }

    /**
     * Packet 85 to the connections signed in as name: a message (id, text, address) that opens
     * the address when tapped. Returns its id.
     */
    public int message(String name, String text, String address) throws IOException {
        int id;
        synchronized (this) {
            id = ++lastMessage;
        }
        for (Connection connection : server.snapshot()) {
            if (connection.account != null && connection.account.name.equalsIgnoreCase(name)) {
                connection.send(85, new Wire.Writer().number(id).string(text).string(address).bytes());
            }
        }
        return id;
    }

    /** A paid SMS "DEP name cents" to the payment number: the named account gets the amount. */
    void smsPaid(String number, String text) {
        String[] words = text.split(" ");
        Accounts.Account account = words.length == 3 && number.equals(SMS_NUMBER) ? server.accounts.find(words[1]) : null;
        if (account != null && words[0].equals("DEP")) account.cash += Long.parseLong(words[2]);
    }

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
                return page(url, "<vbox title=\"Club\"><text text=\"Welcome, " + xml(name) + "\"/>"
                        + "<button text=\"Profile\" onClick=\"profile\"/><button text=\"Widgets\" onClick=\"widgets\"/>"
                        + "<button text=\"Cashier\" onClick=\"cashier/deposit\"/><button text=\"Rules\" onClick=\"rules\"/></vbox>");
            case "menu": // the header's menu, opened from the avatar
                return page(url, "<vbox><flatbutton text=\"My profile\" onClick=\"profile\"/>"
                        + "<flatbutton text=\"Deposit\" onClick=\"cashier/deposit\"/><flatbutton text=\"Get chips\" onClick=\"cashier/pm\"/></vbox>");
            case "rules": // kept on the web: packet 99 with code 301 and the address
                return new Wire.Writer().number(301).number(0).string(server.services.getOrDefault("PING_URL", "").replace("/ping", "/rules")).bytes();
            case "profile/reset": // asks first (code 201, a dialog's markup), then forgets the saved profile
                if (!query.containsKey("sure")) {
                    return new Wire.Writer().number(201).number(0).string("<vbox title=\"Reset\"><text text=\"Forget the saved profile?\"/>"
                            + "<button text=\"Forget\" onClick=\"profile/reset?sure=yes\"/></vbox>").bytes();
                }
                synchronized (profiles) {
                    profiles.remove(me);
                }
                return page("profile", profile(profile(me), ""));
            case "cashier/deposit": // real money: the balance and the ways to pay
                return page(url, "<vbox title=\"Deposit\"><text text=\"Real money: " + money(me == null ? 0 : me.cash) + "\"/>"
                        + (from.startsWith("notif?id=") ? "<text text=\"From message " + xml(from.substring(9)) + "\"/>" : "")
                        + "<combobox id=\"amount\" items=\"500=5.00;1000=10.00;2000=20.00\" selected=\"500\"/>"
                        + "<button text=\"Pay by SMS\" onClick=\"cashier/sms?amount=#amount#\"/></vbox>");
            case "cashier/sms": { // an SMS payment of the amount: packet 99 with code 302
                String amount = query.getOrDefault("amount", "0");
                return new Wire.Writer().number(302).number(0).string(SMS_NUMBER).string("DEP " + name + " " + amount)
                        .string("cashier/sms/done?amount=" + amount).string("cashier/sms/failed").bytes();
            }
            case "cashier/sms/done":
                return page(url, "<vbox title=\"Deposit\"><text text=\"Paid " + money(Long.parseLong(query.getOrDefault("amount", "0")))
                        + "\"/><text text=\"Real money: " + money(me == null ? 0 : me.cash) + "\"/></vbox>");
            case "cashier/sms/failed":
                return page(url, "<vbox title=\"Deposit\"><text text=\"The SMS payment failed\"/>"
                        + "<button text=\"Back to deposit\" onClick=\"cashier/deposit\"/></vbox>");
            case "cashier/pm": // play money: the balance and a free top-up
                return page(url, "<vbox title=\"Play money\"><text text=\"Play chips: " + money(me == null ? 0 : me.chips) + "\"/>"
                        + "<button text=\"Get chips\" onClick=\"cashier/pm/get\"/></vbox>");
            case "cashier/pm/get": // tops play chips up to 1,000.00
                if (me != null) me.chips = Math.max(me.chips, 100000);
                return page("cashier/pm", "<vbox title=\"Play money\"><text text=\"Play chips: " + money(me == null ? 0 : me.chips) + "\"/></vbox>");
            case "profile":
                return page(url, profile(profile(me), ""));
            case "profile/save": { // the form's fields in the query: checked, kept, and the saved page follows
                String nick = query.getOrDefault("nick", "").trim();
                if (!nick.matches("[\\p{L}\\p{N} _]{3,16}")) {
                    Map<String, String> tried = new LinkedHashMap<>(profile(me));
                    tried.putAll(query);
                    return page("profile", profile(tried, "3 to 16 letters or digits"));
                }
                synchronized (profiles) {
                    profiles.computeIfAbsent(me, a -> new LinkedHashMap<>()).putAll(query);
                }
                if (me != null && query.containsKey("avatar")) me.avatar = Integer.parseInt(query.get("avatar"));
                return page("profile/saved", saved(profile(me)));
            }
            case "widgets":
                return page(url, widgets());
            default:
                return page(url, "<vbox title=\"Not found\"><text text=\"No page " + xml(path) + "\"/></vbox>");
        }
    }

    private Map<String, String> profile(Accounts.Account me) {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("nick", me == null ? "" : me.name);
        values.put("currency", "eur");
        values.put("seats", "9");
        values.put("born", "01.01.1990");
        values.put("avatar", me == null ? "0" : String.valueOf(me.avatar));
        synchronized (profiles) {
            values.putAll(profiles.getOrDefault(me, Map.of()));
        }
        return values;
    }

    /** The profile form: a text input, a combo box, toggles, a date and an avatar picker. */
    private static String profile(Map<String, String> v, String error) {
        return "<vbox title=\"Profile\">"
                + "<textinput id=\"nick\" width=\"90%\" label=\"Nickname\" text=\"" + xml(v.get("nick")) + "\""
                + (error.isEmpty() ? "" : " error=\"" + xml(error) + "\"") + "/>"
                + "<combobox id=\"currency\" items=\"" + items(CURRENCIES) + "\" selected=\"" + xml(v.get("currency")) + "\"/>"
                + "<togglebuttons id=\"seats\" items=\"" + items(SEATS) + "\" selected=\"" + xml(v.get("seats")) + "\"/>"
                + "<datepicker id=\"born\" value=\"" + xml(v.get("born")) + "\"/>"
                + "<avatarpicker id=\"avatar\" value=\"" + xml(v.get("avatar")) + "\"/>"
                + "<button text=\"Save\" onClick=\"profile/save?nick=#nick#&amp;currency=#currency#&amp;seats=#seats#"
                + "&amp;born=#born#&amp;avatar=#avatar#\"/><flatbutton text=\"Reset\" onClick=\"profile/reset\"/></vbox>";
    }

    /** The page after a saved profile: each field and its value in a table. */
    private static String saved(Map<String, String> v) {
        StringBuilder rows = new StringBuilder("<row><text text=\"Field\"/><text text=\"Value\"/></row>");
        for (Map.Entry<String, String> e : v.entrySet()) {
            rows.append("<row><text text=\"").append(xml(e.getKey())).append("\"/><text text=\"")
                    .append(xml(e.getValue())).append("\"/></row>");
        }
        return "<vbox title=\"Saved\"><text text=\"Profile saved\"/><table width=\"100%\" rowHeight=\"32\" columnMargin=\"8\">"
                + "<columns><column columnWidth=\"40%\"/><column columnWidth=\"50%\"/></columns><rows>" + rows
                + "</rows></table></vbox>";
    }

    /** A page of the layout widgets: slider, expanders, tabs, rows, images, icons and bars. */
    private static String widgets() {
        return "<vbox title=\"Widgets\">"
                + "<slider height=\"48\" autoswitch=\"5\"><text text=\"Slide one\"/><text text=\"Slide two\"/></slider>"
                + "<expandergroup width=\"100%\" single=\"true\">"
                + "<expander><header><text text=\"Rules\"/></header><content><text text=\"Rules open\"/></content>"
                + "<footer><text text=\"Blinds double every ten minutes\"/></footer></expander>"
                + "<expander><header><text text=\"Prizes\"/></header><footer><text text=\"Top three are paid\"/></footer></expander>"
                + "</expandergroup>"
                + "<tabbox height=\"96\"><tabs position=\"top\"><tab text=\"News\"/><tab text=\"Events\"/></tabs>"
                + "<content><text text=\"No news\"/><text text=\"No events\"/></content></tabbox>"
                + "<hbox><icon icon=\"crown\"/><iconbutton icon=\"help\" onClick=\"home\"/><flatbutton text=\"Home\" onClick=\"home\"/></hbox>"
                + "<image image=\"photo\" width=\"64\" height=\"32\"/><progressbar progress=\"40\" text=\"40%\"/><separator/><strut height=\"8\"/>"
                + "<banner width=\"90%\" height=\"40\" bgColor=\"colAccent\" bgImage=\"banner\"><text text=\"Banner\"/></banner>"
                + "<overlay><text text=\"Overlay\" hAlign=\"center\"/></overlay></vbox>";
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private static String items(String[][] items) {
        StringBuilder s = new StringBuilder();
        for (String[] item : items) s.append(s.length() == 0 ? "" : ";").append(item[0]).append('=').append(item[1]);
        return s.toString();
    }

    /** Images the pages name, by name: a solid colour each. */
    private static final Map<String, Color> IMAGES = Map.of("banner", new Color(0x1E88E5), "photo", new Color(0x43A047));

    /**
     * Packet 100's reply to an image or icon request (an inverted icon flag and the name): the flag
     * echoed, the name, and when the stand-in holds it, hours to keep it and the PNG.
     */
    static byte[] image(Wire.Reader r) throws IOException {
        boolean notIcon = r.readBool();
        String name = r.readString();
        Wire.Writer w = new Wire.Writer().bool(notIcon).string(name);
        Color color = IMAGES.get(name);
        if (color == null) return w.bool(false).bytes();
        BufferedImage image = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 64, 32);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return w.bool(true).number(24).number(png.size()).raw(png.toByteArray()).bytes();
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
