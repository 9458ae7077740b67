/*
 * Shows a vertical list of mock tests passed in through the fragment's arguments, or a no-result
 * message when that list is empty. onCreateView inflates the layout, binds the list and message
 * views with ButterKnife, reads the list stored under "LIST", and attaches a WriteMocksAdapter.
 * The adapter's click callback opens WriteMocksInstructionActivity for the tapped item. The
 * Unbinder returned by the bind is released in onDestroyView, so views are bound and cleared once
 * per view lifetime.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;

import java.util.ArrayList;
import java.util.List;

public class NonCatMocksFragment extends BaseFragment  {

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the view fields set during binding.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;

    private String message ;
    /**
     * Replaced by the argument list in onCreateView; the click callback indexes into this field,
     * so a position maps to the same list the adapter shows.
     */
    private List<MockTestModel> mockList = new ArrayList<>();
    private WriteMocksAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recyclerview_only_2, container, false);
        unbinder = ButterKnife.bind(this,v);
        // Expects a serializable List<MockTestModel> under the "LIST" key; the cast is unchecked.
        mockList = (List<MockTestModel>) getArguments().getSerializable("LIST");
        // With an empty list, no adapter or layout manager is set; the recycler is hidden and
        // noResult is shown instead.
        if (mockList.size() > 0){
            mAdapter = new WriteMocksAdapter(getContext(),mockList,"",new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                        Intent intent = new Intent(getActivity(), WriteMocksInstructionActivity.class);
                        // URL and ENCOD_ID get the same value: the item URL followed by "?qset="
                        // and the item's qset, so url "u" with qset "7" gives "u?qset=7".
                        intent.putExtra("URL",mockList.get(position).getUrl()+"?qset="+mockList.get(position).getQset());
                        intent.putExtra("LEVEL","");
                        intent.putExtra("TEST_TOPIC","Mock Test");
                        intent.putExtra("QSET",mockList.get(position).getQset());
                        intent.putExtra("TEST_TYPE","");
                        intent.putExtra("TEST_NAME",mockList.get(position).getMock());
                        intent.putExtra("ENCOD_ID",mockList.get(position).getUrl()+"?qset="+mockList.get(position).getQset());
                        getActivity().startActivity(intent);
                }
            });
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }else {
            recyclerView.setVisibility(View.GONE);
            noResult.setVisibility(View.VISIBLE);
        }

        return v;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base class teardown, so they don't outlive the
        // destroyed view.
        unbinder.unbind();
    }
}
