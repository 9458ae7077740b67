/*
 * Builds the tests tab: a banner pager and description text parsed from the two JSON strings the
 * presenter returns, then a menu of test options chosen by the stored "prod_cat" category. Tapping
 * a row either starts a test screen directly or opens a bottom sheet listing topics, sections,
 * mocks or online tests. The lists behind those sheets are requested through TestsPresenter on
 * first use and cached in fields. The responses come back through handleTopicList and
 * handleWriteMockList, which parse the JSON, fill the cached lists and open the matching sheet. A
 * row position means different things per category, so the arrays picked in setUpAdapter and the
 * switch in its click handler must stay in step.
 */
package com.sydador.ai.ui.main.tests;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.adapter.BottomDialogOptionsAdapter_TopicTest;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.BottomDialogHeaderOptionsAdapter;
import com.sydador.ai.dialogs.WarningDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockListItem;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.examinformation.FinancialTermsActivity;
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapter;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.main.home.WeeklyTestActivity;
import com.sydador.ai.ui.mockanalysis.MockAnalysis;
import com.sydador.ai.ui.noncatmocksanalysis.NonCATMockAnalysis;
import com.sydador.ai.ui.procbooking.ProcBooking;
import com.sydador.ai.ui.schedules.ScheduleActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestActivity;
import com.sydador.ai.ui.sectionaltest.SingleSectionActivity;
import com.sydador.ai.ui.strengthfinder.StrengthFinder;
import com.sydador.ai.ui.topictest.GRETopicTestActivity;
import com.sydador.ai.ui.topictest.TopicTestActivity;
import com.sydador.ai.ui.writemocks.SectionTestGRE;
import com.sydador.ai.ui.writemocks.WriteMocks;
import com.sydador.ai.ui.writemocks.WriteMocksCivil;
import com.sydador.ai.ui.writemocks.WriteMocksEngg;
import com.sydador.ai.ui.writemocks.WriteMocksGMAT;
import com.sydador.ai.ui.writemocks.WriteMocksRBI;
import com.sydador.ai.ui.writemocks.WriteMocksSingle;
import com.sydador.ai.ui.writemocks.WriteMocksSingleCA;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestsFragment extends BaseFragment implements TestsView {

    /**
     * Toggled only by showProgressBar and hideProgressBar, which check isFragmentAdded first, so
     * presenter callbacks that arrive late do not touch it.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    /**
     * Top-level menu of test options; its rows come from a string array chosen by category in
     * setUpAdapter.
     */
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    private SimpleOptionsListAdapter mOptionsAdapter;
    private List<String> mOptionsList;
    private MaterialShowcaseSequence sequence;
    private Unbinder unbinder;
    private List<String> mockListUrls = new ArrayList<>();
    private TestsPresenter mPresenter;


    /**
     * topicTestList holds topic entries sorted by their numeric order value, and sectionTestList
     * holds section names sorted by key. Both act as caches: a click shows the sheet from the list
     * when it is non-empty and asks the presenter otherwise. The order matters, because a row's
     * index in the sorted list is what is sent on as POS.
     */
    private ArrayList<TopicTestSubjectOrderListModel> topicTestList, sectionTestList;
    /**
     * secOptionsList is cleared and refilled with the same two MBA sectional choices each time
     * that sheet opens.
     */
    private List<String> topicTestList_Strin, secOptionsList;
    /**
     * Each holds the JSON object most recently parsed by the response handlers and is overwritten
     * on every response.
     */
    private JSONObject topicTestData, writeMockData;
    /**
     * The sheet listeners below use a local BottomSheetDialog that is also named dialog, and that
     * local shadows this field.
     */
    private WarningDialog dialog;
    /**
     * Shared by the mock-test and online-test sheets. Filled only by handleWriteMockList, which
     * replaces its contents on each response and empties it when parsing fails.
     */
    private List<MockListItem> mockList;


    /**
     * Inflates the layout and binds the annotated views. The presenter is created here, so that a
     * new view gets a fresh presenter that reports back through the TestsView methods of this
     * class.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings; no bound field may be
        // used before this call or after that release.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new TestsPresenter(this);

        return view;
    }

    /**
     * setData runs before setUpAdapter because setUpAdapter then hides the subtitle and replaces
     * the placeholder description whenever the content JSON is present. Reversing the two calls
     * would bring the placeholder text back.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
        setUpAdapter();
    }

    /**
     * setUpAdapter and every click handler use these lists without null checks, so this must have
     * run before onViewCreated.
     */
    @Override
    public void initVariables() {
        mOptionsList = new ArrayList<>();
        topicTestList = new ArrayList<>();
        sectionTestList = new ArrayList<>();
        mockList = new ArrayList<>();
        secOptionsList = new ArrayList<>();
    }

    @Override
    public void setListeners() {

    }

    /**
     * Puts placeholder strings into the header views. Without an attached fragment getString
     * cannot resolve resources, so the whole step is skipped in that case.
     */
    private void setData() {
        if (isFragmentAdded()) {
            tvTitle.setText(getString(R.string.txt_test));
            tvSubTitle.setText(getString(R.string.dummy_title));
            tvDescription.setText(getString(R.string.dummy_description));
        }
    }

    /**
     * The isShown check leaves the bar alone when it is already visible, so repeated calls are
     * harmless.
     */
    @Override
    public void showProgressBar() {
        if (isFragmentAdded() && !progressBar.isShown()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressBar() {
        if (isFragmentAdded() && progressBar.isShown()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the banner pager, the description and the options menu, and wires up the menu clicks.
     * getBannerImage returns a pair of JSON strings: index 0 holds the banner URLs and index 1
     * holds the content lines. A null entry skips that part and leaves the matching views as they
     * were.
     */
    public void setUpAdapter() {

        String[] s = mPresenter.getBannerImage();
        String bannerJson = s[0];
        String contentJson = s[1];

        if (bannerJson != null) {
            List<String> bannerImage = new ArrayList<>();
            try {
                JSONObject jsonObject_data = new JSONObject(bannerJson);
                JSONArray jsonArray_data = jsonObject_data.getJSONArray("testBannerURL");
                // If the array breaks off partway through, the images collected before the
                // JSONException are still handed to the pager.
                for (int i = 0; i < jsonArray_data.length(); i++) {
                    bannerImage.add(jsonArray_data.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BannerPagerAdapter_String adapter_Platform = new BannerPagerAdapter_String(bannerImage);
            vpBanner.setAdapter(adapter_Platform);
            // The dots appear only when there is more than one image, for example two URLs show
            // dots and one URL hides them. The indicator is linked to the pager in both cases.
            if (bannerImage.size() > 1)
                dotsIndicator.setVisibility(View.VISIBLE);
            else
                dotsIndicator.setVisibility(View.GONE);
            dotsIndicator.setViewPager(vpBanner);
        }

        tvSubTitle.setVisibility(View.GONE);

        if (contentJson != null) {
            try {
                JSONObject result = new JSONObject(contentJson);
                JSONArray jContentArray = result.getJSONArray("TestsContent");
                String description = "";
                // Every line is followed by a newline, so ["a","b"] becomes "a\nb\n", with a
                // trailing newline on the last line.
                for (int j = 0; j < jContentArray.length(); j++) {
                    description += jContentArray.getString(j) + "\n";
                }
                tvDescription.setText(description);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // The list is cleared first so that a second call of setUpAdapter does not repeat the
        // rows.
        mOptionsList.clear();

        // Each comparison builds a new DataManager and reads the preference again. CA shares the
        // ENGG/MEDICAL/CS array, CLASS-8 to CLASS-12 get the online-tests array, and every other
        // category, such as MBA, RBI or SSC, falls through to arr_tests_options.
        if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CS"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options_engg)));
        else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CA"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options_engg)));
        else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CIVIL_SERVICE"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options_civil)));
        else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("PG_ENGG"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options_gate)));
        else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("GMAT"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options_gmat)));
        else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("GRE"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options_gre)));
        else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-8") ||
                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-9") ||
                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-10") ||
                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-11") ||
                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-12"))
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.online_tests_options)));
        else
            mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_tests_options)));


        // Clicks arrive as row positions only. The meaning of each position is decided here by the
        // same category value that chose the row labels above.
        mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Only positions 0 to 3 are handled; a tap on any further row does nothing.
                switch (position) {
                    case 0:
                        // Row 0 starts a screen directly for most categories. CIVIL_SERVICE and
                        // CLASS-8 to CLASS-12 instead use the shared mockList, and every category
                        // not named here uses the topic list.
                        if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CA") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CS")) {
                            Intent intent = new Intent(getActivity(), TopicTestActivity.class);
                            intent.putExtra("SOURCE", "Chapter");
                            intent.putExtra("POS", "0");
                            startActivity(intent);
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("PG_ENGG")) {
                            startActivity(new Intent(getActivity(), WeeklyTestActivity.class).putExtra("TYPE", "TOPIC"));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("FinSchool")) {
                            startActivity(new Intent(getActivity(), WeeklyTestActivity.class).putExtra("TYPE", "TOPIC_FRM"));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("GMAT")) {
                            startActivity(new Intent(getActivity(), WriteMocksGMAT.class));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("GRE")) {
                            startActivity(new Intent(getActivity(), GRETopicTestActivity.class));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CIVIL_SERVICE")) {
                            // The first tap starts a fetch, and the sheet then opens from
                            // handleWriteMockList. Later taps reuse the filled list without asking
                            // the presenter again.
                            if (mockList.size() > 0) {
                                showBottomDialogForMockTest();
                            } else {
                                mPresenter.getWriteMockList();
                            }
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-8") ||
                                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-9") ||
                                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-10") ||
                                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-11") ||
                                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-12")) {
                            if (mockList.size() > 0) {
                                showBottomDialogForOnlineTest();
                            } else {
                                mPresenter.getOnlineList();
                            }
                        } else {
                            // handleTopicList fills topicTestList and opens this sheet when the
                            // response arrives, so a first tap leads to the sheet without a second
                            // tap.
                            if (topicTestList.size() > 0) {
                                showBottomDialogForTopicTest();
                            } else {
                                mPresenter.getTopicTestList();
                            }
                        }
                        break;
                    case 1:
                        // Row 1 is the section row. MBA opens a fixed two-choice sheet that needs
                        // no fetch, and the ENGG group reads from the shared mockList.
                        if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MBA")) {
                            showBottomDialogForSectionalTest();
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("PG_ENGG")) {
                            startActivity(new Intent(getActivity(), WriteMocksEngg.class));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("RBI")) {
                            startActivity(new Intent(getActivity(), TopicTestActivity.class).putExtra("SOURCE", "Section"));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("GMAT")) {
                            startActivity(new Intent(getActivity(), SingleSectionActivity.class));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("GRE")) {
                            startActivity(new Intent(getActivity(), SectionTestGRE.class).putExtra("SOURCE", "Section Test"));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("FinSchool")) {
                            startActivity(new Intent(getActivity(), SectionTestGRE.class).putExtra("SOURCE", "Section Test"));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CA") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CS")) {
                            if (mockList.size() > 0) {
                                showBottomDialogForMockTest();
                            } else {
                                mPresenter.getWriteMockList();
                            }
                        } else {
                            // The default branch is the path for LST, BANKING, SSC and AFTER-12,
                            // because handleTopicList has parsing branches for those four
                            // categories only. Any other category falling through here gets an
                            // empty list and sees no sheet.
                            if (sectionTestList.size() > 0) {
                                showBottomDialogForSectionTestLAW();
                            } else {
                                mPresenter.getSectionTestListLAW();
                            }
                        }
                        break;
                    case 2:
                        // Row 2 behaves the same for every category: the mock sheet opens from the
                        // cached list, or the list is fetched first.
                        if (mockList.size() > 0) {
                            showBottomDialogForMockTest();
                        } else {
                            mPresenter.getWriteMockList();
                        }
                        break;
                    case 3:
                        // Row 3 needs no data from this fragment; the weekly test screen is told
                        // its mode through the TYPE extra.
                        startActivity(new Intent(getActivity(), WeeklyTestActivity.class).putExtra("TYPE", "WEEKLY"));
                        break;

                }
            }
        });
        // The layout manager must be set before the RecyclerView can lay out any rows.
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);

    }

    public void testMethod() {
        Log.e("TEST", "SUCCESSFUL");
    }

    /**
     * Opens a bottom sheet listing topicTestList. The order of that list decides which topic each
     * POS index stands for.
     */
    public void showBottomDialogForTopicTest() {
        // Any exception thrown while building the sheet is caught and ignored, and the sheet is
        // then simply not shown.
        try {
            // The view is inflated with no parent because the sheet takes it only later, through
            // setContentView.
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            ImageView close = view.findViewById(R.id.close);
            reportErrorLabel.setText("Topic Test");
            RecyclerView qNoList = view.findViewById(R.id.qNoList);

            // POS is the row's index in the sorted topicTestList, turned into a string. For
            // example, the third topic by order value is sent as "2".
            BottomDialogOptionsAdapter_TopicTest topicTestAdapter = new BottomDialogOptionsAdapter_TopicTest(topicTestList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    {
                        Intent intent = new Intent(getActivity(), TopicTestActivity.class);
                        intent.putExtra("POS", String.valueOf(position));
                        intent.putExtra("SOURCE", "TOPIC");
                        startActivity(intent);
                        // Here dialog is the local sheet declared above, not the field. The sheet
                        // is dismissed after the activity starts so it does not remain open when
                        // the user returns.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });

            qNoList.setLayoutManager(new LinearLayoutManager(getActivity()));
            qNoList.setItemAnimator(new DefaultItemAnimator());
            qNoList.setAdapter(topicTestAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            // design_bottom_sheet is the Material container that wraps the content. Making it
            // transparent lets the inflated layout's own background and shape show through.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Works like the topic sheet, but lists sectionTestList and sends SOURCE "SECTION". POS is
     * again the index in the sorted list.
     */
    private void showBottomDialogForSectionTestLAW() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            ImageView close = view.findViewById(R.id.close);
            reportErrorLabel.setText("Section Test");
            RecyclerView qNoList = view.findViewById(R.id.qNoList);

            BottomDialogOptionsAdapter_TopicTest topicTestAdapter = new BottomDialogOptionsAdapter_TopicTest(sectionTestList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    {
                        Intent intent = new Intent(getActivity(), TopicTestActivity.class);
                        intent.putExtra("POS", String.valueOf(position));
                        intent.putExtra("SOURCE", "SECTION");
                        startActivity(intent);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });

            qNoList.setLayoutManager(new LinearLayoutManager(getActivity()));
            qNoList.setAdapter(topicTestAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * The two choices are fixed, so POS "0" means CAT-based and "1" means non-CAT-based for
     * SectionalTestActivity.
     */
    public void showBottomDialogForSectionalTest() {
        try {
            secOptionsList.clear();
            secOptionsList.add("CAT Based Sectional Tests");
            secOptionsList.add("Non-CAT Based Sectional Tests");
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            ImageView close = view.findViewById(R.id.close);
            reportErrorLabel.setText("MBA Section Test");
            RecyclerView qNoList = view.findViewById(R.id.qNoList);

            BottomDialogOptionsAdapter bottomDialogOptionsAdapter = new BottomDialogOptionsAdapter(secOptionsList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    {
                        Intent intent = new Intent(getActivity(), SectionalTestActivity.class);
                        intent.putExtra("POS", String.valueOf(position));
                        startActivity(intent);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });

            qNoList.setLayoutManager(new LinearLayoutManager(getActivity()));
            qNoList.setAdapter(bottomDialogOptionsAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Asks the user to confirm before a mock test starts. The type comes from the mock sheet's
     * click handler: "CAT", "Mocks" or "NON".
     */
    private void showWriteMockWarningDialog(String type) {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_confirmation_warning, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            TextView negative = view.findViewById(R.id.tv_negative);
            Button positive = view.findViewById(R.id.tv_positive);
            positive.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // "CAT" always opens WriteMocks with POS "0". "Mocks" picks its screen by
                    // category, and any other type, which in practice is "NON", opens WriteMocks
                    // with POS "1".
                    if (type.equals("CAT")) {
                        Intent intent = new Intent(getActivity(), WriteMocks.class);
                        intent.putExtra("POS", "0");
                        startActivity(intent);
                    } else if (type.equals("Mocks")) {
                        // Within "Mocks", SSC uses POS "0" while most other screens use "1". RBI
                        // and PG_ENGG pass no POS, and PG_ENGG goes to the weekly test screen with
                        // TYPE "Mocks".
                        if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG") || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL")) {
                            Intent intent = new Intent(getActivity(), WriteMocksEngg.class);
                            intent.putExtra("POS", "1");
                            startActivity(intent);
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("PG_ENGG")) {
                            startActivity(new Intent(getActivity(), WeeklyTestActivity.class).putExtra("TYPE", "Mocks"));
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CA")) {
                            Intent intent = new Intent(getActivity(), WriteMocksSingleCA.class);
                            intent.putExtra("POS", "1");
                            startActivity(intent);
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CS")) {
                            Intent intent = new Intent(getActivity(), WriteMocks.class);
                            intent.putExtra("POS", "1");
                            startActivity(intent);
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("SSC")) {
                            Intent intent = new Intent(getActivity(), WriteMocks.class);
                            intent.putExtra("POS", "0");
                            startActivity(intent);
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CIVIL_SERVICE")) {
                            Intent intent = new Intent(getActivity(), WriteMocksCivil.class);
                            intent.putExtra("POS", "1");
                            startActivity(intent);
                        } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("RBI")) {
                            Intent intent = new Intent(getActivity(), WriteMocksRBI.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), WriteMocksSingle.class);
                            intent.putExtra("POS", "1");
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), WriteMocks.class);
                        intent.putExtra("POS", "1");
                        startActivity(intent);
                    }

                    // The sheet closes only after the chosen screen has been started. The negative
                    // button just cancels it without starting anything.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog.cancel();
                }
            });

            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Lists the shared mockList and routes each tapped entry by its display name. Names are
     * matched exactly, except for the Booking check, so the names built in handleWriteMockList
     * have to equal these strings.
     */
    private void showBottomDialogForMockTest() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            ImageView close = view.findViewById(R.id.close);
            reportErrorLabel.setText("Write Mock");
            RecyclerView qNoList = view.findViewById(R.id.qNoList);

            BottomDialogHeaderOptionsAdapter writeMockAdapter = new BottomDialogHeaderOptionsAdapter(mockList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // Header rows are labels only: a tap on one does nothing and leaves the sheet
                    // open.
                    if (!mockList.get(position).isHeader()) {


                        // The mock entries ask for confirmation through
                        // showWriteMockWarningDialog, while the analysis entries open their screen
                        // directly. The CAT analysis screen is told the current category through
                        // TYPE.
                        if (mockList.get(position).getHeaderName().equals("NON CAT Mocks")) {
                            showWriteMockWarningDialog("NON");
                        } else if (mockList.get(position).getHeaderName().equals("NON-CAT Mock Analysis")) {
                            Intent intent = new Intent(getActivity(), NonCATMockAnalysis.class);
                            intent.putExtra("TYPE", "NON_CAT");
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().equals("CAT Mocks")) {
                            showWriteMockWarningDialog("CAT");
                        } else if (mockList.get(position).getHeaderName().equals("Mocks")) {
                            showWriteMockWarningDialog("Mocks");
                        } else if (mockList.get(position).getHeaderName().equals("CAT Mock Analysis")) {
                            Intent intent = new Intent(getActivity(), MockAnalysis.class);
                            intent.putExtra("TYPE", new DataManager(getActivity()).getStringFromPreference("prod_cat"));
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().equals("Analysis")) {
                            Intent intent = new Intent(getActivity(), MockAnalysis.class);
                            intent.putExtra("TYPE", new DataManager(getActivity()).getStringFromPreference("prod_cat"));
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().contains("Booking")) {
                            Intent intent = new Intent(getActivity(), ProcBooking.class);
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().equals("Proc Booking")) {
                            Intent intent = new Intent(getActivity(), ProcBooking.class);
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().equals("Strength Finder")) {
                            Intent intent = new Intent(getActivity(), StrengthFinder.class);
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().equals("Schedules")) {
                            Intent intent = new Intent(getActivity(), ScheduleActivity.class);
                            startActivity(intent);
                        } else if (mockList.get(position).getHeaderName().equals("Additional Desc Tests")) {
                            // FinancialTermsActivity receives both the endpoint path and the title
                            // as extras.
                            Intent intent = new Intent(getActivity(), FinancialTermsActivity.class);
                            intent.putExtra("end_point", "/endpoints/cacpt/sis/DescPaper/");
                            intent.putExtra("title", "Additional Desc Test");
                            startActivity(intent);
                        }

                        // The sheet is dismissed even when no name matched, so a tap on an unknown
                        // non-header row just closes it.
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                }
            });

            qNoList.setLayoutManager(new LinearLayoutManager(getActivity()));
            qNoList.setAdapter(writeMockAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Lists the shared mockList for the CLASS-8 to CLASS-12 categories. Each entry carries the URL
     * stored by handleWriteMockList, and that URL is passed on to the opened screen.
     */
    private void showBottomDialogForOnlineTest() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            TextView reportErrorLabel = view.findViewById(R.id.reportErrorLabel);
            ImageView close = view.findViewById(R.id.close);
            reportErrorLabel.setText("ONLINE TEST");
            RecyclerView qNoList = view.findViewById(R.id.qNoList);

            BottomDialogHeaderOptionsAdapter writeMockAdapter = new BottomDialogHeaderOptionsAdapter(mockList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {

                    // There is no header check here; the entry is routed by substring. "Practice"
                    // is tested first, so a name containing both words goes to the practice
                    // screen, and a name matching neither leaves the sheet open.
                    if (mockList.get(position).getHeaderName().contains("Practice")) {
                        startActivity(new Intent(getActivity(), TopicTestActivity.class).putExtra("SOURCE", "Practice").putExtra("POS", "0").putExtra("URL", mockList.get(position).getUrlName()));
                        dialog.cancel();
                    } else if (mockList.get(position).getHeaderName().contains("Chapter")) {
                        // The entry's full name goes out as SOURCE, so the screen receives the
                        // exact display text.
                        startActivity(new Intent(getActivity(), SectionTestGRE.class).putExtra("SOURCE", mockList.get(position).getHeaderName()).putExtra("URL", mockList.get(position).getUrlName()));
                        dialog.cancel();
                    }

                }
            });

            qNoList.setLayoutManager(new LinearLayoutManager(getActivity()));
            qNoList.setAdapter(writeMockAdapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Parses a topic or section list response and opens the matching sheet. type "TOPIC" fills
     * topicTestList from "subjectOrder"; any other type fills sectionTestList from a
     * category-specific object under "data". Nothing happens if the fragment is no longer added.
     */
    @Override
    public void handleTopicList(ResponseBody body, String type) {
        if (isFragmentAdded()) {
            try {
                // body.string() consumes the response body, so it is read exactly once here and
                // then parsed from the resulting string.
                JSONObject jsonObject_data = new JSONObject(body.string());
                if (type.equals("TOPIC")) {
                    topicTestData = jsonObject_data.getJSONObject("subjectOrder");
                    Iterator<String> iterator = topicTestData.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Each key becomes a topic name, and its value is a string order number
                        // that the sort below parses as an integer.
                        TopicTestSubjectOrderListModel listModel = new TopicTestSubjectOrderListModel(key, topicTestData.getString(key));
                        topicTestList.add(listModel);
                    }

                    // Topics are sorted by the numeric value of their order, so values "3", "1"
                    // and "2" produce the order 1, 2, 3, the order the sheet shows and POS refers
                    // to.
                    Collections.sort(topicTestList, new Comparator<TopicTestSubjectOrderListModel>() {
                        @Override
                        public int compare(TopicTestSubjectOrderListModel o1, TopicTestSubjectOrderListModel o2) {
                            int one = Integer.parseInt(o1.getValue());
                            int two = Integer.parseInt(o2.getValue());
                            return one - two;
                        }
                    });
                    showBottomDialogForTopicTest();
                } else {
                    // The section list is cleared before refilling, so a repeated response
                    // replaces entries instead of adding to them.
                    sectionTestList.clear();
                    // Only LST, BANKING, SSC and AFTER-12 have a branch. For any other category
                    // the list stays empty and no sheet opens.
                    if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("LST")) {
                        topicTestData = jsonObject_data.getJSONObject("data").getJSONObject("LST Test Gym");
                        Iterator<String> iterator = topicTestData.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Only the key is kept; section entries get an empty value because
                            // they are sorted by name.
                            TopicTestSubjectOrderListModel listModel = new TopicTestSubjectOrderListModel(key, "");
                            sectionTestList.add(listModel);
                        }

                        // The keys are sorted as plain strings, so "Section 10" comes before
                        // "Section 2".
                        Collections.sort(sectionTestList, new Comparator<TopicTestSubjectOrderListModel>() {
                            @Override
                            public int compare(TopicTestSubjectOrderListModel o1, TopicTestSubjectOrderListModel o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });
                        showBottomDialogForSectionTestLAW();
                    } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("BANKING")) {
                        topicTestData = jsonObject_data.getJSONObject("data").getJSONObject("Section Tests");
                        Iterator<String> iterator = topicTestData.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            TopicTestSubjectOrderListModel listModel = new TopicTestSubjectOrderListModel(key, "");
                            sectionTestList.add(listModel);
                        }

                        Collections.sort(sectionTestList, new Comparator<TopicTestSubjectOrderListModel>() {
                            @Override
                            public int compare(TopicTestSubjectOrderListModel o1, TopicTestSubjectOrderListModel o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });
                        showBottomDialogForSectionTestLAW();
                    } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("SSC")) {
                        topicTestData = jsonObject_data.getJSONObject("data").getJSONObject("SSC Section Test");
                        Iterator<String> iterator = topicTestData.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            TopicTestSubjectOrderListModel listModel = new TopicTestSubjectOrderListModel(key, "");
                            sectionTestList.add(listModel);
                        }

                        Collections.sort(sectionTestList, new Comparator<TopicTestSubjectOrderListModel>() {
                            @Override
                            public int compare(TopicTestSubjectOrderListModel o1, TopicTestSubjectOrderListModel o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });
                        showBottomDialogForSectionTestLAW();
                    } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("AFTER-12")) {
                        topicTestData = jsonObject_data.getJSONObject("data").getJSONObject("BBA Topic Test");
                        Iterator<String> iterator = topicTestData.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            TopicTestSubjectOrderListModel listModel = new TopicTestSubjectOrderListModel(key, "");
                            sectionTestList.add(listModel);
                        }

                        Collections.sort(sectionTestList, new Comparator<TopicTestSubjectOrderListModel>() {
                            @Override
                            public int compare(TopicTestSubjectOrderListModel o1, TopicTestSubjectOrderListModel o2) {
                                return o1.getKey().compareTo(o2.getKey());
                            }
                        });
                        showBottomDialogForSectionTestLAW();
                    }
                }
            } catch (JSONException e) {
                // A malformed or missing field ends parsing here. Entries added before the error
                // stay in the list, and no sheet is shown.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Parses a mock or online list response into mockList and opens a sheet when the result is
     * non-empty. The JSON shape it expects depends on the category, with four named branches and a
     * default that builds headers and child links.
     */
    @Override
    public void handleWriteMockList(ResponseBody body) {
        // A response that arrives after the fragment has been detached is dropped. mockList is
        // refilled here, and the click handlers request it only while it is empty.
        if (isFragmentAdded()) {
            try {
                JSONObject jsonObject_data = new JSONObject(body.string());
                // Entries from an earlier response are dropped before the new response is parsed.
                mockList.clear();

                // LST and BANKING names are folded into the exact labels the mock sheet matches
                // on; a name matching none is kept as it is.
                if ((new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("LST")) || (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("BANKING"))) {
                    JSONArray jsonArray_data = jsonObject_data.getJSONObject("data").getJSONArray("Mocks and Analysis");
                    for (int i = 0; i < jsonArray_data.length(); i++) {
                        String item = jsonArray_data.getJSONObject(i).getString("linkName");
                        // The order of the checks decides overlaps: a linkName such as "Mocks and
                        // Analysis" contains "Mocks" first and becomes "Mocks", not "Analysis".
                        if (item.contains("Mocks")) {
                            MockListItem model = new MockListItem("Mocks", false);
                            mockList.add(model);
                        } else if (item.contains("Schedules")) {
                            MockListItem model = new MockListItem("Schedules", false);
                            mockList.add(model);
                        } else if (item.contains("Analysis")) {
                            MockListItem model = new MockListItem("Analysis", false);
                            mockList.add(model);
                        } else {
                            MockListItem model = new MockListItem(item, false);
                            mockList.add(model);
                        }
                    }
                    // An empty result opens no sheet, and the next tap on the row will fetch
                    // again.
                    if (mockList.size() > 0) {
                        showBottomDialogForMockTest();
                    }
                } else if ((new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG")) || (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL"))) {
                    // ENGG and MEDICAL use each dashboard entry's linkTitle as a plain, non-header
                    // row.
                    JSONArray jsonArray_dashboardData = jsonObject_data.getJSONArray("dashboardData");
                    for (int i = 0; i < jsonArray_dashboardData.length(); i++) {
                        String linkTitle = jsonArray_dashboardData.getJSONObject(i).getString("linkTitle");
                        MockListItem model = new MockListItem(linkTitle, false);
                        mockList.add(model);
                    }
                    if (mockList.size() > 0) {
                        showBottomDialogForMockTest();
                    }
                }  else if ((new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-8") ||
                        new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-9") ||
                        new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-10") ||
                        new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-11") ||
                        new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CLASS-12"))) {
                    // The CLASS categories also store linkURL on each row, because the online
                    // sheet forwards it as the URL extra.
                    JSONArray jsonArray_dashboardData = jsonObject_data.getJSONArray("dashboardData");
                    for (int i = 0; i < jsonArray_dashboardData.length(); i++) {
                        String linkTitle = jsonArray_dashboardData.getJSONObject(i).getString("linkTitle");
                        MockListItem model = new MockListItem(linkTitle, false);
                        model.setUrlName(jsonArray_dashboardData.getJSONObject(i).getString("linkURL"));
                        mockList.add(model);
                    }
                    if (mockList.size() > 0) {
                        showBottomDialogForOnlineTest();
                    }
                }  else if ((new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CA")) || (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("PG_ENGG"))
                        || (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("CS"))) {
                    // The entries in "data" may carry either linkName or linkTitle; linkName is
                    // used when present and linkTitle otherwise.
                    JSONArray jsonArray_dashboardData = jsonObject_data.getJSONArray("data");
                    for (int i = 0; i < jsonArray_dashboardData.length(); i++) {
                        if (jsonArray_dashboardData.getJSONObject(i).has("linkName")) {
                            String linkTitle = jsonArray_dashboardData.getJSONObject(i).getString("linkName");
                            MockListItem model = new MockListItem(linkTitle, false);
                            mockList.add(model);
                        } else {
                            String linkTitle = jsonArray_dashboardData.getJSONObject(i).getString("linkTitle");
                            MockListItem model = new MockListItem(linkTitle, false);
                            mockList.add(model);
                        }
                    }
                    if (mockList.size() > 0) {
                        showBottomDialogForMockTest();
                    }
                } else {
                    // The default shape is an object whose keys are header names, each mapped to
                    // an array of link objects.
                    writeMockData = jsonObject_data.getJSONObject("data");
                    Iterator<String> iterator = writeMockData.keys();
                    List<MockListItem> mainItem = new ArrayList<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // This loop only collects header names; the rows actually shown are built
                        // in the loop below.
                        MockListItem item = new MockListItem(key, true);
                        mainItem.add(item);
                    }
                    // Headers are added in reverse key order, each followed by its links
                    for (int i = mainItem.size() - 1; i >= 0; i--) {
                        MockListItem headerItem = new MockListItem(mainItem.get(i).getHeaderName(), true);
                        mockList.add(headerItem);
                        // A header whose array is empty is still added, and it appears with no
                        // rows under it.
                        if (writeMockData.getJSONArray(mainItem.get(i).getHeaderName()).length() > 0) {
                            for (int j = 0; j < writeMockData.getJSONArray(mainItem.get(i).getHeaderName()).length(); j++) {
                                // Every "Link" in the name is removed and the ends are trimmed.
                                // For example, "CAT Mocks Link" becomes "CAT Mocks", which is the
                                // exact name the mock sheet checks for.
                                String linkName = writeMockData.getJSONArray(mainItem.get(i).getHeaderName()).getJSONObject(j).getString("linkName").replace("Link", "").trim();
                                MockListItem childItem = new MockListItem(linkName, false);
                                mockList.add(childItem);
                            }
                        }
                    }
                    if (mockList.size() > 0) {
                        showBottomDialogForMockTest();
                    }
                }
            } catch (JSONException e) {
                // On a parse error the list is emptied, so a partly built list is never shown and
                // the next tap fetches again.
                mockList.clear();
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The presenter's detachView is called before the views are unbound. After unbind the bound
     * fields must not be touched, which is why the response handlers check isFragmentAdded first.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
    }
}
