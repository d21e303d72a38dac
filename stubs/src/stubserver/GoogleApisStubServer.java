/*
 * Answers every call from fixed files of the data folder rather than from live accounts, and no
 * listing or report is ever split into pages.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Google services that the sync calls and that can't be reached here: the Cloud
 * Storage JSON API (listing and downloading the Play Console report files of a bucket), the AdMob
 * API (accounts, apps, network report) and the exchange-rate service. It serves a data folder:
 *
 * <pre>
 *   storage/BUCKET/earnings/*.zip, storage/BUCKET/sales/*.zip   report files, listed by prefix
 *   admob/accounts.json, admob/PUBLISHER/apps.json
 *   admob/PUBLISHER/earnings.csv     lines of yyyyMMdd,app id,country,earnings in micros
 *   fx/CURRENCY.json                                            rates for a currency
 * </pre>
 *
 * The rate service needs an apiKey parameter, every other call but a download an "Authorization:
 * Bearer ..." header (one that tokens.txt lists, where the folder has it), else it answers 401. It
 * listens on this machine only; the app is pointed at it through the system properties
 * myandroidearnings.reportsBaseUrl, .admobBaseUrl and .fxRatesBaseUrl.
 */
public final class GoogleApisStubServer implements AutoCloseable {
    private final HttpServer server;
    private final File data;

    public GoogleApisStubServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's services at this server. */
    public void useForApp() {
        System.setProperty("myandroidearnings.reportsBaseUrl", baseUrl());
        System.setProperty("myandroidearnings.admobBaseUrl", baseUrl());
        System.setProperty("myandroidearnings.fxRatesBaseUrl", baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            if (path.startsWith("/download/")) {
                File file = new File(data, "storage/" + URLDecoder.decode(path.substring("/download/".length()), "UTF-8"));
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0], "application/zip");
                return;
            }
            if (path.equals("/exchange-rates")) {
                // The rate service takes an API key in the query, not a bearer token.
                if (param(query, "apiKey").isEmpty()) {
                    sendJson(exchange, 401, "{\"error\":\"API key missing\"}");
                } else {
                    sendFile(exchange, new File(data, "fx/" + param(query, "currency") + ".json"));
                }
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || auth.length() <= "Bearer ".length() || !tokenKnown(auth.substring(7))) {
                sendJson(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Request had invalid authentication credentials.\"}}");
                return;
            }
            String[] parts = path.split("/");
            if (path.startsWith("/storage/v1/b/") && parts.length == 6 && parts[5].equals("o")) {
                sendJson(exchange, 200, listing(parts[4], param(query, "prefix")));
            } else if (path.equals("/v1/accounts")) {
                sendFile(exchange, new File(data, "admob/accounts.json"));
            } else if (path.startsWith("/v1beta/accounts/") && path.endsWith("/apps")) {
                sendFile(exchange, new File(data, "admob/" + parts[3] + "/apps.json"));
            } else if (path.startsWith("/v1/accounts/") && path.endsWith("/networkReport:generate")
                    && exchange.getRequestMethod().equals("POST")) {
                String spec = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                File earnings = new File(data, "admob/" + parts[3] + "/earnings.csv");
                if (earnings.isFile()) {
                    sendJson(exchange, 200, networkReport(spec, Files.readAllLines(earnings.toPath())));
                } else {
                    sendJson(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
                }
            } else {
                sendJson(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
            }
        } finally {
            exchange.close();
        }
    }

    /** Where the data folder has tokens.txt, only the tokens it lists (one a line) are valid. */
    private boolean tokenKnown(String token) throws IOException {
        // Without tokens.txt, any non-empty bearer token passes, whereas the real services check
        // each token.
        File tokens = new File(data, "tokens.txt");
        return !tokens.isFile() || Files.readAllLines(tokens.toPath()).contains(token);
    }

    /** The bucket's objects under the prefix, as the JSON API lists them. */
    private String listing(String bucket, String prefix) {
        // The prefix is taken as a folder name and joined to each file name with a slash, whereas
        // the real API matches any object name that starts with the prefix string.
        File folder = new File(data, "storage/" + bucket + "/" + prefix);
        File[] files = folder.listFiles();
        StringBuilder items = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A missing folder, even of a bucket that does not exist, gives 200 with no items, whereas
        // the real API answers 404 for an unknown bucket.
        if (files != null) {
            for (File file : files) {
                String name = prefix + "/" + file.getName();
                if (items.length() > 0) {
                    items.append(',');
                }
                items.append("{\"kind\":\"storage#object\",\"name\":\"").append(name)
                        .append("\",\"bucket\":\"").append(bucket)
                        .append("\",\"size\":\"").append(file.length())
                        .append("\",\"updated\":\"").append(format.format(new Date(file.lastModified())))
                        .append("\",\"mediaLink\":\"").append(baseUrl()).append("download/").append(bucket).append('/').append(name)
                        .append("\"}");
            }
        }
        return "{\"kind\":\"storage#objects\",\"items\":[" + items + "]}";
    }

    /** The report's rows within the requested date range, with its header and footer. */
    private static String networkReport(String spec, java.util.List<String> lines) {
        String start = date(spec, "startDate");
        String end = date(spec, "endDate");
        Matcher currency = Pattern.compile("\"currencyCode\"\\s*:\\s*\"(\\w+)\"").matcher(spec);
        String currencyCode = currency.find() ? currency.group(1) : "USD";
        StringBuilder out = new StringBuilder("[{\"header\":{\"dateRange\":").append(range(spec))
                .append(",\"localizationSettings\":{\"currencyCode\":\"").append(currencyCode).append("\"}}}");
        int count = 0;
        for (String line : lines) {
            String[] f = line.split(",");
            if (f.length < 4 || f[0].compareTo(start) < 0 || f[0].compareTo(end) > 0) {
                continue;
            }
            // Every row carries DATE, APP, COUNTRY and ESTIMATED_EARNINGS whatever the request
            // asks for, whereas the real report follows the dimensions and metrics the request
            // names.
            out.append(",{\"row\":{\"dimensionValues\":{\"DATE\":{\"value\":\"").append(f[0])
                    .append("\"},\"APP\":{\"value\":\"").append(f[1])
                    .append("\"},\"COUNTRY\":{\"value\":\"").append(f[2])
                    .append("\"}},\"metricValues\":{\"ESTIMATED_EARNINGS\":{\"microsValue\":\"").append(f[3]).append("\"}}}}");
            count++;
        }
        return out.append(",{\"footer\":{\"matchingRowCount\":").append(count).append("}}]").toString();
    }

    /** The request's date as yyyyMMdd. */
    private static String date(String spec, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\\{([^}]*)}").matcher(spec);
        if (!m.find()) {
            return "";
        }
        return String.format(Locale.US, "%04d%02d%02d", field(m.group(1), "year"), field(m.group(1), "month"), field(m.group(1), "day"));
    }

    private static String range(String spec) {
        Matcher m = Pattern.compile("\"dateRange\"\\s*:\\s*(\\{\\s*\"startDate\"[^}]*}\\s*,\\s*\"endDate\"[^}]*}\\s*})").matcher(spec);
        return m.find() ? m.group(1) : "{}";
    }

    private static int field(String object, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*(\\d+)").matcher(object);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static String param(String query, String name) {
        if (query == null) {
            return "";
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, Files.readAllBytes(file.toPath()), "application/json");
        } else {
            sendJson(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
        }
    }

    private static void sendJson(HttpExchange exchange, int code, String body) throws IOException {
        send(exchange, code, body.getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
