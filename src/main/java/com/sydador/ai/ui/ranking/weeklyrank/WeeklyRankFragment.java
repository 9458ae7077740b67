/*
 * Shows a weekly ranking as a vertical list with a footer text, both taken from the fragment's
 * arguments. onCreateView inflates fragment_rank and binds its views. It then puts the "MESSAGE"
 * string into the footer and hands the "LIST" value to WeeklyRankAdapter behind a vertical
 * LinearLayoutManager. The binding made in onCreateView is released in onDestroyView, so the bound
 * view fields are usable only between those two calls. Row clicks reach a listener with an empty
 * body.
 */
package com.sydador.ai.ui.ranking.weeklyrank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class WeeklyRankFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the binding returned in onCreateView; its unbind in onDestroyView sets recyclerView
     * and messageFooter back to null.
     */
    Unbinder unbinder;

    private WeeklyRankAdapter mAdapter;

    private List<WeeklyRankModel> rankList;

    @BindView(R.id.messageFooter)
    TextView messageFooter;

    private String message;

    public WeeklyRankFragment() {

    }

    @Override
    public void initVariables() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding must come before the footer and list setup, because messageFooter and
        // recyclerView are null until it runs.
        unbinder = ButterKnife.bind(this, view);

        // Both values come from the arguments Bundle given to this fragment by whoever creates it,
        // under the keys "MESSAGE" and "LIST".
        message = getArguments().getString("MESSAGE");
        messageFooter.setText(message);

        rankList = new ArrayList<>();
        rankList = (List<WeeklyRankModel>) getArguments().getSerializable("LIST");

        // The adapter gets the list instance read from the arguments, so the rows are exactly what
        // the arguments carried.
        mAdapter = new WeeklyRankAdapter(getContext(), rankList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once the fragment's view is gone; calling it a second time on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }
}
