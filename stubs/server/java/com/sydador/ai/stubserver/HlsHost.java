package com.sydador.ai.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in for the HLS host that selnetia.SelneTia downloads from. It serves HTTPS on
 * 127.0.0.1 with a certificate that the JDK's keytool makes when it starts, into its certificate
 * folder (truststore.p12 there, password changeit, is what clients trust). Under /hls/ it serves
 * the playlists of its data folder (stubs/server/data/media/selnetia): a media playlist (one with
 * #EXTINF) gets an #EXT-X-KEY line naming the AES-128 key and IV drawn at start, key.bin is that
 * key, and each .ts segment is the plain file there, encrypted with them (AES-128-CBC).
 */
public class HlsHost {

    public static final String STORE_PASSWORD = "changeit";

    private final Path dataDir;
    private final Path certDir;
    private final byte[] key = new byte[16];
    private final byte[] iv = new byte[16];
    private final Map<String, Integer> served = new ConcurrentHashMap<>();
    private HttpsServer server;
    private ExecutorService executor;
    private boolean verbose;

    public HlsHost(Path dataDir, Path certDir) {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.certDir = certDir;
        SecureRandom random = new SecureRandom();
        random.nextBytes(key);
        random.nextBytes(iv);
    }

    /** Makes the certificate, then listens; port 0 takes any free port. */
    public void start(int port) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(makeCertificate(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/hls/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The master playlist, e.g. https://127.0.0.1:PORT/hls/index.m3u8 */
    public String playlistUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/hls/index.m3u8";
    }

    public Path getTrustStore() {
        return certDir.resolve("truststore.p12");
    }

    /** How often a path such as /hls/v1/seg0.ts was asked for. */
    public int timesServed(String path) {
        return served.getOrDefault(path, 0);
    }

    /** keytool makes host.p12 for localhost and 127.0.0.1; truststore.p12 gets its certificate. */
    private KeyManager[] makeCertificate() throws Exception {
        Files.createDirectories(certDir);
        Path keyStore = certDir.resolve("host.p12");
        Files.deleteIfExists(keyStore);
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "hlshost", "-keyalg", "EC", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12",
                "-keystore", keyStore.toString(), "-storepass", STORE_PASSWORD)
                .redirectErrorStream(true).redirectOutput(certDir.resolve("keytool.log").toFile()).start();
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool failed, see " + certDir.resolve("keytool.log"));
        }
        char[] password = STORE_PASSWORD.toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("hlshost", keys.getCertificate("hlshost"));
        try (OutputStream out = Files.newOutputStream(getTrustStore())) {
            trust.store(out, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        return factory.getKeyManagers();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        served.merge(path, 1, Integer::sum);
        Path file = dataDir.resolve(path.substring("/hls/".length())).normalize();
        String name = file.getFileName() == null ? "" : file.getFileName().toString();
        byte[] body = null;
        try {
            if (name.equals("key.bin")) {
                body = key;
            } else if (file.startsWith(dataDir) && Files.isRegularFile(file) && name.endsWith(".ts")) {
                body = encrypt(Files.readAllBytes(file));
            } else if (file.startsWith(dataDir) && Files.isRegularFile(file) && name.endsWith(".m3u8")) {
                body = withKey(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        if (verbose) {
            System.out.println("GET " + path + " -> " + (body == null ? 404 : 200));
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private byte[] encrypt(byte[] plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(plain);
    }

    /** A media playlist gets the key line after #EXTM3U; a master playlist stays as it is. */
    private String withKey(String playlist) {
        if (!playlist.contains("#EXTINF")) {
            return playlist;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : iv) {
            hex.append(String.format("%02x", b));
        }
        return playlist.replaceFirst("#EXTM3U\n", "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"key.bin\",IV=0x" + hex + "\n");
    }

    /** Arguments: the port (any free one if none) and the data folder; certificates go to target/hlshost. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        HlsHost host = new HlsHost(Paths.get(args.length > 1 ? args[1] : "stubs/server/data/media/selnetia"),
                Paths.get("target/hlshost"));
        host.verbose = true;
        host.start(port);
        System.out.println(host.playlistUrl());
    }
}
