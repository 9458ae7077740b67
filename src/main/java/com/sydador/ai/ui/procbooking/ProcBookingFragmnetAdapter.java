/*
 * Builds the five booking pages for a view pager, each a new fragment with an empty argument
 * bundle. Position 0 to 3 map to booking home, rules, book test and my bookings, and any other
 * position returns the contact page. getCount fixes the pages at five, and getPageTitle returns
 * the matching title, or null outside 0 to 4.
 */
package com.sydador.ai.ui.procbooking;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.procbooking.bookingpage.BookingPageFragment;
import com.sydador.ai.ui.procbooking.bookingrule.BookingRuleFragment;
import com.sydador.ai.ui.procbooking.booktest.BookTestFragment;
import com.sydador.ai.ui.procbooking.contactus.ConatctUsFragment;
import com.sydador.ai.ui.procbooking.mybooking.MyBookingFragment;

public class ProcBookingFragmnetAdapter extends FragmentPagerAdapter {
    /**
     * Stored from the constructor; none of the methods here read it.
     */
    private Context mContext;

    public ProcBookingFragmnetAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    // This determines the fragment for each tab
    @Override
    public Fragment getItem(int position) {
        // Each page gets its own new empty bundle, so no data is passed to it from here.
        Bundle bundle = new Bundle();
        if (position == 0) {
            BookingPageFragment bookingPageFragment = new BookingPageFragment();
            bookingPageFragment.setArguments(bundle);
            return bookingPageFragment;
        } else if (position == 1) {
            BookingRuleFragment bookingRuleFragment = new BookingRuleFragment();
            bookingRuleFragment.setArguments(bundle);
            return bookingRuleFragment;
        } else if (position == 2) {
            BookTestFragment bookTestFragment = new BookTestFragment();
            bookTestFragment.setArguments(bundle);
            return bookTestFragment;
        } else if (position == 3) {
            MyBookingFragment myBookingFragment = new MyBookingFragment();
            myBookingFragment.setArguments(bundle);
            return myBookingFragment;
        } else {
            ConatctUsFragment conatctUsFragment = new ConatctUsFragment();
            conatctUsFragment.setArguments(bundle);
            return conatctUsFragment;
        }

    }


    // This determines the number of tabs
    @Override
    public int getCount() {
        // Must match the number of branches in getItem and the cases in getPageTitle, or pages and
        // titles fall out of step.
        return 5;
    }

    // This determines the title for each tab
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:

                return "Booking Home";
            case 1:
                return "Rules of Booking";

            case 2:
                return "Book My Test";
            case 3:
                return "My Bookings";
            case 4:
                return "Contact Us";
            default:
                return null;
        }
    }

}
