/*
 * Checks the rules SelneTia keeps on unusual streams: path checks on segment names, progress while
 * a download fails, short reads, a tag before a master playlist's stream entry, resuming, and
 * separate loaders. start() writes the master and media playlists of four streams ("escape",
 * "halt", "short", "version") and their segments into a temporary data folder. Only then does it
 * start the host through SelneTiaTest.startTrusted, which replaces the JVM-wide default HTTPS
 * socket factory; stop() puts it back. Tests pick a stream through args() and read the run folder,
 * the first entry of a fresh output folder. The host's served counts last across tests, so tests
 * compare counts taken before and after rather than fixed totals.
 */
package selnetia;

import com.sydador.ai.stubserver.HlsHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The rules the download rests on, against a stand-in HLS host serving streams written here:
 * segment names stay inside the output folders, progress.txt holds the share of the playlist's
 * duration done before the segment being loaded, a short read keeps only the bytes read, tags
 * before the master playlist's stream entry are passed over, a finished download resumes, and
 * each loader loads its own playlist.
 */
public class SelneTiaRulesTest {

    /**
     * The bytes 0 to 99, filled in start(). At 100 bytes a segment comes back in one read, well
     * short of the downloader's buffer.
     */
    private static final byte[] TINY = new byte[100];

    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static HlsHost host;

    @BeforeClass
    public static void start() throws Exception {
        for (int i = 0; i < TINY.length; i++) {
            TINY[i] = (byte) i;
        }
        // Each stream is NAME.m3u8 plus a NAME folder under this root, which the host serves.
        Path data = folder.newFolder("data").toPath();
        // Resolved against escape/index.m3u8, ../outside.ts names data/outside.ts, so the host can
        // serve it and only the downloader's path check can stop it.
        stream(data, "escape", "#EXTINF:1.0,\n../outside.ts\n");
        // With the file present, the test can fail only because of the path rule, never because
        // the host returns nothing.
        Files.write(data.resolve("outside.ts"), TINY);
        // The durations total 5.0 s. gone.ts is never written, so loading it fails after 4.0 s of
        // the playlist have been downloaded.
        stream(data, "halt", "#EXTINF:2.0,\na.ts\n#EXTINF:2.0,\nb.ts\n#EXTINF:1.0,\ngone.ts\n");
        Files.write(data.resolve("halt/a.ts"), TINY);
        Files.write(data.resolve("halt/b.ts"), TINY);
        stream(data, "short", "#EXTINF:1.0,\ntiny.ts\n");
        Files.write(data.resolve("short/tiny.ts"), TINY);
        stream(data, "version", "#EXTINF:1.0,\ntiny.ts\n");
        Files.write(data.resolve("version/tiny.ts"), TINY);
        // Puts #EXT-X-VERSION:3 between #EXTM3U and #EXT-X-STREAM-INF, so the first tag after the
        // header is no longer the stream entry.
        Files.write(data.resolve("version.m3u8"), new String(Files.readAllBytes(data.resolve("version.m3u8")))
                .replace("#EXTM3U\n", "#EXTM3U\n#EXT-X-VERSION:3\n").getBytes());
        // Started only after every file above exists.
        host = SelneTiaTest.startTrusted(data, folder.newFolder("cert").toPath());
    }

    @AfterClass
    public static void stop() {
        SelneTiaTest.stopTrusted(host);
    }

    /** A master playlist NAME.m3u8 naming NAME/index.m3u8, the media playlist with these entries. */
    private static void stream(Path data, String name, String entries) throws IOException {
        // One variant whose URI line comes right after its #EXT-X-STREAM-INF tag, relative to the
        // master playlist.
        Files.write(data.resolve(name + ".m3u8"), ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1000,CODECS=\"avc1.42c00c,mp4a.40.2\"\n"
                + name + "/index.m3u8\n").getBytes());
        Files.createDirectories(data.resolve(name));
        // The entries already hold their #EXTINF lines. #EXT-X-ENDLIST marks the media playlist as
        // complete.
        Files.write(data.resolve(name + "/index.m3u8"), ("#EXTM3U\n" + entries + "#EXT-X-ENDLIST\n").getBytes());
    }

    private static String[] args(String stream, File out) {
        // Replaces index.m3u8 in the host's playlist URL with the named master playlist, so
        // "short" asks for short.m3u8. The output folder goes second, in the order SelneTia.main
        // takes its arguments.
        return new String[]{host.playlistUrl().replace("index.m3u8", stream + ".m3u8"), out.getPath()};
    }

    @Test
    public void segmentNamesLeavingTheOutputFolderAreRefused() throws Exception {
        File out = folder.newFolder();
        IOException refused = assertThrows(IOException.class, () -> SelneTia.main(args("escape", out)));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("Segment path outside"));
        File run = out.listFiles()[0];
        // Saved under input/encrypted, ../outside.ts would land at input/outside.ts, so its
        // absence shows nothing was written.
        assertFalse(new File(run, "input/outside.ts").exists());

        // output/decrypted/../outside.ts would resolve here. With a file present, join cannot fail
        // for lack of one, so the refusal must come from the path check.
        Files.write(new File(run, "output/outside.ts").toPath(), TINY);
        ArrayList<String> names = new ArrayList<>(Collections.singletonList("../outside.ts"));
        refused = assertThrows(IOException.class, () -> FileJoiner.join(run.getPath(), names));
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("Segment path outside"));
    }

    @Test
    public void progressIsTheShareOfTheDurationDoneBeforeTheSegmentLoading() throws Exception {
        File out = folder.newFolder();
        // The download stops with FileNotFoundException when it reaches gone.ts.
        assertThrows(FileNotFoundException.class, () -> SelneTia.main(args("halt", out)));
        // Line one names the segment being loaded and line two the share of the duration already
        // done.
        List<String> progress = Files.readAllLines(out.listFiles()[0].toPath().resolve("progress.txt"));
        assertTrue(progress.get(0), progress.get(0).endsWith("/output/decrypted/gone.ts"));
        // a.ts and b.ts give 2.0 + 2.0 of 5.0 s, that is 0.8.
        assertEquals(0.8, Double.parseDouble(progress.get(1)), 1e-9);
    }

    @Test
    public void aShortReadKeepsOnlyTheBytesRead() throws Exception {
        File out = folder.newFolder();
        SelneTia.main(args("short", out));
        Path run = out.listFiles()[0].toPath();
        // 100 bytes are 112 once padded to whole AES blocks: one read shorter than the 8192-byte buffer.
        assertEquals(112, Files.size(run.resolve("input/encrypted/tiny.ts")));
        // Writing the whole read buffer instead of only the bytes read would leave extra bytes
        // after the 100 and break this equality.
        assertArrayEquals(TINY, Files.readAllBytes(run.resolve("output/decrypted/tiny.ts")));
    }

    @Test
    public void aTagBeforeTheStreamEntryOfTheMasterPlaylistIsPassedOver() throws Exception {
        File out = folder.newFolder();
        SelneTia.main(args("version", out));
        // The segment arrives decrypted only if the stream URI was found past the version tag.
        assertArrayEquals(TINY, Files.readAllBytes(out.listFiles()[0].toPath().resolve("output/decrypted/tiny.ts")));
    }

    @Test
    public void aFinishedDownloadResumedLoadsNothingAgain() throws Exception {
        // Only the URL in args() is used. The folder passed with it plays no part.
        M3U8URLLoader loader = new M3U8URLLoader(args("short", folder.getRoot())[0]);
        loader.setBasePath(folder.newFolder().getPath());
        SelneTia.Downloader downloader = new SelneTia.Downloader(loader);
        // Loads every segment of the short stream.
        downloader.startDownload();
        int served = host.timesServed("/hls/short/tiny.ts");
        // Once everything is done, the pending list must be empty, so the host's count for tiny.ts
        // stays the same.
        downloader.downloadPendingFiles();
        assertEquals(served, host.timesServed("/hls/short/tiny.ts"));
    }

    @Test
    public void aLoaderCreatedLaterLeavesTheFirstLoadersPlaylist() throws Exception {
        M3U8URLLoader first = new M3U8URLLoader(args("short", folder.getRoot())[0]);
        first.setBasePath(folder.newFolder().getPath());
        // Created and dropped without a download.
        new M3U8URLLoader(args("version", folder.getRoot())[0]);
        int served = host.timesServed("/hls/short/tiny.ts");
        new SelneTia.Downloader(first).startDownload();
        // If the later loader's playlist had replaced the first's, this download would fetch
        // version/tiny.ts and the count for short/tiny.ts would not rise.
        assertEquals(served + 1, host.timesServed("/hls/short/tiny.ts"));
    }
}
