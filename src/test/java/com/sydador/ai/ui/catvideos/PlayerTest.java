/*
 * Opens OnlinePlayerActivity the way the funda video list does and checks streaming, the play
 * list, the speed and quality dialogs, and resume positions. setUp gives each test a fresh MBA
 * user. openFromList clicks a row and starts the player with the intent the list launched. ready
 * moves the main looper clock until ExoPlayer reports it is ready with buffered data. Positions
 * pass through the DAO's video duration table and the server's videoMinutes list.
 */
package com.sydador.ai.ui.catvideos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.ui.topictest.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.catvideos.VideoScreens.list;
import static com.sydador.ai.ui.catvideos.VideoScreens.page;
import static com.sydador.ai.ui.catvideos.VideoScreens.section;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player as the video lists start it: it streams the list's HLS playlist from the stand-in
 * server (with no decoder here, the result is the player ready on that stream with its segments
 * loaded), shows the list's videos, changes speed and quality, keeps the position in
 * video_duration and resumes there; a YouTube link leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Set by setUp and used to look up this user's duration rows and server minutes.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
        userId = Screens.newUser("MBA", "Player");
    }

    /** The player opened on video index of the Reading section of the funda videos, as the list opens it. */
    private static OnlinePlayerActivity openFromList(int index) throws Exception {
        // Page 1, section 0 of the funda list is the Reading section, and the row index picks the
        // video within it.
        FundaVideosActivity funda = start(FundaVideosActivity.class, new Intent().putExtra("name", "Funda Book Videos")
                .putExtra("end_point", "/endpoints/MBA/sis/FundaBookVideos/"));
        click(row(list(section(page(funda, 1), 0)), index).findViewById(R.id.rl_main));
        return start(OnlinePlayerActivity.class, next(funda, OnlinePlayerActivity.class));
    }

    private static Player ready(OnlinePlayerActivity screen) throws Exception {
        Player player = ((PlayerView) screen.findViewById(R.id.simpleExoPlayerView)).getPlayer();
        // The player's own thread waits on the clock, which runs here only as the test moves it.
        TestHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Requiring buffered duration above zero as well as STATE_READY means segments were
            // fetched, not only the playlist.
            return player.getPlaybackState() == Player.STATE_READY && player.getTotalBufferedDuration() > 0;
        });
        return player;
    }

    private static String playing(Player player) {
        // The URI of the current media item is the stream being played, and it is compared with
        // the server address.
        return player.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    /**
     * Clicks every radio button in the latest dialog whose label matches exactly. If nothing
     * matches, the choice stays unchanged.
     */
    private static void choose(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup options = dialog.findViewById(R.id.speedRg);
        for (int i = 0; i < options.getChildCount(); i++) {
            RadioButton button = (RadioButton) options.getChildAt(i);
            if (button.getText().toString().equals(option)) {
                click(button);
            }
        }
    }

    @Test
    public void playerStreamsTheVideoShowsItsListAndChangesSpeedAndQuality() throws Exception {
        OnlinePlayerActivity screen = openFromList(0);
        Player player = ready(screen);
        String root = TestHost.startServer().rootUrl();
        assertEquals(root + "media/videos/reading-comprehension.m3u8", playing(player));
        // The playlist gives a duration of 4000 ms, the same total that is stored as "4000" in the
        // duration table.
        assertEquals(4000, player.getDuration());

        RecyclerView videos = screen.findViewById(R.id.playList);
        assertEquals(5, videos.getAdapter().getItemCount());
        click(row(videos, 1).findViewById(R.id.rl_main));
        assertEquals("Para jumbles", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString().trim());
        // ready is called again because choosing another video loads a new stream, which must also
        // reach READY.
        assertEquals(root + "media/videos/para-jumbles.m3u8", playing(ready(screen)));

        click(screen.findViewById(R.id.exo_speed));
        choose("2x");
        assertEquals(2f, player.getPlaybackParameters().speed, 0f);
        click(screen.findViewById(R.id.exo_quality));
        choose("240p");
        // Choosing 240p is expected to cap the track selector's video bitrate at 350000 bits per
        // second.
        assertEquals(350000, ((DefaultTrackSelector) ((SimpleExoPlayer) player).getTrackSelector()).getParameters().maxVideoBitrate);
    }

    @Test
    public void positionIsKeptForThePlayingVideoAndResumed() throws Exception {
        DAO dao = new DAO(RuntimeEnvironment.getApplication());
        String root = TestHost.startServer().rootUrl();
        String first = root + "media/videos/reading-comprehension.m3u8";
        OnlinePlayerActivity screen = openFromList(0);
        Player player = ready(screen);
        // The total is recorded as soon as the video loads, before any position is saved.
        assertEquals("4000", dao.isVideoPresentInDurationTable(first, userId).getTotalDur());

        // Pausing before the seek keeps the position at 2500 while the clock moves on a second.
        player.setPlayWhenReady(false);
        player.seekTo(2500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The server's videoMinutes list must receive an entry for this user naming the first
        // video. The first entry found for the user decides the result.
        TestHost.waitFor(() -> {
            for (JsonElement minute : TestHost.startServer().getData().list("videoMinutes")) {
                if (minute.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    return minute.getAsJsonObject().get("url").getAsString().equals(first);
                }
            }
            return false;
        });
        screen.onBackPressed();
        // Leaving the screen saves the current position as the resume value.
        assertEquals("2500", dao.isVideoPresentInDurationTable(first, userId).getResumeDur());

        OnlinePlayerActivity again = openFromList(0);
        // Reopening from the list starts playback at the stored 2500 ms.
        assertEquals(2500, ((PlayerView) again.findViewById(R.id.simpleExoPlayerView)).getPlayer().getCurrentPosition());

        // A video chosen from the play list: leaving it keeps its position, not the first video's.
        click(row(again.findViewById(R.id.playList), 1).findViewById(R.id.rl_main));
        Player second = ready(again);
        second.setPlayWhenReady(false);
        // 1000 differs from the first video's 2500, so a position saved under the wrong video
        // would show up in the final check.
        second.seekTo(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        again.onBackPressed();
        assertEquals("2500", dao.isVideoPresentInDurationTable(first, userId).getResumeDur());
    }

    @Test
    public void youtubeLinkOpensOutsideTheApp() {
        OnlinePlayerActivity screen = start(OnlinePlayerActivity.class, new Intent()
                .putExtra("URL", "https://www.youtube.com/watch?v=abc").putExtra("TITLE", "Guest lecture"));
        // The link is handed to another app as an ACTION_VIEW intent, and the player closes
        // itself.
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=abc", view.getDataString());
        assertTrue(screen.isFinishing());
    }
}
