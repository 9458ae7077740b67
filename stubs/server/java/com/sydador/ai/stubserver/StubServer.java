package com.sydador.ai.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in for the app's own server. It listens on 127.0.0.1, turns every path shape the app
 * builds ("/endpoints/X/", "/endpoints/PROD/sis/X/", "/endpoints/PROD//sis/X/", "/X/", "/X/Y/")
 * into an endpoint name, and answers from the data in stubs/server/data. Files under data/media
 * are served as they are. State the app changes stays in memory until the server stops.
 */
public class StubServer {

    /** One endpoint of the server. */
    public interface Handler {
        StubResponse handle(StubRequest request);
    }

    private final Path dataDir;
    private final Map<String, Handler> handlers = new HashMap<>();
    private StubData data;
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose;

    /** Serves the data folder given by the system property stubserver.data, else stubs/server/data. */
    public StubServer() {
        this(Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
    }

    public StubServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Loads the data afresh and starts listening; port 0 takes any free port. */
    public void start(int port) throws IOException {
        data = StubData.load(dataDir);
        handlers.clear();
        addHandlers();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The root the app is pointed at, e.g. http://127.0.0.1:PORT/ */
    public String rootUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The data as it stands now, with the changes the app made. */
    public StubData getData() {
        return data;
    }

    /** Every endpoint by its name; each area keeps its handlers in its own class. */
    private void addHandlers() {
        new AccountHandlers(this).register(handlers);
        new HomeHandlers(this).register(handlers);
        new TopicTestHandlers(this).register(handlers);
        new SectionalTestHandlers(this).register(handlers);
        new PerformanceHandlers(this).register(handlers);
        new AnalysisHandlers(this).register(handlers);
        new MockListHandlers(this).register(handlers);
        new MockQuizHandlers(this).register(handlers);
        new ServiceHandlers(this).register(handlers);
        new LearningHandlers(this).register(handlers);
        new GKHandlers(this).register(handlers);
        new VideoHandlers(this).register(handlers);
        new ParentHandlers(this).register(handlers);
        new HomeShellHandlers(this).register(handlers);
    }

    private void serve(HttpExchange exchange) throws IOException {
        StubResponse response;
        String path = exchange.getRequestURI().getPath();
        try {
            StubRequest request = new StubRequest(exchange);
            Handler handler = findHandler(request.getName());
            if (handler != null) {
                synchronized (data) {
                    response = handler.handle(request);
                }
            } else {
                response = mediaFile(path, request.getName());
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = StubResponse.error(500, "Server error: " + e);
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + path + " -> " + response.getStatus());
        }
        byte[] body = response.getBody();
        exchange.getResponseHeaders().set("Content-Type", response.getContentType());
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(response.getStatus(), head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The handler for an endpoint name like "login" or "newtgtest/TakeDiagnosticTest", else for its last part. */
    private Handler findHandler(String name) {
        Handler handler = handlers.get(name);
        if (handler == null && name.contains("/")) {
            handler = handlers.get(name.substring(name.lastIndexOf('/') + 1));
        }
        return handler;
    }

    /** "/media/a/b.png" and "/endpoints/a/b.png" both name data/media/a/b.png. */
    private StubResponse mediaFile(String path, String name) throws IOException {
        String relative = path.replaceAll("/+", "/").replaceFirst("^/", "").replaceFirst("^(media|endpoints)/", "");
        Path mediaDir = dataDir.resolve("media").toAbsolutePath().normalize();
        Path file = mediaDir.resolve(relative).normalize();
        if (!relative.isEmpty() && file.startsWith(mediaDir) && Files.isRegularFile(file)) {
            return StubResponse.file(file);
        }
        return StubResponse.error(404, "No endpoint \"" + name + "\" and no file at " + path);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = args.length > 1 ? new StubServer(Paths.get(args[1])) : new StubServer();
        server.verbose = true;
        server.start(port);
        System.out.println(server.rootUrl());
    }
}
