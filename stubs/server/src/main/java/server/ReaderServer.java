// Stand-in for the reader server and the page parser, which can't be had here.
// Reached as the HTTP proxy of the app; routes by the last segment of the request path. State is in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ReaderServer {
    private static final String JSON = "application/json; charset=UTF-8";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private record User(String uid, String name, String email, String password) {}

    private static final class WordState {
        String know = "0";
        boolean bookmark;
        String meaning;
        String pronounce;
    }

    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    private final Map<String, Map<String, WordState>> wordsByUid = new ConcurrentHashMap<>();
    private final Map<String, String> dictionary = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ReaderServer reader = new ReaderServer();
        if (args.length > 1) {
            for (String line : Files.readAllLines(Path.of(args[1]), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 2);
                if (parts.length == 2) reader.dictionary.put(parts[0].trim(), parts[1].trim());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", reader::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Reader server stand-in on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (name.equals("parser")) {
                parse(ex, form(ex.getRequestURI().getRawQuery()));
                return;
            }
            Map<String, String> f = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            switch (name) {
                case "mobileSignup.ajax" -> signUp(ex, f);
                case "checkIsNewUser.ajax" -> send(ex, usersByEmail.containsKey(f.getOrDefault("idMail", "")) ? 409 : 200, JSON, "{}");
                case "mobileLogin.ajax" -> login(ex, f);
                case "ZenriTiaTextForMobile" -> send(ex, 200, JSON, GSON.toJson(wordList(f)));
                case "ZenriTiaText" -> send(ex, 200, "text/html; charset=UTF-8", Text.rubyHtml(f.getOrDefault("comment", "")));
                case "mobileAddToBookmark.ajax" -> change(ex, f, s -> s.bookmark = true);
                case "mobileDeleteFromBookmark.ajax" -> change(ex, f, s -> s.bookmark = false);
                case "mobileSetWordKnown.ajax" -> change(ex, f, s -> s.know = "3");
                case "mobileSetWordUnknown.ajax" -> change(ex, f, s -> s.know = "1");
                case "mobileUpdateWordMeaning.ajax" -> change(ex, f, s -> {
                    s.meaning = f.get("meaning");
                    s.pronounce = f.get("pronounce");
                });
                default -> send(ex, 404, JSON, "{}");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON, "{}");
        } finally {
            ex.close();
        }
    }

    private void signUp(HttpExchange ex, Map<String, String> f) throws IOException {
        String email = f.getOrDefault("EMAIL", "");
        User user = new User(UUID.randomUUID().toString(), f.getOrDefault("NAME", ""), email, f.getOrDefault("PASSWORD", ""));
        if (email.isEmpty() || usersByEmail.putIfAbsent(email, user) != null) {
            send(ex, 409, JSON, "{}");
        } else {
            send(ex, 200, JSON, GSON.toJson(Map.of("uid", user.uid())));
        }
    }

    private void login(HttpExchange ex, Map<String, String> f) throws IOException {
        User user = usersByEmail.get(f.getOrDefault("EMAIL", ""));
        if (user == null || !user.password().equals(f.get("PASSWORD"))) {
            send(ex, 401, JSON, "{}");
        } else {
            send(ex, 200, JSON, GSON.toJson(Map.of("uid", user.uid(), "name", user.name(), "email", user.email())));
        }
    }

    private List<Map<String, Object>> wordList(Map<String, String> f) {
        Map<String, WordState> states = wordsByUid.getOrDefault(f.getOrDefault("UID", ""), Map.of());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Text.Word w : Text.contentWords(f.getOrDefault("comment", ""))) {
            WordState s = states.getOrDefault(w.word(), new WordState());
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("word", w.word());
            entry.put("pronounce", s.pronounce != null && !s.pronounce.isEmpty() ? s.pronounce : w.pronounce());
            entry.put("meaning", s.meaning != null && !s.meaning.isEmpty() ? s.meaning : dictionary.getOrDefault(w.word(), ""));
            entry.put("know", s.know);
            entry.put("bookmark", s.bookmark);
            entry.put("pos", w.pos());
            list.add(entry);
        }
        return list;
    }

    private void change(HttpExchange ex, Map<String, String> f, java.util.function.Consumer<WordState> update) throws IOException {
        String uid = f.getOrDefault("UID", ""), word = f.getOrDefault("word", "");
        if (uid.isEmpty() || word.isEmpty()) {
            send(ex, 400, JSON, "{}");
            return;
        }
        WordState s = wordsByUid.computeIfAbsent(uid, k -> new ConcurrentHashMap<>()).computeIfAbsent(word, k -> new WordState());
        synchronized (s) {
            update.accept(s);
        }
        send(ex, 200, JSON, "{\"result\":\"OK\"}");
    }

    private void parse(HttpExchange ex, Map<String, String> q) throws IOException {
        Document doc;
        try {
            doc = Jsoup.connect(q.getOrDefault("url", "")).proxy(Proxy.NO_PROXY).get();
        } catch (IOException | IllegalArgumentException e) {
            send(ex, 502, JSON, "{}");
            return;
        }
        Element article = doc.selectFirst("article");
        String content = (article != null ? article : doc.body()).outerHtml();
        send(ex, 200, JSON, GSON.toJson(Map.of("title", doc.title(), "url", doc.location(), "content", content)));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return fields;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }
}
