/**
 * Stand-in for the network services the app calls, which can't be had here: the speech cloud
 * (token, text to speech, speech recognition), the sound-effect store and the upload service.
 * One JDK HttpServer on 127.0.0.1 at a free port; the system property "vtb.api.base" points the
 * app's requests at it (see ApiWrapper). Speech is made by Debian's espeak-ng and heard by
 * pocketsphinx; an effect is a tone that ffmpeg makes when it is asked for; uploads are kept in a
 * temporary folder and served back from the address given for them.
 * Tests call start(); from a shell, main() serves until stopped and prints the address.
 */
package com.telrovik.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LocalServer {

    /** per (the voice key of the app's voice list) to an espeak-ng variant. */
    private static final Map<String, String> VOICES = Map.of("0", "f3", "1", "m3", "3", "m7", "4", "f5");
    private static final Pattern EFFECT = Pattern.compile("/effects/(\\w+)_(\\d+)\\.mp3");

    private final HttpServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final File dir;
    private final Gson gson = new Gson();

    private LocalServer() throws IOException {
        dir = Files.createTempDirectory("standin").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        handle("/oauth/2.0/token", this::token);
        handle("/text2audio", this::textToAudio);
        handle("/server_api", this::recognise);
        handle("/effects/", this::effect);
        handle("/upload", this::upload);
        handle("/files/", this::file);
        server.start();
    }

    /** A tool or a body that fails answers 500. */
    private void handle(String path, HttpHandler handler) {
        server.createContext(path, ex -> {
            try {
                handler.handle(ex);
            } catch (Exception e) {
                json(ex, 500, Map.of("error", String.valueOf(e.getMessage())));
            }
        });
    }

    public static LocalServer start() throws IOException {
        return new LocalServer();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().base());
    }

    /** The value for "vtb.api.base". */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void token(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if (!"client_credentials".equals(q.get("grant_type")) || empty(q.get("client_id")) || empty(q.get("client_secret"))) {
            json(ex, 401, Map.of("error", "invalid_client"));
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        json(ex, 200, Map.of("access_token", token, "expires_in", 2592000));
    }

    /** tex arrives encoded twice, so one more decoding gives the text; spd 0..15 is the speed, per the voice. */
    private void textToAudio(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        if (!tokens.contains(q.get("tok"))) {
            json(ex, 401, Map.of("err_no", 502, "err_msg", "access token invalid"));
            return;
        }
        String text = q.get("tex") == null ? "" : URLDecoder.decode(q.get("tex"), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            json(ex, 400, Map.of("err_no", 500, "err_msg", "tex is empty"));
            return;
        }
        String voice = (text.matches("(?s).*\\p{IsHan}.*") ? "cmn" : "en-us") + "+" + VOICES.getOrDefault(q.get("per"), "f3");
        int spd = Math.max(0, Math.min(15, number(q.get("spd"), 5)));
        File wav = new File(dir, UUID.randomUUID() + ".wav");
        try {
            exec(text, "espeak-ng", "-v", voice, "-s", String.valueOf(100 + 10 * spd), "-w", wav.getPath(), "--stdin");
            send(ex, 200, "audio/wav", Files.readAllBytes(wav.toPath()));
        } finally {
            wav.delete();
        }
    }

    /** The request is JSON with the token and the Base64 PCM (16-bit mono at "rate"); the words go back in "result". */
    private void recognise(HttpExchange ex) throws IOException {
        Map<?, ?> body = gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        if (body == null || !tokens.contains(body.get("token"))) {
            json(ex, 401, Map.of("err_no", 3302, "err_msg", "authentication failed"));
            return;
        }
        Object speech = body.get("speech");
        if (speech == null || speech.toString().isEmpty()) {
            json(ex, 400, Map.of("err_no", 3300, "err_msg", "speech is empty"));
            return;
        }
        File pcm = new File(dir, UUID.randomUUID() + ".pcm");
        try {
            Files.write(pcm.toPath(), Base64.getDecoder().decode(speech.toString()));
            int rate = body.get("rate") instanceof Number ? ((Number) body.get("rate")).intValue() : 16000;
            String heard = new String(exec(null, "pocketsphinx_continuous", "-infile", pcm.getPath(),
                    "-samprate", String.valueOf(rate), "-logfn", "/dev/null"), StandardCharsets.UTF_8);
            json(ex, 200, Map.of("err_no", 0, "err_msg", "success.", "result", List.of(heard.trim().replaceAll("\\s+", " "))));
        } finally {
            pcm.delete();
        }
    }

    /** /effects/NAME_SECONDS.mp3: a tone of that length whose pitch follows the name. */
    private void effect(HttpExchange ex) throws IOException {
        Matcher m = EFFECT.matcher(ex.getRequestURI().getPath());
        if (!m.matches()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        int hz = 220 + Math.floorMod(m.group(1).hashCode(), 660);
        File mp3 = new File(dir, UUID.randomUUID() + ".mp3");
        try {
            exec(null, "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "sine=frequency=" + hz + ":duration=" + m.group(2),
                    "-f", "mp3", mp3.getPath());
            send(ex, 200, "audio/mpeg", Files.readAllBytes(mp3.toPath()));
        } finally {
            mp3.delete();
        }
    }

    /** JSON {name, data (Base64)}; answers {"url"} where the file can be fetched. */
    private void upload(HttpExchange ex) throws IOException {
        Map<?, ?> body = gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        if (body == null || body.get("name") == null || body.get("data") == null) {
            json(ex, 400, Map.of("error", "name and data are needed"));
            return;
        }
        String id = UUID.randomUUID().toString();
        String name = new File(body.get("name").toString()).getName();
        File file = new File(dir, id + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Base64.getDecoder().decode(body.get("data").toString()));
        String host = ex.getRequestHeaders().getFirst("Host");
        json(ex, 200, Map.of("url", "http://" + host + "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20")));
    }

    private void file(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        File file = parts.length == 4 ? new File(dir, new File(parts[2]).getName() + "/" + new File(parts[3]).getName()) : null;
        if (file == null || !file.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    /** Runs a tool with input on its standard input and answers its standard output. */
    private static byte[] exec(String input, String... cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = p.getOutputStream()) {
            if (input != null) {
                in.write(input.getBytes(StandardCharsets.UTF_8));
            }
        }
        byte[] out = p.getInputStream().readAllBytes();
        try {
            if (p.waitFor() != 0) {
                throw new IOException(cmd[0] + " failed: " + p.exitValue());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return out;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private void json(HttpExchange ex, int code, Object body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
