// Stand-in HRIS server for tests and the start command; not the real service.
// HTTPS on 127.0.0.1:443 with stubs/certs/server.p12; requests go to HrisState. Run: java stubserver.StubServer
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final char[] PASSWORD = "changeit".toCharArray();

    /** Starts the server (daemon threads, never stopped) and returns its state. */
    public static HrisState start() throws Exception {
        Path base = Path.of(System.getProperty("stub.basedir", "."));
        HrisState state = new HrisState(base.resolve("stubs/data/hris.json"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(base.resolve("stubs/certs/server.p12"))));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> serve(state, ex));
        Thread starter = new Thread(server::start);   // the JDK's dispatcher thread inherits daemon status
        starter.setDaemon(true);
        starter.start();
        starter.join();
        return state;
    }

    /** SunJSSE context built while Robolectric's Conscrypt provider is out of the list, then put back. */
    static SSLContext sslContext(Path p12) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(p12)) {
            ks.load(in, PASSWORD);
        }
        Provider[] providers = Security.getProviders();
        Provider conscrypt = null;
        int position = 0;
        for (int i = 0; i < providers.length; i++) {
            if (providers[i].getName().startsWith("Conscrypt")) {
                conscrypt = providers[i];
                position = i + 1;
            }
        }
        if (conscrypt != null) Security.removeProvider(conscrypt.getName());
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            ctx.createSSLEngine();
            return ctx;
        } finally {
            if (conscrypt != null) Security.insertProviderAt(conscrypt, position);
        }
    }

    static void serve(HrisState state, HttpExchange ex) {
        try (ex) {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            } catch (RuntimeException notJson) {
                // no body, or not JSON: handlers fall back to headers
            }
            HrisState.Req req = new HrisState.Req(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            HrisState.Reply reply = state.handle(req);
            System.err.println("stub: " + req.method() + " " + ex.getRequestURI() + " -> " + reply.status());
            byte[] out = reply.body().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.contentType() + "; charset=utf-8");
            if (reply.location() != null) ex.getResponseHeaders().set("Location", reply.location());
            ex.sendResponseHeaders(reply.status(), out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            System.err.println("stub: " + ex.getRequestURI() + " failed: " + e);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The start command: serve until killed. */
    public static void main(String[] args) throws Exception {
        start();
        System.err.println("stub: listening on https://127.0.0.1:443");
        Thread.currentThread().join();
    }
}
