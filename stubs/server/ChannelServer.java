// Stand-in for the channel's servers (logic.vendor.example: logic answer and channel files; tracking.example: beacon collector), on this machine over HTTPS port 443.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves the files under stubs/channel/ at https://logic.vendor.example/channel/..., answers the
 * logic request with the manifest plus "geo" and "device", and records beacons POSTed to
 * tracking.example. The hosts map to 127.0.0.1 through stubs/hosts (-Djdk.net.hosts.file); paths
 * are relative to the project directory.
 */
public final class ChannelServer {

    static final Path CHANNEL_DIR = Paths.get("stubs", "channel");
    static final Path KEY_STORE = Paths.get("target", "stub-tls", "server.p12");
    static final char[] PASSWORD = "changeit".toCharArray();
    // the hash and channel ids of GlobalVars.ANDROID_TV_FEED, AMAZON_TV_FEED and MOBILE_FEED
    static final String LOGIC_HASH = "YOUR_LOGIC_HASH";
    static final List<String> CHANNEL_IDS = List.of("YOUR_ANDROID_TV_CHANNEL_ID", "YOUR_AMAZON_CHANNEL_ID", "YOUR_MOBILE_CHANNEL_ID");
    static final String[] EPG_TITLES = {"High Noon at Dry Creek", "The Lone Rider", "Gunsmoke Pass", "Trail to Rio Bravo", "Sunset Canyon", "Dust Devil Showdown"};

    private static final List<String> beacons = new CopyOnWriteArrayList<>();
    private static volatile boolean feedMissing;
    private static HttpsServer server;

    private ChannelServer() {}

    public static synchronized HttpsServer start() throws Exception {
        if (server != null)
            return server;

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(KEY_STORE)) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", ChannelServer::handle);
        https.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "channel-server");
            thread.setDaemon(true);
            return thread;
        }));
        https.start();
        server = https;
        return server;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    // the beacon bodies received so far, oldest first
    public static List<String> getBeacons() {
        return new ArrayList<>(beacons);
    }

    // true: /channel/feed.json answers 404, as when the channel's feed was not generated
    public static void setFeedMissing(boolean missing) {
        feedMissing = missing;
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = exchange.getRequestURI().getPath();
            if (host.equals("tracking.example") && exchange.getRequestMethod().equals("POST")) {
                String beacon = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                beacons.add(beacon);
                System.out.println("[beacon] " + beacon);
                send(exchange, 200, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("logic.vendor.example") && path.startsWith("/srv/logic/")) {
                answerLogic(exchange);
            } else if (host.equals("logic.vendor.example") && path.startsWith("/channel/")) {
                serveFile(exchange, path.substring("/channel/".length()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } finally {
            exchange.close();
        }
    }

    static void answerLogic(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0)
                query.put(pair.substring(0, equals), pair.substring(equals + 1));
        }
        if (!LOGIC_HASH.equals(query.get("hash")) || !CHANNEL_IDS.contains(query.get("cad[channel_id]"))
                || !"_manifest".equals(query.get("cad[channel_output]"))) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String manifest = Files.readString(CHANNEL_DIR.resolve("manifest.json")).trim();
        String answer = manifest.substring(0, manifest.lastIndexOf('}'))
                + ",\"geo\":{\"countryIsoCode\":\"US\"},\"device\":{\"ip\":\"127.0.0.1\"}}";
        send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    static void serveFile(HttpExchange exchange, String name) throws IOException {
        if (name.equals("epg.json")) {
            send(exchange, 200, "application/json", todayEpg().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Path file = CHANNEL_DIR.resolve(name).normalize();
        if (!file.startsWith(CHANNEL_DIR) || !Files.isRegularFile(file) || (feedMissing && name.equals("feed.json"))) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, contentType(name), Files.readAllBytes(file));
    }

    // PlayerUtils.getEpgData reads the list under today's local date; the first entry is on now
    static String todayEpg() {
        long hourStart = System.currentTimeMillis() / 3_600_000L * 3_600L;
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < EPG_TITLES.length; i++) {
            if (i > 0)
                entries.append(',');
            entries.append(String.format(Locale.ROOT,
                    "{\"index\":\"%d\",\"title\":\"%s\",\"start_time\":\"%d\",\"end_time\":\"%d\",\"icon\":{\"url\":\"https://logic.vendor.example/channel/thumb-%d.png\"}}",
                    i + 1, EPG_TITLES[i], hourStart + i * 3_600L, hourStart + (i + 1) * 3_600L, i % 6 + 1));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return "{\"" + today + "\":[" + entries + "]}";
    }

    static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1);
        switch (extension) {
            case "json": return "application/json";
            case "png": return "image/png";
            case "vtt": return "text/vtt";
            case "mp4": return "video/mp4";
            case "xml": return "application/xml";
            default: return "application/octet-stream";
        }
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
