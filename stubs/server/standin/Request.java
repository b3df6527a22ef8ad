package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the stand-in server: host, path, query and form fields, and the answer. */
public final class Request {

    private final HttpExchange exchange;
    private final File data;
    private final String body;

    Request(HttpExchange exchange, File data) throws IOException {
        this.exchange = exchange;
        this.data = data;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            this.body = out.toString(StandardCharsets.UTF_8);
        }
    }

    public HttpExchange exchange() {
        return exchange;
    }

    /** The data folder the run handed the server. */
    public File data() {
        return data;
    }

    /** The folder of this request's host in the data folder. */
    public File hostData() {
        return new File(data, host());
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    public String host() {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
    }

    public String path() {
        return exchange.getRequestURI().getPath();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String body() {
        return body;
    }

    /** A query parameter, else a form field of the body; null when neither has it. */
    public String param(String name) {
        String value = parse(exchange.getRequestURI().getRawQuery()).get(name);
        return value != null ? value : parse(body).get(name);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }

    public void send(int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public void json(int status, String json) throws IOException {
        send(status, "application/json", json);
    }
}
