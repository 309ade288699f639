// Stand-in for the app's server: a small HTTP server on loopback that serves the app's API from a JSON catalogue, keeping writes in memory.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start it on a catalogue with {@link #start(File)} (or an InputStream), point the app at
 * {@link #baseUrl()} through the system properties "app.server" and "app.subtitles", and
 * {@link #stop()} it at the end. From a shell:
 * {@code java -cp <classes and gson> server.Server catalogue.json [port]}.
 *
 * <p>The licence check always refuses and every user is unpaid; only a test's own call to
 * {@link #markPaid(int)} makes a user paid.
 */
public final class Server {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Accounts accounts;
    private final Object lock = new Object();

    private Server(Catalogue catalogue, int port) throws IOException {
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.accounts = new Accounts(catalogue.objects("users"));
        Router router = new Router();
        new Api(catalogue, accounts, new UserLists(), baseUrl()).register(router);
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "server-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", exchange -> handle(router, exchange));
    }

    /** Starts a server on a free loopback port, serving the catalogue file. */
    public static Server start(File catalogue) {
        return start(catalogue, 0);
    }

    /** Starts a server on a free loopback port, serving the catalogue read from the stream. */
    public static Server start(InputStream catalogue) {
        return start(catalogue, 0);
    }

    /** Starts a server on the given loopback port (0: any free one), serving the catalogue file. */
    public static Server start(File catalogue, int port) {
        try (InputStream in = new FileInputStream(catalogue)) {
            return start(in, port);
        } catch (IOException e) {
            throw new UncheckedIOException("Could not read the catalogue " + catalogue, e);
        }
    }

    /** Starts a server on the given loopback port (0: any free one), serving the catalogue read from the stream. */
    public static Server start(InputStream catalogue, int port) {
        try {
            Server server = new Server(Catalogue.read(catalogue), port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("Could not start the server", e);
        }
    }

    /** "http://127.0.0.1:PORT/". */
    public String baseUrl() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** For tests only: marks the user with that id as a paid subscriber. */
    public void markPaid(int userId) {
        synchronized (lock) {
            accounts.markPaid(userId);
        }
    }

    /** For tests: the avatar image the user with that id uploaded, or null. */
    public byte[] avatar(int userId) {
        synchronized (lock) {
            return accounts.avatar(userId);
        }
    }

    private void handle(Router router, HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.of(exchange);
            synchronized (lock) {
                reply = router.dispatch(request);
            }
        } catch (RuntimeException e) {
            reply = Reply.error(500, "server_error", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    /** Serves a catalogue until the process is stopped: {@code server.Server CATALOGUE.json [PORT]}. */
    public static void main(String[] args) throws InterruptedException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: server.Server CATALOGUE.json [PORT]");
            System.exit(2);
        }
        int port = args.length == 2 ? Integer.parseInt(args[1]) : 0;
        Server server = start(new File(args[0]), port);
        System.out.println("Serving " + args[0] + " at " + server.baseUrl());
        System.out.println("Run the app with -Dapp.server=" + server.baseUrl() + " -Dapp.subtitles=" + server.baseUrl());
        Thread.currentThread().join();
    }
}
