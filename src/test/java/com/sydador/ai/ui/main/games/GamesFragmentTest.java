/*
 * The test hosts a GamesFragment in a DevelopmentPageActivity, committing it synchronously so that
 * its list exists at once. Before the fragment is made, the test stores a disabled switch for
 * Vocab Ninja. A tap on that game then starts no screen, while GK Ninja opens its game screen with
 * its name as RANK_NAME.
 */
package com.sydador.ai.ui.main.games;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.gkninja.GKNinjaActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.topictest.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's games tab, hosted as a page of an app screen: its games open their game screen
 * unless the feature switches stored at login turn the game off.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesFragmentTest {

    @Test
    public void eachGameOpensItsScreenWhileSwitchedOn() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
        Screens.newUser("MBA", "Games");
        // The switch is written before the fragment is created, so the list reads it as disabled.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("is_vocab_ninja_button_enabled", "disabled");
        DevelopmentPageActivity host = start(DevelopmentPageActivity.class, new Intent().putExtra("TYPE", "1"));
        GamesFragment games = new GamesFragment();
        // commitNow attaches the fragment synchronously, so getView is ready on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, games).commitNow();
        RecyclerView list = games.getView().findViewById(R.id.rv_options);

        View vocab = row(list, 1).findViewById(R.id.tv_option_name);
        assertEquals("Vocab Ninja", ((TextView) vocab).getText().toString());
        click(vocab);
        // Tapping the switched-off game starts no screen at all.
        assertNull(shadowOf(host).getNextStartedActivity());
        click(row(list, 0).findViewById(R.id.tv_option_name));
        assertEquals("GK Ninja", next(host, GKNinjaActivity.class).getStringExtra("RANK_NAME"));
    }
}
