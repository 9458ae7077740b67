package com.sydador.ai.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;

import org.robolectric.RuntimeEnvironment;

/**
 * What the services tests do as a user: log in as a user of the stand-in's data, move to a tab
 * once the tabs are there, and read a view's text.
 */
public final class ServiceScreens {

    private ServiceScreens() {
    }

    /** The preferences the login of this user of users.json leaves. */
    public static void login(String userId) throws Exception {
        JsonObject user = TestHost.startServer().getData().findUser(userId);
        JsonObject product = TestHost.startServer().getData().findProduct(user.get("prodCat").getAsString());
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("user_password", user.get("password").getAsString());
        prefs.saveStringInPreference("prod_id", product.get("prodId").getAsString());
        prefs.saveStringInPreference("prod_cat", product.get("prodCat").getAsString());
        prefs.saveStringInPreference("prod_direct", product.get("directory").getAsString());
    }

    /** Moves to the tab at index, once the tabs are built, and gives its view. */
    public static View tab(FragmentActivity activity, int index) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index, false);
        // The tag FragmentPagerAdapter gives the page's fragment.
        String tag = "android:switcher:" + R.id.viewPager + ":" + index;
        TestHost.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The view's text once the answer has filled it. */
    public static String shown(View parent, int id) throws Exception {
        TestHost.waitFor(() -> !text(parent, id).isEmpty());
        return text(parent, id);
    }
}
