/*
 * Starts the development page directly through Robolectric, without the test server, and checks
 * two things: that its image follows the TYPE extra, and that its back button finishes it.
 */
package com.sydador.ai.ui.splash;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sydador.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The under-construction / under-maintenance page that screens open with extra TYPE.
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopmentPageActivityTest {

    private DevelopmentPageActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DevelopmentPageActivity.class);
        intent.putExtra("TYPE", type);
        // setup() takes the activity through create, start and resume, so its views and image are
        // in place when the test reads them.
        return Robolectric.buildActivity(DevelopmentPageActivity.class, intent).setup().get();
    }

    private int shownImage(DevelopmentPageActivity activity) {
        ImageView image = activity.findViewById(R.id.image);
        // getCreatedFromResId gives the drawable resource the image was loaded from, which can
        // then be compared with the R.drawable ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void typeOneShowsConstructionAndOtherTypesMaintenance() {
        assertEquals(R.drawable.under_constr, shownImage(start("1")));
        // "2" is the only non-"1" value checked here.
        assertEquals(R.drawable.under_mainta, shownImage(start("2")));
    }

    @Test
    public void backButtonClosesThePage() {
        DevelopmentPageActivity activity = start("1");
        activity.findViewById(R.id.iv_back).performClick();
        // The click calls finish, which isFinishing reports before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }
}
