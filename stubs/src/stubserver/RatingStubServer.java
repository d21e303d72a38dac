package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stand-in for the translation rating server that the rating screen (I18nRatingActivity) sends
 * its stars to, and that can't be reached here. It takes
 * POST /v1/projects/public/{owner}/{name}/ratings with a JSON body {clientId, appVersion, rating},
 * stores each rating it receives and answers 201; a body without a rating from 1 to 5, without a
 * clientId, or that is not such a JSON object is refused with 400; a project that it doesn't host
 * (see {@link #addProject}) and any other call are answered 404.
 * The app calls the server over https: this one listens on this machine only, with a certificate
 * of its own made by the JDK's keytool; {@link #trustForThisProcess()} makes this process's https
 * connections trust it. The screen's server extra is {@link #host()}.
 */
public final class RatingStubServer implements AutoCloseable {
    /** One stored rating. */
    public static final class Rating {
        public final String owner;
        public final String name;
        public final String clientId;
        public final String appVersion;
        public final int rating;

        Rating(String owner, String name, String clientId, String appVersion, int rating) {
            this.owner = owner;
            this.name = name;
            this.clientId = clientId;
            this.appVersion = appVersion;
            this.rating = rating;
        }
    }

    private static final Pattern PATH = Pattern.compile("^/v1/projects/public/([^/]+)/([^/]+)/ratings$");
    private final HttpsServer server;
    private final SSLContext sslContext;
    private final List<Rating> ratings = Collections.synchronizedList(new ArrayList<>());
    private final List<String> projects = Collections.synchronizedList(new ArrayList<>());

    public RatingStubServer() throws Exception {
        sslContext = selfSignedContext();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
    }

    /** host:port, as the screen's server extra names the server. */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Hosts the project owner/name. */
    public void addProject(String owner, String name) {
        projects.add(owner + "/" + name);
    }

    /** The ratings stored so far, in the order received. */
    public List<Rating> ratings() {
        synchronized (ratings) {
            return new ArrayList<>(ratings);
        }
    }

    /** Makes https connections of this process trust this server's certificate. */
    public void trustForThisProcess() {
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Matcher path = PATH.matcher(exchange.getRequestURI().getRawPath());
            if (!exchange.getRequestMethod().equals("POST") || !path.matches()) {
                send(exchange, 404, "{\"error\":\"Not found\"}");
                return;
            }
            String owner = URLDecoder.decode(path.group(1), StandardCharsets.UTF_8);
            String name = URLDecoder.decode(path.group(2), StandardCharsets.UTF_8);
            if (!projects.contains(owner + "/" + name)) {
                send(exchange, 404, "{\"error\":\"Project not found\"}");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String clientId = string(body, "clientId");
            String appVersion = string(body, "appVersion");
            Matcher rating = Pattern.compile("\"rating\"\\s*:\\s*(\\d+)").matcher(body);
            if (!body.startsWith("{") || !body.endsWith("}") || clientId == null || !rating.find()) {
                send(exchange, 400, "{\"error\":\"Malformed rating\"}");
                return;
            }
            int stars = Integer.parseInt(rating.group(1));
            if (stars < 1 || stars > 5) {
                send(exchange, 400, "{\"error\":\"Rating out of range\"}");
                return;
            }
            ratings.add(new Rating(owner, name, clientId, appVersion, stars));
            send(exchange, 201, "{\"rating\":" + stars + "}");
        } finally {
            exchange.close();
        }
    }

    private static String string(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A key pair and certificate for 127.0.0.1, made by keytool in a temporary key store. */
    private static SSLContext selfSignedContext() throws Exception {
        char[] password = "stubserver".toCharArray();
        File dir = Files.createTempDirectory("ratingstub").toFile();
        File store = new File(dir, "keys.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "stubserver")
                .redirectErrorStream(true).start();
        process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        store.delete();
        dir.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
