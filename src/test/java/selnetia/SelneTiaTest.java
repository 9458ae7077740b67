/*
 * Runs the SelneTia download once for the whole class against an HlsHost serving the DATA tree.
 * The tests then check the run folder it leaves: the decrypted segments, progress.txt and the
 * joined index_completed.ts. One further test runs ByteContentDecoder on a three-byte file.
 * startTrusted and stopTrusted are shared with SelneTiaRulesTest. They swap the JVM-wide default
 * HTTPS socket factory and keep the previous one in a single static field, so each start must be
 * followed by its stop before the next start.
 */
package selnetia;

import com.sydador.ai.stubserver.HlsHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The selnetia programs as the README runs them: SelneTia downloads the stand-in HLS host's
 * stream, decrypts and joins its segments; ByteContentDecoder dumps a file's bits.
 */
public class SelneTiaTest {

    /**
     * A relative path, so it resolves against the working directory the tests run in.
     */
    static final Path DATA = Paths.get("stubs/server/data/media/selnetia");
    /**
     * Listed in the order the joined file must hold them. Each has a plain copy under DATA/v1.
     */
    static final String[] SEGMENTS = {"seg0.ts", "seg1.ts", "seg2.ts"};

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    /**
     * The factory in place before startTrusted. A second start without a stop would overwrite it
     * with the trusting one.
     */
    private static SSLSocketFactory defaultFactory;
    private static HlsHost host;
    private static Path run;

    @BeforeClass
    public static void download() throws Exception {
        host = startTrusted(DATA, folder.newFolder("cert").toPath());
        File out = folder.newFolder("download");
        // The only download in this class. The tests below read its results and the host's counts.
        SelneTia.main(new String[]{host.playlistUrl(), out.getPath()});
        run = out.listFiles()[0].toPath();
    }

    @AfterClass
    public static void stop() {
        stopTrusted(host);
    }

    /** Starts a host on a free port whose certificate HTTPS calls trust, as the README's trust store makes them. */
    static HlsHost startTrusted(Path data, Path certDir) throws Exception {
        HlsHost host = new HlsHost(data, certDir);
        host.start(0);
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(host.getTrustStore())) {
            // Loads the host's PKCS12 trust store with its fixed password.
            store.load(in, HlsHost.STORE_PASSWORD.toCharArray());
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        // The trust managers come from that store alone, so while this context is the default,
        // HTTPS calls in this JVM accept only the host's certificate. The null key managers mean
        // no client certificate is sent.
        context.init(null, trust.getTrustManagers(), null);
        // Saved before being replaced, so stopTrusted can restore it.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        return host;
    }

    static void stopTrusted(HlsHost host) {
        host.stop();
        // Restored after the host stops, so later HTTPS calls in the JVM use the default trust
        // again.
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
    }

    private static byte[] plain(String segment) throws Exception {
        // The unencrypted copy, which is what each decrypted segment must match.
        return Files.readAllBytes(DATA.resolve("v1").resolve(segment));
    }

    @Test
    public void downloadWritesEachSegmentDecryptedOnceAndEndsAtFullProgress() throws Exception {
        for (String segment : SEGMENTS) {
            assertArrayEquals(segment, plain(segment), Files.readAllBytes(run.resolve("output/decrypted/" + segment)));
        }
        // Compares text, so progress must be written as exactly "1.0" once the whole duration is
        // done.
        assertEquals("1.0", Files.readAllLines(run.resolve("progress.txt")).get(1));
        // Served once, so a segment already loaded is never fetched again.
        assertEquals(1, host.timesServed("/hls/v1/seg0.ts"));
    }

    @Test
    public void joinPutsTheSegmentsTogetherInPlaylistOrder() throws Exception {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        for (String segment : SEGMENTS) {
            joined.write(plain(segment));
        }
        // The joined file must be the plain segments end to end, seg0 then seg1 then seg2.
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(run.resolve("index_completed.ts")));
    }

    @Test
    public void dumpWritesEightBinaryDigitsAndASpacePerByte() throws Exception {
        File file = folder.newFile("bytes.ts");
        // 0xff becomes the signed byte -1 but must still print as eight ones. Each byte gets eight
        // zero-padded binary digits and a trailing space, the last byte included.
        Files.write(file.toPath(), new byte[]{0, 5, (byte) 0xff});
        ByteContentDecoder.main(new String[]{file.getPath()});
        assertEquals("00000000 00000101 11111111 ",
                new String(Files.readAllBytes(Paths.get(file.getPath() + ".txt")), StandardCharsets.US_ASCII));
    }
}
