/*
 * Inflates the same recyclerview-only layout as the announcement screen and binds its RecyclerView
 * with Butter Knife. It then fills a fresh list of AnnouncementModel with four fixed entries. The
 * bindings are released when the view is destroyed.
 */
package com.sydador.ai.ui.notification.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.notification.annuncement.AnnouncementAdapter;
import com.sydador.ai.ui.notification.annuncement.AnnouncementModel;

import java.util.ArrayList;
import java.util.List;

public class EventsFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    private AnnouncementAdapter mAdapter;
    /**
     * A new list is created on every onCreateView before filling, so a recreated view holds four
     * entries, not a growing number of duplicates.
     */
    private List<AnnouncementModel> announcementModelList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        announcementModelList = new ArrayList<>();
        // Must follow the list creation above, because createDummyContent adds to
        // announcementModelList and would fail on null.
        createDummyContent();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this assumes onCreateView ran and returned a
        // view.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    /**
     * Adds four hard-coded AnnouncementModel entries in a fixed order, each built with five string
     * arguments.
     */
    private void createDummyContent() {
        AnnouncementModel events = new AnnouncementModel("READ","", "LAW",
                "Learn how to crack LAW exam in few steps!", "12:30 am");
        AnnouncementModel events1 = new AnnouncementModel("READ","", "SBI Clerk",
                "SBI Clerk Exam Results announced. SBI has announced the " +
                        "result of exams held on 08/03/2018.", "9:30 am");
        AnnouncementModel events2 = new AnnouncementModel("VIEW", "","LAW", "LAW 2019 Result declared!",
                "Yesterday 12:30 am");
        AnnouncementModel events3 = new AnnouncementModel("PLAY", "","Vocab Ninja Score", "Vocab Ninja; " +
                "You have been displaced to number 2 by James", "12/05/2019 9:30 am");
        announcementModelList.add(events);
        announcementModelList.add(events1);
        announcementModelList.add(events2);
        announcementModelList.add(events3);
    }
}
