package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app reaches that can't be had here: Instagram, Facebook, Twitter's
 * API, the hashtag, frame and feedback servers and the ad config. One program on 127.0.0.1, HTTPS on
 * port 443 and HTTP on port 80; the JVM reaches it through the hosts file stubs/hosts
 * (-Djdk.net.hosts.file) and trusts its certificate, made at build time by build/certs.sh, through
 * -Djavax.net.ssl.trustStore.
 *
 * Every answer is computed from the request and the files of the data folder it is handed: each
 * site's endpoints are {@link Site}s registered in {@link #SITES}; any other GET serves the stored
 * file data/&lt;host&gt;/&lt;path&gt; (200 with Content-Length, 206 for a Range), or 404.
 *
 * Run alone: mvn -q -Pserver exec:java (data folder: -Dstandin.data, default target/standin-data).
 */
public final class StandInServer {

    /** One site's endpoints: answers the request and returns true, or returns false to pass it on. */
    public interface Site {
        boolean handle(Request request) throws IOException;
    }

    /** The sites' endpoints, asked in this order before the stored files. */
    static final List<Site> SITES = new ArrayList<>();

    static {
        // one line a site
        SITES.add(new AdConfigSite());
        SITES.add(new FacebookSite());
        SITES.add(new InstagramSite());
        SITES.add(new TwitterSite());
        SITES.add(new HashtagSite());
        SITES.add(new FeedbackSite());
        SITES.add(new FrameSite());
    }

    private static StandInServer running;
    private volatile File data;
    private final List<HttpServer> servers = new ArrayList<>();

    private StandInServer(File data) {
        this.data = data;
    }

    /**
     * Starts the server once in this JVM (later calls only hand it a new data folder) and returns it.
     */
    public static synchronized StandInServer start(File data) throws Exception {
        data.mkdirs();
        if (running == null) {
            StandInServer server = new StandInServer(data);
            server.listen();
            running = server;
        }
        running.data = data;
        return running;
    }

    public File data() {
        return data;
    }

    private void listen() throws Exception {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        for (HttpServer server : new HttpServer[]{https, http}) {
            server.createContext("/", this::serve);
            server.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "standin");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            servers.add(server);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("standin.keystorePassword", "standin").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/stub-certs/server.p12"))) {
            keyStore.load(in, password);
        }
        // The JDK's own TLS, whatever provider a test's sandbox puts first. Robolectric installs
        // Conscrypt as the first provider; the JDK's TLS reads its EC curves once, from the first
        // provider, and can't use Conscrypt's: it is set up here with Conscrypt set aside.
        List<Provider> setAside = new ArrayList<>();
        for (Provider provider : Security.getProviders()) {
            if (provider.getClass().getName().startsWith("org.conscrypt.")) {
                setAside.add(provider);
                Security.removeProvider(provider.getName());
            }
        }
        try {
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, password);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(keys.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            for (int i = 0; i < setAside.size(); i++) {
                Security.insertProviderAt(setAside.get(i), i + 1);
            }
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange, data);
            for (Site site : SITES) {
                if (site.handle(request)) {
                    return;
                }
            }
            serveFile(request, new File(new File(data, request.host()), request.path()));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /** A stored file: 200 with its length, 206 with the asked range, 404 when it isn't there. */
    public static void serveFile(Request request, File file) throws IOException {
        HttpExchange exchange = request.exchange();
        if (!file.isFile() || !file.getCanonicalPath().startsWith(request.data().getCanonicalPath())) {
            request.send(404, "text/plain", "not found");
            return;
        }
        long length = file.length();
        long start = 0;
        long end = length - 1;
        String range = exchange.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] bounds = range.substring(6).split("-", 2);
            start = bounds[0].isEmpty() ? Math.max(0, length - Long.parseLong(bounds[1])) : Long.parseLong(bounds[0]);
            if (!bounds[0].isEmpty() && bounds.length > 1 && !bounds[1].isEmpty()) {
                end = Math.min(end, Long.parseLong(bounds[1]));
            }
            if (start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        long count = end - start + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(partial ? 206 : 200, head ? -1 : (count == 0 ? -1 : count));
        if (head || count == 0) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            while (count > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                count -= read;
            }
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : System.getProperty("standin.data", "target/standin-data"));
        start(data);
        System.out.println("Stand-in server on 127.0.0.1:443 (HTTPS) and :80 (HTTP), data folder " + data.getAbsolutePath());
        Thread.currentThread().join();
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }
}
