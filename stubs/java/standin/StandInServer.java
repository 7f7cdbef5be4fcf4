/*
 * Stand-in server for the fixed hosts that the code names and that can't be had here: the meditation API
 * (MeditationApiStores.BASE_MEDITATION_URL), the class images and audio that its replies name, and the media
 * of VideoTestActivity, FitnessTestActivity (HTTPS) and AudioTestActivity (HTTP). build/hosts maps those host
 * names to 127.0.0.1; this answers them all alike, HTTPS on 443 (key: -Dstandin.keystore) and HTTP on 80,
 * from its folder -Dstandin.root (stubs/server: meditation.json and media/).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    private static final String API = "/fusion-hub/meditation/program/";
    private static final char[] PASSWORD = "standin".toCharArray();

    private final File root = new File(System.getProperty("standin.root", "stubs/server"));
    private final JsonObject data;

    private StandInServer() throws IOException {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(new File(root, "meditation.json")), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Starts both listeners once per process (the flag is a system property, seen by every class loader). While
     * another process holds the ports, it waits for them, so that no client meets another run's certificate.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty("standin.running") != null) {
            return;
        }
        StandInServer server = new StandInServer();
        // The JDK's own TLS. Robolectric must run with conscryptMode=OFF: with Conscrypt as the first provider,
        // neither the JDK's TLS nor its HttpsServer can handshake.
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, PASSWORD);
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpServer http = HttpServer.create();
        HttpsServer https = HttpsServer.create();
        for (int wait = 0; ; wait++) {
            try {
                http.bind(new InetSocketAddress("127.0.0.1", 80), 0);
                https.bind(new InetSocketAddress("127.0.0.1", 443), 0);
                break;
            } catch (BindException busy) {
                if (wait == 1200) {
                    throw busy;
                }
                http.stop(0);
                http = HttpServer.create();
                Thread.sleep(500);
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", server::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon state of the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        }
        System.setProperty("standin.running", "true");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith(API)) {
                reply(exchange, 200, "application/json", api(path.substring(API.length()), query).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            // A file answers every URL whose path and query values, joined by '_', end with its name.
            String flat = (path + (query.isEmpty() ? "" : "_" + String.join("_", query.values()))).replace('/', '_');
            File[] media = new File(root, "media").listFiles();
            for (File file : media == null ? new File[0] : media) {
                if (flat.endsWith("_" + file.getName())) {
                    media(exchange, file);
                    return;
                }
            }
            reply(exchange, 404, "text/plain", ("no file for " + path).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JsonObject api(String endpoint, Map<String, String> query) {
        String language = query.getOrDefault("language", "en");
        JsonObject reply = new JsonObject();
        JsonObject detail = endpoint.matches("detail/\\d{1,9}") ? program(Integer.parseInt(endpoint.substring(7)), language) : null;
        if (endpoint.equals("type-list")) {
            JsonArray types = data.getAsJsonArray("types");
            int perPage = Integer.parseInt(query.getOrDefault("per_page", "15"));
            int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * perPage;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + perPage, types.size()); i++) {
                JsonObject type = named(types.get(i).getAsJsonObject(), language);
                JsonArray programs = new JsonArray();
                for (JsonElement id : type.getAsJsonArray("programs")) {
                    programs.add(program(id.getAsInt(), language));
                }
                type.add("programs", programs);
                page.add(type);
            }
            reply.addProperty("code", 200);
            reply.add("data", page);
        } else if (detail != null) {
            reply.addProperty("code", 200);
            reply.add("data", detail);
        } else {
            reply.addProperty("code", 404);
            reply.addProperty("message", "no such program: " + endpoint);
        }
        return reply;
    }

    private JsonObject program(int id, String language) {
        for (JsonElement program : data.getAsJsonArray("programs")) {
            if (program.getAsJsonObject().get("id").getAsInt() == id) {
                return named(program.getAsJsonObject(), language);
            }
        }
        return null;
    }

    /** A copy whose name is its translation for the language, else its English one. */
    private static JsonObject named(JsonObject item, String language) {
        JsonObject copy = item.deepCopy();
        for (JsonElement name : item.getAsJsonArray("name_language")) {
            String code = name.getAsJsonObject().get("code").getAsString();
            if (code.equals(language) || (code.equals("en") && !copy.has("name"))) {
                copy.add("name", name.getAsJsonObject().get("translate"));
            }
        }
        return copy;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String type(String name) {
        return name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
    }

    /**
     * A media file as a media host answers it: whole (200), or the byte range that a {@code Range: bytes=first-[last]}
     * header asks for (206 with its Content-Range, from which downloaders learn the file's size), or 416 past its end.
     */
    private static void media(HttpExchange exchange, File file) throws IOException {
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        // Only a single first-last range matches here. A suffix range such as bytes=-500, or a
        // list of ranges, falls through to the whole file with 200, which HTTP lets a server do,
        // where a full media host would send just the bytes asked for.
        Matcher range = Pattern.compile("bytes=(\\d{1,9})-(\\d{0,9})").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (!range.matches()) {
            reply(exchange, 200, type(file.getName()), body);
            return;
        }
        int first = Integer.parseInt(range.group(1));
        int last = range.group(2).isEmpty() ? body.length - 1 : Math.min(Integer.parseInt(range.group(2)), body.length - 1);
        if (first > last) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
            reply(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + body.length);
        reply(exchange, 206, type(file.getName()), Arrays.copyOfRange(body, first, last + 1));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        System.out.println("standin: " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI() + " -> " + status + ", " + body.length + " bytes");
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
