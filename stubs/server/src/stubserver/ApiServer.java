package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.*;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend, which can't be had here: the hosts api.example, shop.example, shop-api.example,
 * api.shop.example, app.example, appstore.example, mallapp.example, stats.example, turntable.example,
 * turntable-api.example and cdn.example. One JDK HttpServer answers all of them by path; the app reaches it
 * through the JVM proxy settings (-Dhttp(s).proxyHost=127.0.0.1 -Dhttp(s).proxyPort=port). The proxy on 127.0.0.1:port
 * hands plain requests on as they come and ends an https tunnel (CONNECT) with the key in target/stub-server/tls.p12,
 * which the build makes with keytool (its certificate is in the trust store the test JVM is given: trust.p12).
 * Data: a fresh in-memory copy of stubs/server/seed.json (system property stub.seed overrides) at each start.
 * SMS codes are written to target/stub-server/sms-outbox.txt (one "phone type code" line each) instead of being sent.
 * Images are generated solid-colour PNGs; every *.apk path is a small generated package, sent slowly.
 * Start: javac -d target/stub-server/classes stubs/server/src/stubserver/*.java
 * && java -cp target/stub-server/classes stubserver.ApiServer [port]   (default 18080, cwd = the project)
 */
public final class ApiServer implements HttpHandler {
    static final byte[] APK = apk();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final ServerSocket proxy;
    private final SSLContext tls;
    private final Store store;
    private final Path outbox;

    private ApiServer(int port) throws IOException {
        Path dir = Paths.get("target", "stub-server");
        Files.createDirectories(dir);
        outbox = dir.resolve("sms-outbox.txt");
        Path seed = Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
        if (!Files.exists(seed) && System.getProperty("stub.seed") == null) seed = Paths.get("seed.json");
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) Json.parse(Files.readString(seed));
        store = new Store(data, outbox);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this);
        server.setExecutor(Executors.newCachedThreadPool()); // a slow APK download doesn't hold up the other requests
        server.start();
        tls = tls(dir.resolve("tls.p12"));
        proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "stub-proxy");
        accept.setDaemon(true);
        accept.start();
    }

    private static SSLContext tls(Path keyStore) throws IOException {
        char[] password = "stubtls".toCharArray();
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory km = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            km.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(km.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket app = proxy.accept();
                new Thread(() -> relay(app), "stub-relay").start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /** Hands one proxy connection on to the HTTP server; the request line of a CONNECT is answered and its TLS ended here. */
    private void relay(Socket app) {
        try (Socket back = new Socket(InetAddress.getByName("127.0.0.1"), server.getAddress().getPort())) {
            String first = line(app.getInputStream());
            Socket front = app;
            if (first.startsWith("CONNECT ")) {
                while (!line(app.getInputStream()).isEmpty()) ; // the CONNECT's headers
                app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
                SSLSocket tunnel = (SSLSocket) tls.getSocketFactory().createSocket(app, null, app.getPort(), true);
                tunnel.setUseClientMode(false);
                front = tunnel;
            } else {
                back.getOutputStream().write((first + "\r\n").getBytes(ISO_8859_1));
            }
            Socket in = front;
            new Thread(() -> copy(in, back), "stub-relay").start();
            copy(back, front);
        } catch (IOException e) {
            // the app or the server hung up
        } finally {
            close(app);
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new EOFException();
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }

    /** Copies until either side hangs up, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // either side hung up
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Closeable s) {
        try {
            s.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Starts the server on 127.0.0.1:port with fresh seed data. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        close(proxy);
        server.stop(0);
    }

    /** The last SMS code the outbox holds for a phone, or null. */
    public String lastSmsCode(String phone) {
        String code = null;
        try {
            if (Files.exists(outbox)) {
                for (String line : Files.readAllLines(outbox, UTF_8)) {
                    String[] f = line.split(" ");
                    if (f.length == 3 && f[0].equals(phone)) code = f[2];
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return code;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 18080);
        start(port);
        System.out.println("Stub API server on 127.0.0.1:" + port + " (every host, by path); SMS outbox: target/stub-server/sms-outbox.txt");
    }

    @Override
    public void handle(HttpExchange x) throws IOException {
        try {
            URI uri = x.getRequestURI();
            String path = uri.getPath(), host = x.getRequestHeaders().getFirst("Host");
            System.out.println(x.getRequestMethod() + " " + (host != null ? host : uri.getHost()) + " " + path);
            Map<String, String> p = new HashMap<>() {
                @Override
                public String get(Object k) {
                    return getOrDefault(k, ""); // a missing param counts as empty
                }
            };
            Map<String, byte[]> files = new LinkedHashMap<>();
            form(uri.getRawQuery(), p);
            byte[] body = x.getRequestBody().readAllBytes();
            String type = Store.s(x.getRequestHeaders().getFirst("Content-Type"));
            int b = type.indexOf("boundary=");
            if (type.startsWith("multipart/") && b > 0) multipart(body, type.substring(b + 9).replace("\"", ""), p, files);
            else form(new String(body, UTF_8), p);
            Object r;
            byte[] upload;
            synchronized (store) {
                r = store.api(path, p, files);
                upload = store.files.get(path.substring(1));
            }
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            if (r instanceof Map) send(x, 200, "application/json; charset=utf-8", Json.write(r).getBytes(UTF_8));
            else if (r instanceof String) send(x, 200, "text/html; charset=utf-8", ((String) r).getBytes(UTF_8));
            else if (upload != null) send(x, 200, "image/" + ext.replace("jpg", "jpeg"), upload);
            else if (ext.matches("png|jpe?g|gif|webp")) send(x, 200, "image/png", png(path.hashCode()));
            else if (ext.equals("apk")) sendSlowly(x, APK);
            else send(x, 404, "application/json; charset=utf-8", "{\"code\":0,\"mes\":\"not found\"}".getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length);
        x.getResponseBody().write(body);
    }

    /** An APK goes out in 5 KB pieces 100 ms apart (about 2 s), as from a slow mirror, so a running download can be seen. */
    private static void sendSlowly(HttpExchange x, byte[] apk) throws IOException {
        x.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        x.sendResponseHeaders(200, apk.length);
        for (int i = 0; i < apk.length; i += 5000) {
            x.getResponseBody().write(apk, i, Math.min(5000, apk.length - i));
            x.getResponseBody().flush();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    /** Text parts go to p; a file part goes to files, its file name to p under the part's name. */
    private static void multipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            String v = part.substring(h + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            Matcher file = FILE.matcher(part.substring(0, h));
            boolean isFile = file.find();
            if (isFile) files.put(name.group(1), v.getBytes(ISO_8859_1));
            p.put(name.group(1), new String((isFile ? file.group(1) : v).getBytes(ISO_8859_1), UTF_8));
        }
    }

    /** A 32x32 PNG of one colour (chosen from the path), built with java.util.zip. */
    static byte[] png(int seed) throws IOException {
        int w = 32, rgb = 0x404040 | seed & 0xbfbfbf;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int c = i % (1 + 3 * w);
            raw[i] = c == 0 ? 0 : (byte) (rgb >> (8 * (2 - (c - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        byte[] t = type.getBytes(ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        o.writeBytes(t);
        o.writeBytes(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The package served for every *.apk path: a zip of about 100 KB, so a download shows progress. */
    private static byte[] apk() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(o)) {
            z.putNextEntry(new ZipEntry("assets/readme.txt"));
            z.write("Placeholder package served by the stub API server.\n".getBytes(UTF_8));
            z.putNextEntry(new ZipEntry("assets/filler.bin"));
            byte[] fill = new byte[100_000];
            new Random(1).nextBytes(fill);
            z.write(fill);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }
}
