/*
 * Covers offline videos end to end under Robolectric. Downloads are added to BaseApplication's
 * ExoPlayer download manager with their details saved through AppUtils, and their state is tracked
 * while the test moves the main looper clock by hand. DownloadedFilesActivity's rows and bottom
 * sheet are then driven to resume and delete downloads. Home is started with a stored list of
 * details to see which expired entries it drops. The last test writes an AES-encrypted file and an
 * offline_video row, starts the player, and waits for the decrypted copy.
 */
package com.sydador.ai.ui.catvideos;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.util.MimeTypes;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.OffineVideoListModel;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.HomeShellTest;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.catvideos.VideoScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Offline videos: downloads made through BaseApplication's ExoPlayer download manager, listed with
 * their progress by DownloadedFilesActivity and paused, resumed and deleted from it; home's removal
 * of those whose time has passed; and the player's offline branch, which decrypts a completed
 * offline_video row's file and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineVideosTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
        // The download manager waits for a network with checked internet access, as on a device.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** A download as the app makes one: its request (id = address) and its details for the list. */
    private static String download(String file, String name, boolean paused) throws Exception {
        // The same address serves as the request id, the request URI and the details' videoUrl, so
        // the download and its details share one key.
        String url = TestHost.startServer().rootUrl() + "media/videos/" + file;
        // New details are appended to the stored array, so downloads added earlier in the same
        // test keep their entries.
        JSONArray details = AppUtils.getArrayList(RuntimeEnvironment.getApplication());
        details.put(new JSONObject().put("videoName", name).put("videoUrl", url).put("duration", "4000")
                .put("createdOn", "10/05/2024 10:00:00").put("videoBannerUrl", "").toString());
        AppUtils.saveArrayList(details, RuntimeEnvironment.getApplication());
        DownloadRequest request = new DownloadRequest.Builder(url, Uri.parse(url)).setMimeType(MimeTypes.APPLICATION_M3U8).build();
        // The second argument is ExoPlayer's stop reason: 0 lets the download run at once, while 1
        // adds it stopped, so the list offers resume rather than pause for it.
        BaseApplication.getInstance().getDownloadManager().addDownload(request, paused ? 1 : 0);
        return url;
    }

    /**
     * Reads the tracker's map, which is keyed by the download's URI. A null result means the
     * tracker no longer holds that download, as after deletion.
     */
    private static Download tracked(String url) {
        return BaseApplication.getInstance().getDownloadTracker().downloads.get(Uri.parse(url));
    }

    /** Waits, moving the clock on (the list refreshes each second), until the download is in this state. */
    private static void waitForState(String url, int state) throws Exception {
        TestHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tracked(url) != null && tracked(url).state == state;
        });
        // Once the state is reached, one more second passes so that the list's refresh has shown
        // it before the caller reads a row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static View rowOf(DownloadedFilesActivity screen, String name) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler_view_downloaded_video);
        // Rows are found by title because this test does not fix the list order. A missing title
        // fails the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(row(list, i), R.id.tv_video_title).equals(name)) {
                return row(list, i);
            }
        }
        throw new AssertionError("No row " + name);
    }

    private static boolean shown(Dialog sheet, int id) {
        return sheet.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void downloadsAreListedWithProgressAndPausedOnesResumeAndDeleteRemoves() throws Exception {
        String percentages = download("percentages.m3u8", "Percentages", false);
        String algebra = download("algebra.m3u8", "Linear equations", true);
        // Percentages starts unpaused, so it is awaited to completion before the screen opens,
        // while Linear equations stays stopped.
        waitForState(percentages, Download.STATE_COMPLETED);
        DownloadedFilesActivity screen = start(DownloadedFilesActivity.class, new android.content.Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(text(rowOf(screen, "Percentages"), R.id.tv_percent).startsWith("100%"));

        click(rowOf(screen, "Linear equations"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(shown(sheet, R.id.ll_resume_download));
        assertFalse(shown(sheet, R.id.ll_pause_download));
        // Resuming clears the stop reason, and the download then runs to completion.
        click(sheet.findViewById(R.id.ll_resume_download));
        waitForState(algebra, Download.STATE_COMPLETED);
        assertTrue(text(rowOf(screen, "Linear equations"), R.id.tv_percent).startsWith("100%"));

        click(rowOf(screen, "Percentages"));
        sheet = ShadowDialog.getLatestDialog();
        // A completed download's sheet shows none of resume, pause or start, which leaves delete
        // as the action.
        assertFalse(shown(sheet, R.id.ll_resume_download) || shown(sheet, R.id.ll_pause_download) || shown(sheet, R.id.ll_start_download));
        click(sheet.findViewById(R.id.ll_delete_download));
        // Deletion is finished when the tracker no longer knows the address. The other download
        // must still be in the completed state.
        TestHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tracked(percentages) == null;
        });
        assertEquals(Download.STATE_COMPLETED, tracked(algebra).state);
    }

    @Test
    public void homeRemovesTheDownloadsWhoseTimeHasPassedInTheAfternoonToo() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is now two in the afternoon.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        try {
            SimpleDateFormat stamp = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            JSONArray details = new JSONArray();
            // Creates one entry stamped an hour ago and one an hour ahead, both in 24-hour form,
            // so near 14:00 the stamps carry afternoon hours such as 13 and 15.
            for (int hours : new int[]{-1, 1}) {
                details.put(new JSONObject().put("videoName", "In " + hours + " h").put("videoUrl", "https://media.example/" + hours + ".m3u8")
                        .put("createdOn", stamp.format(new Date(System.currentTimeMillis() + hours * 3600000L))).toString());
            }
            AppUtils.saveArrayList(details, RuntimeEnvironment.getApplication());
            // Only the entry stamped an hour ago is expected to be removed when home starts with
            // this saved list and flag.
            new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("is_offline_array_created", "1");
            HomeShellTest.login("1001");
            start(HomeActivity.class, new android.content.Intent());

            JSONArray left = AppUtils.getArrayList(RuntimeEnvironment.getApplication());
            assertEquals(1, left.length());
            assertEquals("In 1 h", new JSONObject(left.getString(0)).getString("videoName"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void completedOfflineCopyIsDecryptedAndPlayed() throws Exception {
        String userId = Screens.newUser("MBA", "Offline");
        // A 16-byte ASCII key gives AES-128, and the 32 hex digits of the IV decode to the 16
        // bytes that CBC needs.
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        String iv = "000102030405060708090a0b0c0d0e0f";
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(org.apache.commons.codec.binary.Hex.decodeHex(iv)));
        // The file sits in a folder named by the row's random key, and the decrypted copy is
        // expected to appear beside it.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offline/x1");
        folder.mkdirs();
        File encrypted = new File(folder, "index.ts");
        Files.write(encrypted.toPath(), cipher.doFinal("the lesson's frames".getBytes(StandardCharsets.UTF_8)));
        StringBuilder keyText = new StringBuilder();
        // The row stores the key as each byte's decimal value separated by single spaces; for
        // example, the character 0 becomes 48.
        for (byte b : key) {
            keyText.append(keyText.length() == 0 ? "" : " ").append(b);
        }
        String url = TestHost.startServer().rootUrl() + "media/videos/algebra.m3u8";
        OffineVideoListModel row = new OffineVideoListModel();
        row.setName("Linear equations");
        row.setCourseName("MBA");
        row.setRandomKey("x1");
        row.setFileAddress(encrypted.getPath());
        row.setExpiryTime("17/05/2024 10:00:00");
        row.setKey(keyText.toString());
        row.setIvKey(iv);
        // The row is marked complete with T and 100.0 percent, and the test expects the player to
        // take its offline branch for this URL and user.
        row.setIsComplete("T");
        row.setUserId(userId);
        row.setPercentage("100.0");
        row.setUrl(url);
        row.setSpaceRequired("1");
        new DAO(RuntimeEnvironment.getApplication()).insertOfflineVideo(Collections.singletonList(row));
        // Registers external storage statistics so that a free-space lookup has values to read.
        // The row asks for a space of 1.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);

        OnlinePlayerActivity player = start(OnlinePlayerActivity.class, new android.content.Intent()
                .putExtra("URL", url).putExtra("TITLE", "Linear equations"));
        File decrypted = new File(folder, "index_output_decrypt.ts");
        // The plaintext is 19 bytes in UTF-8, so a length of 19 means the whole file was decrypted
        // and the padding removed.
        TestHost.waitFor(() -> decrypted.exists() && decrypted.length() == 19);
        assertEquals("the lesson's frames", new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.UTF_8));
        assertEquals(View.VISIBLE, ((VideoView) player.findViewById(R.id.vdw)).getVisibility());
        assertEquals("Expiring On: 17/05/2024 10:00:00", ((TextView) player.findViewById(R.id.tv_3)).getText().toString());
    }
}
