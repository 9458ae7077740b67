package com.sydador.ai.ui.catvideos;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;

/**
 * What the video tests read off the screens: the tabs of a tabbed list, a tab's page, a section
 * of a page and a text of a row.
 */
final class VideoScreens {

    private VideoScreens() {
    }

    /** The tab titles, once the list has come, joined by "|". */
    static String tabs(FragmentActivity activity, int pagerId) throws Exception {
        ViewPager pager = activity.findViewById(pagerId);
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : "|").append(pager.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    /** The view of tab index of the videos pager, once it is there. */
    static View page(FragmentActivity activity, int index) throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_videos);
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index);
        pager.setCurrentItem(index);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        TestHost.waitFor(() -> adapter.getItem(index).getView() != null);
        return adapter.getItem(index).getView();
    }

    /** Section index of a page: its label and list (view_dynamic_video_list_item). */
    static View section(View page, int index) throws Exception {
        ViewGroup sections = page.findViewById(R.id.addDynamicView);
        TestHost.waitFor(() -> sections.getChildCount() > index);
        return sections.getChildAt(index);
    }

    static RecyclerView list(View section) {
        return section.findViewById(R.id.listOfTest);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
