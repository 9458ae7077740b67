/*
 * Pager adapter with a fixed two pages. It creates a fresh AnnouncementFragment for position 0 and
 * an EventsFragment for any other position, and it takes the tab titles from string resources
 * through the given Context.
 */
package com.sydador.ai.ui.notification;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.R;
import com.sydador.ai.ui.notification.annuncement.AnnouncementFragment;
import com.sydador.ai.ui.notification.event.EventsFragment;

public class NotificationAdapter extends FragmentPagerAdapter {
    private Context mContext;

    public NotificationAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions are limited to 0 and 1 by getCount, so the else branch in practice means
        // position 1.
        if (position == 0) {
            return new AnnouncementFragment();
        } else {
            return new EventsFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.txt_notification_tab_1);
            case 1:
                return mContext.getString(R.string.txt_notification_tab_2);
            // Positions past 1 have no title.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
