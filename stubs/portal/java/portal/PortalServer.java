/*
 * Stand-in for the IPTV portal that the app talks to (a server that can't be had here): a small HTTP
 * server on 127.0.0.1, on the JDK's own HTTP server. From the data files in stubs/portal/data and
 * each request it serves the look-and-feel payload and the custom layout, an Xtream-style
 * player_api.php (log-on, categories, streams, VOD and series info, catch-up listings), the XMLTV
 * guide, the VPN server list and configs, placeholder images, the sport schedule page and the
 * streams (a short test tone). It logs every request.
 *
 * Run: java stubs/portal/java/portal/PortalServer.java [port] [data dir]
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class PortalServer {
    public static final int PORT = 18089;
    private static final long HOUR = 60 * 60 * 1000L;
    private static PortalServer running;

    private final Path data;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private PortalServer(int port, Path data) throws IOException {
        this.data = data;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(8));
        server.start();
    }

    /**
     * The server on this port, started on the first call.
     */
    public static synchronized PortalServer start(int port, Path data) throws IOException {
        if (running == null) {
            running = new PortalServer(port, data);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/portal/data"));
        System.out.println("Portal stand-in on http://127.0.0.1:" + port + "/payload.json");
    }

    /**
     * Every request so far, as "METHOD path?query", oldest first.
     */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String query = ex.getRequestURI().getRawQuery();
        String line = ex.getRequestMethod() + " " + path + (query != null ? "?" + query : "");
        requests.add(line);
        if (!"false".equals(System.getProperty("portal.log"))) {
            System.out.println("[portal] " + line);
        }
        Map<String, String> q = params(query);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + host + "/";
        try {
            if (path.equals("/payload.json") || path.equals("/layout.json")) {
                send(ex, 200, "application/json", template(path.substring(1), base, host));
            } else if (path.equals("/vpn.json")) {
                send(ex, 200, "application/json", vpnServers(base));
            } else if (path.startsWith("/vpn/") && path.endsWith(".ovpn")) {
                String config = vpnConfig(path.substring(5, path.length() - 5), host);
                send(ex, config != null ? 200 : 404, "text/plain", config != null ? config : "no such server");
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(8)));
            } else if (path.equals("/sport.html")) {
                send(ex, 200, "text/html", "<html><body><h1>Sport schedule</h1><p>" + (query != null ? query : "all domains") + "</p></body></html>");
            } else if (path.equals("/media/intro.wav")) {
                send(ex, 200, "audio/wav", tone());
            } else if (path.equals("/player_api.php")) {
                Map<String, Object> user = account(q.get("username"), q.get("password"));
                send(ex, 200, "application/json", json(user == null ? map("user_info", map("auth", 0)) : api(user, q, host)));
            } else if (path.equals("/xmltv.php")) {
                boolean ok = account(q.get("username"), q.get("password")) != null;
                send(ex, ok ? 200 : 403, "text/xml", ok ? xmltv(base) : "forbidden");
            } else {
                stream(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private void send(HttpExchange ex, int code, String type, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private Object read(String file) throws IOException {
        return new Json(Files.readString(data.resolve(file))).value();
    }

    private String template(String file, String base, String host) throws IOException {
        return Files.readString(data.resolve(file)).replace("{base}", base).replace("{host}", host);
    }

    // ---------------------------------------------------------------- accounts and the API

    private Map<String, Object> account(String username, String password) throws IOException {
        for (Object o : (List<?>) read("users.json")) {
            Map<String, Object> user = cast(o);
            if (user.get("username").equals(username) && user.get("password").equals(password)) {
                return user;
            }
        }
        return null;
    }

    private Object api(Map<String, Object> user, Map<String, String> q, String host) throws IOException {
        String action = q.getOrDefault("action", "");
        String base = "http://" + host + "/";
        Map<String, Object> live = cast(read("live.json"));
        Map<String, Object> vod = cast(read("vod.json"));
        Map<String, Object> series = cast(read("series.json"));
        String category = q.get("category_id");
        switch (action) {
            case "":
                long expiry = System.currentTimeMillis() / 1000 + ((Number) user.get("exp_days")).longValue() * 86400;
                String[] hostPort = host.split(":");
                return map("user_info", map("username", user.get("username"), "password", user.get("password"), "auth", 1,
                                "status", "Active", "exp_date", String.valueOf(expiry), "max_connections", user.get("max_connections"),
                                "active_cons", "0", "allowed_output_formats", List.of("m3u8", "ts")),
                        // No https is served here: nothing listens on the https port.
                        "server_info", map("url", hostPort[0], "port", hostPort.length > 1 ? hostPort[1] : "80",
                                "https_port", "18090", "server_protocol", user.getOrDefault("protocol", "http"), "rtmp_port", "0"));
            case "get_live_categories":
                return live.get("categories");
            case "get_vod_categories":
                return vod.get("categories");
            case "get_series_categories":
                return series.get("categories");
            case "get_live_streams":
                List<Object> streams = new ArrayList<>();
                for (Map<String, Object> s : list(live, "streams")) {
                    if (category == null || category.equals(s.get("category_id"))) {
                        streams.add(map("name", s.get("name"), "stream_type", "live", "stream_id", s.get("stream_id"),
                                "stream_icon", base + "images/stream" + s.get("stream_id") + ".png", "epg_channel_id", s.get("epg_channel_id"),
                                "category_id", s.get("category_id"), "direct_source", "", "added", "1600000000",
                                "tv_archive", s.get("tv_archive"), "tv_archive_duration", "1".equals(s.get("tv_archive")) ? "2" : "0"));
                    }
                }
                return streams;
            case "get_vod_streams":
                List<Object> movies = new ArrayList<>();
                for (Map<String, Object> m : list(vod, "movies")) {
                    if (category == null || category.equals(m.get("category_id"))) {
                        long added = System.currentTimeMillis() / 1000 - ((Number) m.get("added_days_ago")).longValue() * 86400;
                        movies.add(map("name", m.get("name"), "stream_id", m.get("stream_id"), "stream_icon", base + "images/movie" + m.get("stream_id") + ".png",
                                "rating", m.get("rating"), "container_extension", m.get("container_extension"),
                                "category_id", m.get("category_id"), "added", String.valueOf(added)));
                    }
                }
                return movies;
            case "get_vod_info":
                for (Map<String, Object> m : list(vod, "movies")) {
                    if (m.get("stream_id").equals(q.get("vod_id"))) {
                        Map<String, Object> info = new LinkedHashMap<>(cast(m.get("info")));
                        info.put("name", m.get("name"));
                        info.put("rating", m.get("rating"));
                        info.put("Genre", info.remove("genre"));
                        info.put("movie_image", base + "images/poster" + m.get("stream_id") + ".png");
                        info.put("backdrop_path", List.of(base + "images/backdrop" + m.get("stream_id") + ".png"));
                        return map("info", info, "movie_data", map("stream_id", m.get("stream_id"), "name", m.get("name"),
                                "container_extension", m.get("container_extension")));
                    }
                }
                return map("info", List.of(), "movie_data", List.of());
            case "get_series":
                List<Object> shows = new ArrayList<>();
                for (Map<String, Object> s : list(series, "series")) {
                    if (category == null || category.equals(s.get("category_id"))) {
                        shows.add(map("name", s.get("name"), "series_id", s.get("series_id"), "cover", base + "images/series" + s.get("series_id") + ".png",
                                "plot", s.get("plot"), "director", s.get("director"), "genre", s.get("genre"), "releaseDate", s.get("releaseDate"),
                                "rating", s.get("rating"), "backdrop_path", List.of(base + "images/backdrop" + s.get("series_id") + ".png"), "category_id", s.get("category_id"), "cast", s.get("cast"),
                                "youtube_trailer", s.get("youtube_trailer")));
                    }
                }
                return shows;
            case "get_series_info":
                for (Map<String, Object> s : list(series, "series")) {
                    if (s.get("series_id").equals(q.get("series_id"))) {
                        return seriesInfo(s, base);
                    }
                }
                return map("seasons", List.of(), "episodes", map());
            case "get_simple_data_table":
                for (Map<String, Object> s : list(live, "streams")) {
                    if (s.get("stream_id").equals(q.get("stream_id"))) {
                        return map("epg_listings", listings(s));
                    }
                }
                return map("epg_listings", List.of());
            default:
                return map("error", "unknown action " + action);
        }
    }

    // Episode ids are the series id, the season number and the episode number: 501, 2, 1 give 50121.
    private static Map<String, Object> seriesInfo(Map<String, Object> s, String base) {
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        for (Map<String, Object> season : list(s, "seasons")) {
            String number = (String) season.get("season_number");
            List<?> titles = (List<?>) season.get("episodes");
            seasons.add(map("name", season.get("name"), "season_number", number, "episode_count", String.valueOf(titles.size()),
                    "air_date", s.get("releaseDate"), "cover", base + "images/season" + number + ".png"));
            List<Object> list = new ArrayList<>();
            for (int e = 0; e < titles.size(); e++) {
                list.add(map("id", s.get("series_id") + number + (e + 1), "title", titles.get(e), "episode_num", String.valueOf(e + 1),
                        "container_extension", "mp4", "season", number,
                        "info", map("plot", titles.get(e) + ", episode " + (e + 1) + " of " + season.get("name"), "duration", "00:45:00")));
            }
            episodes.put(number, list);
        }
        return map("seasons", seasons, "info", map("name", s.get("name")), "episodes", episodes);
    }

    // ---------------------------------------------------------------- the guide

    /**
     * Hour-long programmes from midnight two days ago to two days ahead, the channel's titles in
     * turn; each entry is {start ms, end ms, title}.
     */
    private static List<Object[]> schedule(Map<String, Object> stream) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis() - 48 * HOUR;
        List<?> titles = (List<?>) stream.get("programmes");
        List<Object[]> programmes = new ArrayList<>();
        for (int i = 0; i < 96; i++) {
            programmes.add(new Object[]{start + i * HOUR, start + (i + 1) * HOUR, titles.get(i % titles.size())});
        }
        return programmes;
    }

    private static List<Object> listings(Map<String, Object> stream) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Base64.Encoder b64 = Base64.getEncoder();
        long now = System.currentTimeMillis();
        List<Object> listings = new ArrayList<>();
        int id = 1;
        for (Object[] p : schedule(stream)) {
            String title = (String) p[2];
            boolean archived = "1".equals(stream.get("tv_archive")) && (Long) p[1] < now;
            listings.add(map("id", String.valueOf(id++), "epg_id", stream.get("epg_channel_id"),
                    "title", b64.encodeToString(title.getBytes(StandardCharsets.UTF_8)),
                    "description", b64.encodeToString((title + " on " + stream.get("name")).getBytes(StandardCharsets.UTF_8)),
                    "start", format.format(new Date((Long) p[0])), "end", format.format(new Date((Long) p[1])),
                    "start_timestamp", String.valueOf((Long) p[0] / 1000), "stop_timestamp", String.valueOf((Long) p[1] / 1000),
                    "has_archive", archived ? "1" : "0"));
        }
        return listings;
    }

    private String xmltv(String base) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n");
        List<Map<String, Object>> streams = list(cast(read("live.json")), "streams");
        for (Map<String, Object> s : streams) {
            xml.append(String.format("<channel id=\"%s\"><display-name>%s</display-name><icon src=\"%simages/stream%s.png\"/></channel>\n",
                    s.get("epg_channel_id"), s.get("name"), base, s.get("stream_id")));
        }
        for (Map<String, Object> s : streams) {
            for (Object[] p : schedule(s)) {
                xml.append(String.format("<programme start=\"%s\" stop=\"%s\" channel=\"%s\"><title>%s</title><desc>%s on %s</desc></programme>\n",
                        format.format(new Date((Long) p[0])), format.format(new Date((Long) p[1])), s.get("epg_channel_id"), p[2], p[2], s.get("name")));
            }
        }
        return xml.append("</tv>\n").toString();
    }

    // ---------------------------------------------------------------- VPN

    private String vpnServers(String base) throws IOException {
        List<Object> servers = new ArrayList<>();
        for (Map<String, Object> s : list(cast(read("vpn.json")), "servers")) {
            servers.add(map("name", s.get("name"), "username", s.get("username"), "password", s.get("password"),
                    "url", base + "vpn/" + s.get("config") + ".ovpn"));
        }
        return json(map("servers", servers));
    }

    private String vpnConfig(String name, String host) throws IOException {
        for (Map<String, Object> s : list(cast(read("vpn.json")), "servers")) {
            if (s.get("config").equals(name)) {
                return String.format("client\ndev tun\nproto udp\nremote %s 1194\nauth-user-pass\n# %s\n", host.split(":")[0], s.get("name"));
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- streams

    /**
     * A stream of a known id for a known user: live /{user}/{pass}/{id} and /live/.../{id}.m3u8,
     * /movie/.../{id}.{ext}, /series/.../{id}.{ext} and /timeshift/.../{minutes}/{start}/{id}.ts.
     */
    private void stream(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        int first = parts.length == 3 ? 0 : 1;
        if (parts.length < 3 || account(parts[first], parts[first + 1]) == null) {
            send(ex, parts.length < 3 ? 404 : 403, "text/plain", "no such stream");
            return;
        }
        String id = parts[parts.length - 1].replaceAll("\\..*$", "");
        String kind = parts.length == 3 ? "live" : parts[0];
        boolean known;
        switch (kind) {
            case "live":
            case "timeshift":
                known = contains(list(cast(read("live.json")), "streams"), "stream_id", id);
                break;
            case "movie":
                known = contains(list(cast(read("vod.json")), "movies"), "stream_id", id);
                break;
            case "series":
                known = false;
                for (Map<String, Object> s : list(cast(read("series.json")), "series")) {
                    known |= id.startsWith((String) s.get("series_id"));
                }
                break;
            default:
                known = false;
        }
        if (known) {
            send(ex, 200, "audio/wav", tone());
        } else {
            send(ex, 404, "text/plain", "no such stream");
        }
    }

    private static boolean contains(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (value.equals(item.get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Half a second of a 440 Hz tone: 8 kHz, 16-bit mono PCM in a WAV file.
     */
    private static byte[] tone() {
        int samples = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int dataSize = samples * 2;
        writeAscii(out, "RIFF");
        writeLE(out, 36 + dataSize, 4);
        writeAscii(out, "WAVEfmt ");
        writeLE(out, 16, 4);
        writeLE(out, 1, 2);
        writeLE(out, 1, 2);
        writeLE(out, 8000, 4);
        writeLE(out, 16000, 4);
        writeLE(out, 2, 2);
        writeLE(out, 16, 2);
        writeAscii(out, "data");
        writeLE(out, dataSize, 4);
        for (int i = 0; i < samples; i++) {
            writeLE(out, (int) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000.0)), 2);
        }
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeLE(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    /**
     * A 64 x 64 square in a colour taken from the image's name, so each image looks different.
     */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() | 0x404040;
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeBE(header, size);
        writeBE(header, size);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void writeBE(ByteArrayOutputStream out, long value) {
        for (int i = 3; i >= 0; i--) {
            out.write((int) (value >> (8 * i)) & 0xff);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        writeBE(png, content.length);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        writeBE(png, crc.getValue());
    }

    // ---------------------------------------------------------------- JSON

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> o, String key) {
        return (List<Map<String, Object>>) o.get(key);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    static String json(Object o) {
        if (o == null) {
            return "null";
        } else if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sb.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            return sb.append('}').toString();
        } else if (o instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object item : (List<?>) o) {
                sb.append(sb.length() > 1 ? "," : "").append(json(item));
            }
            return sb.append(']').toString();
        } else if (o instanceof Number || o instanceof Boolean) {
            return String.valueOf(o);
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Reads the JSON of the data files: objects, arrays, strings, numbers, true, false and null.
     */
    static class Json {
        private final String s;
        private int i = 0;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                for (skip(); s.charAt(i) != '}'; skip()) {
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    m.put(key, value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    }
                }
                i++;
                return m;
            } else if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                for (skip(); s.charAt(i) != ']'; skip()) {
                    l.add(value());
                    skip();
                    if (s.charAt(i) == ',') {
                        i++;
                    }
                }
                i++;
                return l;
            } else if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if (ch == 'n') {
                            ch = '\n';
                        } else if (ch == 't') {
                            ch = '\t';
                        }
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            switch (word) {
                case "true":
                    return true;
                case "false":
                    return false;
                case "null":
                    return null;
                default:
                    return word.contains(".") ? (Object) Double.parseDouble(word) : (Object) Long.parseLong(word);
            }
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }
    }
}
