/*
 * Shows one list of payment details in a single RecyclerView, choosing the adapter from the "TYPE"
 * argument and the rows from the "DATA" parcelable list. For receipt lists, a click on a receipt
 * id builds a login URL into the shared url field and opens mDialo. Confirming that dialog opens
 * url in an external viewer. The click path relies on initVariables having created mDialo first.
 * onDestroyView releases the ButterKnife bindings made in onCreateView.
 */
package com.sydador.ai.ui.paymentdetails.payonline;

import android.content.Intent;
import android.net.Uri;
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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.PaymentDetailListModel;

import java.util.ArrayList;

import org.json.JSONException;

public class PayOnlineFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private PayOnlineAdapter mAdapter;
    /**
     * Created in initVariables and reused for every receipt click.
     */
    private ExternalWebsiteDialog mDialo;
    /**
     * Written by the receipt click handler just before the dialog is shown, and read when the
     * dialog's positive button is pressed.
     */
    private String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both arguments are read without defaults, so the caller must supply "DATA" and "TYPE".
        ArrayList<PaymentDetailListModel> mList = getArguments().getParcelableArrayList("DATA");
        String type = getArguments().getString("TYPE");
        // An empty list only reveals noResult. A non-empty list whose type is not one of the three
        // names below gets no adapter and leaves noResult hidden.
        if (mList.size() > 0) {
            // String matches are exact and case-sensitive: "PDC", "RECEIPT" and "PAY_ONLINE".
            if (type.equals("PDC")) {
                PDCAdapter adapter = new PDCAdapter(mList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else if (type.equals("RECEIPT")) {
                ReciptAdapter adapter = new ReciptAdapter(mList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try {
                            // Every occurrence of MAIN_BASE_URL is stripped from the receipt link,
                            // leaving a relative target. For example, MAIN_BASE_URL + "r/7"
                            // becomes "r/7", which gives url = MAIN_BASE_URL +
                            // "endpoints/silentLogin/?userId=" + the stored user_id +
                            // "&targetURL=r/7".
                            String url1 = mList.get(position).getJsonObject().getString("receiptIdLinkURL").replace(NetworkConstants.MAIN_BASE_URL,"");
                            url = NetworkConstants.MAIN_BASE_URL+"endpoints/silentLogin/?userId="+new DataManager(getActivity()).getStringFromPreference("user_id")+"&targetURL="+url1;
                            // url is set on the line above before the dialog appears, so the
                            // positive button always uses the link of the last clicked receipt.
                            mDialo.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            } else if (type.equals("PAY_ONLINE")) {
                PayOnlineAdapter adapter = new PayOnlineAdapter(mList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }

        } else {
            noResult.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the recyclerView and noResult fields; calling it twice throws from the binding
        // class.
        unbinder.unbind();
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initVariables() {
        // Both buttons cancel the dialog first. The positive path then hands url to any app that
        // handles ACTION_VIEW.
        mDialo = new ExternalWebsiteDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });
    }
}
