/*
 * Lists two games, GK Ninja and Vocab Ninja, in a vertical RecyclerView, and opens GKNinjaActivity
 * for either one with the tapped label as RANK_NAME. Before opening, each tap checks a stored
 * preference for that game and shows a "coming soon" snackbar instead when the value is
 * "disabled". Views are bound in onCreateView and released in onDestroyView. setUpAdapter needs
 * the mOptionsList created by initVariables.
 */
package com.sydador.ai.ui.main.games;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.gkninja.GKNinjaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's games tab: the games on offer, each opening its game screen (GKNinjaActivity
 * with its RANK_NAME) unless the feature switches stored at login say the game is off.
 */
public class GamesFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    private Unbinder unbinder;
    private List<String> mOptionsList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText(getString(R.string.txt_games));
        tvSubTitle.setVisibility(View.GONE);
        tvDescription.setText(getString(R.string.txt_games_description));
        setUpAdapter();
    }

    @Override
    public void initVariables() {
        mOptionsList = new ArrayList<>();
    }

    @Override
    public void setListeners() {

    }

    private void setUpAdapter() {
        // Clearing the list first keeps it at exactly two entries if the adapter is set up again.
        mOptionsList.clear();
        mOptionsList.add("GK Ninja");
        mOptionsList.add("Vocab Ninja");
        SimpleOptionsListAdapter adapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                DataManager dataManager = new DataManager(getActivity());
                // Matching uses a substring of the label, and only the exact stored value
                // "disabled" blocks a game; for example, tapping position 1 ("Vocab Ninja") while
                // is_vocab_ninja_button_enabled holds "enabled" opens GKNinjaActivity with
                // RANK_NAME "Vocab Ninja".
                if (mOptionsList.get(position).contains("Vocab") && dataManager.getStringFromPreference("is_vocab_ninja_button_enabled").equals("disabled")) {
                    showSnackBar("Vocab Ninja coming soon!");
                } else if (mOptionsList.get(position).contains("GK") && dataManager.getStringFromPreference("is_gk_ninja_button_enabled").equals("disabled")) {
                    showSnackBar("GK Ninja coming soon!");
                } else {
                    Intent intent = new Intent(getActivity(), GKNinjaActivity.class);
                    intent.putExtra("RANK_NAME", mOptionsList.get(position));
                    startActivity(intent);
                }
            }
        });
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, so nothing may use them until the view is created
        // again.
        unbinder.unbind();
    }
}
