/*
 * Builds a home dashboard screen: creating the view asks the presenter to refresh with GPS
 * coordinates, and the dashboard JSON the presenter holds is parsed into tile models shown in a
 * three-column grid, with a banner pager above. Pull-to-refresh asks again, and handleDashboard
 * parses the same JSON into the same list. Tapping a tile matches substrings of its title and link
 * and then opens an activity, shows a bottom-sheet list, sends a POST request, or asks before
 * opening an external link. The url field carries the chosen target from the click to the positive
 * callback of the external-link dialog.
 */
package com.sydador.ai.ui.main.home;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.BottomOptionsDialog;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.HomeOptionsModel;
import com.sydador.ai.pojo.apiresponse.HomePageURLResponseModel;
import com.sydador.ai.ui.BannerPagerAdapter_String_Home;
import com.sydador.ai.ui.amicusbot.AmicusBOT;
import com.sydador.ai.ui.compendium.CompendiumActivity;
import com.sydador.ai.ui.ebooks.EBooksActivity;
import com.sydador.ai.ui.examinformation.FinancialTermsActivity;
import com.sydador.ai.ui.financearticle.FinanceArticleActivity;
import com.sydador.ai.ui.gkninja.GKNinjaActivity;
import com.sydador.ai.ui.gkninja.LegalZoneActivity;
import com.sydador.ai.ui.gkzone.GKZoneActivity;
import com.sydador.ai.ui.grammarzone.CANotesActivity;
import com.sydador.ai.ui.grammarzone.GrammarZoneActivity;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.HomePresenter;
import com.sydador.ai.ui.main.HomeView;
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapterWebCastSession;
import com.sydador.ai.ui.managementcampus.ManagementcampusActivity;
import com.sydador.ai.ui.myclasses.MyClassesButtonActivity;
import com.sydador.ai.ui.pdp.PDPActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.tools.SupplementsActivity;
import com.sydador.ai.ui.tools.ToolsActivity;
import com.sydador.ai.ui.topictest.TopicTestActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.webview.WebViewActivity_WebCast;
import com.sydador.ai.utils.GPSTracker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import io.gloxey.gnm.interfaces.VolleyResponse;
import io.gloxey.gnm.managers.ConnectionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HomeView, and the presenter is built with this instance. The dashboard and JSON
 * handlers below are the HomeView overrides that do real work; the other overrides are empty.
 */
public class HomeFragment extends BaseFragment implements HomeView {

    /**
     * The bound views are set by ButterKnife.bind in onCreateView and reset by unbind in
     * onDestroyView. Callbacks that may arrive after the view is gone must check them for null
     * first.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noResultFound)
    TextView noResultFound;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout pullToRefresh;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release it.
     */
    private Unbinder unbinder;
    /**
     * Only setUpAdapter creates this adapter; handleDashboard just notifies it. If the dashboard
     * callback arrives first, the null dereference is caught by its catch-all, and the guarded
     * notify inside that catch is skipped.
     */
    private HomeOptionsAdapter    mOptionsAdapter;
    private HomePresenter       mPresenter;
    /**
     * The same list instance is shared by the adapter and the click listener, and it is cleared
     * and refilled in place. A click position therefore indexes the tiles of the most recent
     * parse.
     */
    private List<HomeOptionsModel> mOptionsList;
    /**
     * Assigned only when the dashboard JSON has the "Live Webcast Session" key, so a refresh
     * without that key keeps the previous array.
     */
    private JSONArray liveWebCastSessions;
    /**
     * Confirmation dialog for external links. Its positive button opens whatever the url field
     * holds at the moment it is pressed.
     */
    private ExternalWebsiteDialog mDialo;
    /**
     * Shared, mutable target address. Click branches, the webcast handler and the smart-learning
     * response all write it. The external dialog reads it, so it must be set before mDialo.show().
     */
    private String url = "";
    /**
     * Message dialog used when a webcast session has no link yet; its positive button only closes
     * it.
     */
    private ForgotUserNamePassswordDialog mDi;

    /**
     * Game options are rebuilt on every games tap. Exam-zone options are filled by
     * handleJsonResponse and kept for later taps. Boards-test options are appended by
     * getBoardsTestSeries.
     */
    private List<String> mButtonGameList;
    private List<String> mButtonExamZoneList;
    private List<String> mButtonBoardsTestList;

    /**
     * Stays hidden until a parse finds at least one live webcast session.
     */
    @BindView(R.id.viewWebCast) Button viewWebCast;
    private GPSTracker gpsTracker;
    /**
     * Both stay empty strings unless GPS was enabled when the view was created. They are read only
     * once there, and every pull-to-refresh reuses the same values.
     */
    private String lat = "";
    private String lon = "";
    /**
     * Written by the response callback in callAPI and returned by it.
     */
    private String APIResponse = "";

    //Show case variables;
    private static final String   SHOWCASE_ID  = "5";

    /**
     * Binds views first, so that viewWebCast and pullToRefresh exist before listeners are attached
     * to them. Then it creates the presenter and GPS tracker and starts the first dashboard
     * request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games_swipe_refresh, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new HomePresenter(this);
        gpsTracker = new GPSTracker(getActivity());

        // Casts the host to HomeActivity, so hosting this fragment in any other activity throws
        // ClassCastException here.
        startShowCaseView(((HomeActivity) getActivity()).getBottomNavigation());

        viewWebCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialogForWebCastSession();
            }
        });
        // Coordinates are converted with String.valueOf. For example, a latitude of 12.5 becomes
        // "12.5", and the presenter receives that text.
        if(gpsTracker.getIsGPSEnable())
        {
            lat = String.valueOf(gpsTracker.getLatitude());
            lon = String.valueOf(gpsTracker.getLongitude());
        }
        mPresenter.refreshDashboard(lat,lon);
        // A refresh repeats the dashboard request and also requests the button enable/disable
        // data. The spinner is stopped in handleDashboard, not here.
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshDashboard(lat,lon);
                mPresenter.getButtoEnableDisableData();
            }
        });
        return view;
    }

    /**
     * Runs after onCreateView, so bound views are available. setUpAdapter fills the grid from
     * whatever the presenter already holds, without waiting for the request started above.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
        setUpAdapter();
    }

    /**
     * Creates the lists and dialogs. setUpAdapter and handleDashboard call mOptionsList.clear(),
     * so this must have run before either of them.
     */
    @Override
    public void initVariables() {
        mOptionsList = new ArrayList<>();
        mButtonGameList = new ArrayList<>();
        mButtonExamZoneList = new ArrayList<>();
        mButtonBoardsTestList = new ArrayList<>();
        // The positive callback builds an ACTION_VIEW intent from url. If no installed app can
        // handle it, ActivityNotFoundException is caught and a snackbar is shown instead.
        mDialo = new ExternalWebsiteDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    Log.e("URL: ", url);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showSnackBar("Make sure browser is installed or URL is invalid!Please drop a mail to help@portal.example. We would love to resolve your query.");
                }
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });

        mDi = new ForgotUserNamePassswordDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDi.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    /**
     * Hides the three header texts only while the fragment is added, which avoids touching views
     * of a detached fragment.
     */
    private void setData() {
        if (isFragmentAdded()) {
            tvTitle.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage() {

    }

    @Override
    public void showLoginSignUp() {

    }

    /**
     * Parses the dashboard tiles, then the banners, then builds the grid adapter and click router.
     * The tile parse and the banner parse each have their own try block, so a malformed dashboard
     * still lets the banners load.
     */
    public void setUpAdapter() {
        mOptionsList.clear();

        // Index 3 is read as the dashboard JSON and index 0 as the banner JSON. An array shorter
        // than four elements throws ArrayIndexOutOfBoundsException, which the JSONException catch
        // does not handle.
        String[] bannerImage = mPresenter.getBannerImage();

        try {
            JSONObject jsonObject = new JSONObject(bannerImage[3]);
            // Tiles are built only when "loadStatus" is exactly "success"; any other value shows
            // the no-result text. If the key is missing, getString throws and control jumps to the
            // catch.
            if (jsonObject.getString("loadStatus").equals("success")) {
                JSONArray array = jsonObject.getJSONArray("dasboardData");
                if(jsonObject.has("Live Webcast Session")) {
                    liveWebCastSessions = jsonObject.getJSONArray("Live Webcast Session");
                }
                // This path only ever shows the button. Hiding it again when no sessions exist
                // happens only in handleDashboard.
                if(liveWebCastSessions != null && liveWebCastSessions.length() > 0) {
                    viewWebCast.setVisibility(View.VISIBLE);
                }
                // Each entry needs "linkTitle", "linkIconURL" and "linkURL". The first entry
                // missing one of them throws, which ends the loop and keeps the tiles added before
                // it. "linkURLParameters" is optional and is stored as JSON text for
                // getSmartLearning. An icon path such as "/img/a.png" becomes MAIN_BASE_URL
                // followed by "/img/a.png".
                for (int i = 0; i < array.length(); i++) {
                    HomeOptionsModel model = new HomeOptionsModel();
                    if(array.getJSONObject(i).has("linkURLParameters")) {
                        model.setLinkURLParams(array.getJSONObject(i).getJSONObject("linkURLParameters").toString());
                    }
                    model.setTitle(array.getJSONObject(i).getString("linkTitle"));
                    model.setImageURL(NetworkConstants.MAIN_BASE_URL + array.getJSONObject(i).getString("linkIconURL"));
                    model.setLinkURL(array.getJSONObject(i).getString("linkURL"));
                    mOptionsList.add(model);
                }
            } else {
                if(noResultFound != null) {
                    noResultFound.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When index 0 is null, the pager gets no adapter and the dots are left untouched.
        String bannerUrls = bannerImage[0];
        if (bannerUrls != null) {
            List<String> webURLList = new ArrayList<>();
            List<String> bannerURLList = new ArrayList<>();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(bannerUrls);
                JSONArray jsonArray = jsonObject.getJSONArray("homepageBannerURL");
                JSONArray jsonArrayWebURL = jsonObject.getJSONArray("homepageBannerWebURL");
                // The loop length comes from the image array, and the web-link array is read at
                // the same indexes. Banner i therefore pairs with web link i, and the link array
                // needs at least as many entries.
                for (int i = 0; i < jsonArray.length(); i++) {
                    bannerURLList.add(jsonArray.getString(i));
                    webURLList.add(jsonArrayWebURL.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BannerPagerAdapter_String_Home adapter_image = new BannerPagerAdapter_String_Home(bannerURLList, webURLList);

            vpBanner.setAdapter(adapter_image);
            // Dots appear only for two or more banners. A single banner, or none, hides them
            // because there is nothing to page between.
            if (bannerURLList.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
            dotsIndicator.setViewPager(vpBanner);
        }
        // The router checks case-sensitive contains() conditions in order, and the first match
        // wins. "Aptitude Tests" is tested before the general "Tests" check, so it opens
        // TopicTestActivity rather than switching tabs. A title such as "Grammar Notes" reaches
        // the Grammar branch before the Notes branch. Reordering branches changes where tiles go.
        mOptionsAdapter = new HomeOptionsAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
                // Ignores clicks the adapter reports as NO_POSITION, which would otherwise be used
                // as an index into mOptionsList.
                if (pos != RecyclerView.NO_POSITION) {
                    // A title containing "PDP" opens PDPActivity before the link is looked at,
                    // whatever the link contains.
                    if(mOptionsList.get(pos).getTitle().contains("PDP"))
                    {
                        startActivity(new Intent(getActivity(), PDPActivity.class));
                    }
                    else {
                        // A link containing neither "http" nor ".zip" is routed by title to an
                        // in-app screen. For example, "/tools/list" stays in-app, while any
                        // address containing "http" goes to the web handling below.
                        if (!mOptionsList.get(pos).getLinkURL().contains("http") && !mOptionsList.get(pos).getLinkURL().contains(".zip")) {
                            if (mOptionsList.get(pos).getTitle().contains("GK")) {
                                startActivity(new Intent(getActivity(), GKZoneActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Games")) {
                                // Only the exact stored value "disabled" blocks games; any other
                                // stored value lets the games sheet open.
                                boolean is_game_tab_disabled = new DataManager(getActivity()).getStringFromPreference("is_game_tab_enabled").equals("disabled");
                                if (is_game_tab_disabled) {
                                    showSnackBar("Game Section will be back soon!");
                                } else {
                                    showBottomDialogForGames();
                                }
                            } else if (mOptionsList.get(pos).getTitle().contains("ook")) {
                                startActivity(new Intent(getActivity(), EBooksActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("My Class")) {
                                startActivity(new Intent(getActivity(), MyClassesButtonActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Elib")) {
                                startActivity(new Intent(getActivity(), ElibActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("ools")) {
                                startActivity(new Intent(getActivity(), ToolsActivity.class).putExtra("end_point",
                                        mOptionsList.get(pos).getLinkURL()));
                            } else if (mOptionsList.get(pos).getTitle().contains("Grammar")) {
                                startActivity(new Intent(getActivity(), GrammarZoneActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Amicus")) {
                                startActivity(new Intent(getActivity(), AmicusBOT.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Compendium")) {
                                startActivity(new Intent(getActivity(), CompendiumActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Suppliments")) {
                                startActivity(new Intent(getActivity(), SupplementsActivity.class).putExtra("URL",
                                        mOptionsList.get(pos).getLinkURL()));
                            } else if (mOptionsList.get(pos).getTitle().contains("Compass")) {
                                startActivity(new Intent(getActivity(), ManagementcampusActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Aptitude Tests")) {
                                startActivity(new Intent(getActivity(), TopicTestActivity.class).putExtra("SOURCE", "TOPIC").putExtra("POS", "0"));
                            } else if (mOptionsList.get(pos).getTitle().contains("Corner")) {
                                startActivity(new Intent(getActivity(), ExamCornerActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Doubt")) {
                                startActivity(new Intent(getActivity(), DoubtSessionActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("All India")) {
                                startActivity(new Intent(getActivity(), WeeklyTestActivity.class).putExtra("TYPE", "All India"));
                            } else if (mOptionsList.get(pos).getTitle().contains("Placement")) {
                                startActivity(new Intent(getActivity(), WeeklyTestActivity.class).putExtra("TYPE", "Placement"));
                            } else if (mOptionsList.get(pos).getTitle().contains("Finance")) {
                                startActivity(new Intent(getActivity(), FinanceArticleActivity.class));
                            } else if (mOptionsList.get(pos).getTitle().contains("Legal")) {
                                // The Legal tile is gated by the same games preference as the
                                // Games tile.
                                boolean is_game_tab_disabled = new DataManager(getActivity()).getStringFromPreference("is_game_tab_enabled").equals("disabled");
                                if (is_game_tab_disabled) {
                                    showSnackBar("Game Section will be back soon!");
                                } else {
                                    startActivity(new Intent(getActivity(), LegalZoneActivity.class).putExtra("RANK_NAME", "Legal Zone"));
                                }
                            } else if (mOptionsList.get(pos).getTitle().contains("Join Telegram")) {
                                // Stores the link before showing the dialog, because the dialog's
                                // positive callback reads url. The dialog is skipped while the
                                // fragment is being removed.
                                url = mOptionsList.get(pos).getLinkURL();
                                if (!isRemoving())
                                    mDialo.show();
                            } else if (mOptionsList.get(pos).getTitle().contains("Smart")) {
                                // Sends the tile's link and stored parameters to getSmartLearning.
                                // The browser opens only after the POST response arrives.
                                getSmartLearning(mOptionsList.get(pos).getLinkURL(), mOptionsList.get(pos).getLinkURLParams());
                            } else if (mOptionsList.get(pos).getTitle().contains("Top Engineering") || mOptionsList.get(pos).getTitle().contains("Top Medical")) {
                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", mOptionsList.get(pos).getLinkURL()));
                            } else if (mOptionsList.get(pos).getTitle().contains("Exams")) {
                                // Wraps the tile link in the silent-login address: BASE_URL, then
                                // "silentLogin/?userId=", the stored user id, "&targetURL=" and
                                // the link.
                                url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL=" + mOptionsList.get(pos).getLinkURL();
                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", url));
                            } else if (mOptionsList.get(pos).getTitle().contains("Marketing")) {
                                DataManager manager = new DataManager(getActivity());
                                HomePageURLResponseModel model = new Gson().fromJson(manager.getStringFromPreference("home_url_json"), HomePageURLResponseModel.class);
                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", "https://insights.example/?source=Portal"));
                            } else if (mOptionsList.get(pos).getTitle().contains("PDP")) {
                                startActivity(new Intent(getActivity(), PDPActivity.class));
                            }else if(mOptionsList.get(pos).getTitle().contains("Practice")){
                                startActivity(new Intent(getActivity(), TopicTestActivity.class).putExtra("POS", "0").putExtra("SOURCE","SECTION_PRACTICE"));
                            } else if (mOptionsList.get(pos).getTitle().contains("Tests") || mOptionsList.get(pos).getTitle().contains("Mocks")) {
                                ((HomeActivity) getActivity()).setTestSelected();
                            } else if (mOptionsList.get(pos).getTitle().contains("Videos")) {
                                ((HomeActivity) getActivity()).setVideoSelected();
                            } else if (mOptionsList.get(pos).getTitle().contains("Games")) {
                                ((HomeActivity) getActivity()).setGameSelected();
                            } else if (mOptionsList.get(pos).getTitle().contains("Exam Zone")) {
                                // Reuses exam-zone options already fetched. Otherwise it asks the
                                // presenter, and handleJsonResponse later fills the list and opens
                                // the sheet.
                                if (mButtonExamZoneList.size() > 0) {
                                    showBottomDialogForExamZone();
                                } else {
                                    mPresenter.getExamZone();
                                }
                            } else if (mOptionsList.get(pos).getTitle().contains("Predictor")) {
                                // Same silent-login wrapper, but with a fixed target path instead
                                // of the tile link.
                                url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL=/catpp/CLCATPP.jsp";
                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", url));
                            } else if (mOptionsList.get(pos).getTitle().contains("FinSchool") || mOptionsList.get(pos).getTitle().contains("Financial")) {
                                // The finance-terms and notes screens receive the tile link as
                                // "end_point" and the tile title as "title".
                                startActivity(new Intent(getActivity(), FinancialTermsActivity.class).putExtra("end_point",
                                        mOptionsList.get(pos).getLinkURL()).putExtra("title", mOptionsList.get(pos).getTitle()));
                            } else if (mOptionsList.get(pos).getTitle().contains("Notes")) {
                                startActivity(new Intent(getActivity(), CANotesActivity.class).putExtra("end_point",
                                        mOptionsList.get(pos).getLinkURL()).putExtra("title", mOptionsList.get(pos).getTitle()));
                            } else if (mOptionsList.get(pos).getTitle().contains("NCERT") ||
                                    mOptionsList.get(pos).getTitle().contains("MCQ") ||
                                    mOptionsList.get(pos).getTitle().contains("HOTS") ||
                                    mOptionsList.get(pos).getTitle().contains("Sheets")) {
                                startActivity(new Intent(getActivity(), CANotesActivity.class).putExtra("end_point",
                                        mOptionsList.get(pos).getLinkURL()).putExtra("title", mOptionsList.get(pos).getTitle()));
                            } else if (mOptionsList.get(pos).getTitle().contains("Prelims")) {
                                Intent intent = new Intent(getActivity(), TopicTestActivity.class);
                                intent.putExtra("SOURCE", "Prelims");
                                intent.putExtra("POS", "0");
                                startActivity(intent);
                            } else if (mOptionsList.get(pos).getTitle().contains("Boards Test")) {
                                // Reuses the boards-test options if any exist. Otherwise the fetch
                                // fills them and opens the sheet with this tile's title.
                                if (mButtonBoardsTestList.size() > 0) {
                                    showBottomDialogForBoardsPaper(mOptionsList.get(pos).getTitle());
                                } else {
                                    getBoardsTestSeries(mOptionsList.get(pos).getLinkURL(), mOptionsList.get(pos).getTitle());
                                }
                            } else {
                                // Any title that no condition above matches opens
                                // DevelopmentPageActivity with TYPE "1".
                                Intent intent = new Intent(getActivity(), DevelopmentPageActivity.class);
                                intent.putExtra("TYPE", "1");
                                startActivity(intent);
                            }
                        } else {
                            // Links to the first two portal hosts are wrapped in the silentLogin
                            // endpoint; the learnhub host uses the silentLoginCLOnline endpoint;
                            // any other link is used unchanged.
                            if (mOptionsList.get(pos).getLinkURL().contains("https://portal.example")) {
                                url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL=" + mOptionsList.get(pos).getLinkURL();
                            } else if (mOptionsList.get(pos).getLinkURL().contains("https://portal-link.example")) {
                                url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL=" + mOptionsList.get(pos).getLinkURL();
                            }else if (mOptionsList.get(pos).getLinkURL().contains("https://learnhub")) {
                                url = NetworkConstants.BASE_URL + "silentLoginCLOnline/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL=" + mOptionsList.get(pos).getLinkURL();
                            } else {
                                url = mOptionsList.get(pos).getLinkURL();
                            }
                            // Links that are not ".zip" or ".pdf" open in the in-app WebView.
                            // Archives and PDFs go through the external-app dialog instead.
                            if (!mOptionsList.get(pos).getLinkURL().contains(".zip") && !mOptionsList.get(pos).getLinkURL().contains(".pdf")) {
                                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", url));
                            } else {
                                if (!mOptionsList.get(pos).getLinkURL().contains("http"))
                                    url = "https:" + mOptionsList.get(pos).getLinkURL();
                                if (!isRemoving()) mDialo.show();
                            }
                        }
                    }
                }
            }
        });
        // Three tiles per row.
        rvOptions.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }

    @Override
    public void setUpBottomNavigationView() {

    }

    /**
     * After unbind the bound fields are null, which is why the dashboard callback checks
     * pullToRefresh and noResultFound before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setListeners() {

    }

    /**
     * Keeps the source objects of the exam-zone options. Option i and array entry i come from the
     * same loop iteration, so a sheet position looks up its "linkURL" here.
     */
    private JSONArray examZoneArray = new JSONArray();
    @Override
    public void handleJsonResponse(JSONObject jsonObject) {
        try {
            examZoneArray = jsonObject.getJSONArray("dashboardData");
            mButtonExamZoneList.clear();
            for(int i=0;i<examZoneArray.length();i++) {
                mButtonExamZoneList.add(examZoneArray.getJSONObject(i).getString("linkTitle"));
            }
            showBottomDialogForExamZone();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the refresh spinner, then parses the dashboard the same way setUpAdapter does. It does
     * not rebuild the banners, and it reuses the existing adapter.
     */
    @Override
    public void handleDashboard() {
        if (pullToRefresh != null) {
            if (pullToRefresh.isRefreshing()) {
                pullToRefresh.setRefreshing(false);
            }
        }
        mOptionsList.clear();

        String[] bannerImage = mPresenter.getBannerImage();
        try {
            JSONObject jsonObject = new JSONObject(bannerImage[3]);
            if (jsonObject.getString("loadStatus").equals("success")) {
                JSONArray array = jsonObject.getJSONArray("dasboardData");
                if(jsonObject.has("Live Webcast Session")) {
                    liveWebCastSessions = jsonObject.getJSONArray("Live Webcast Session");
                }
                // Unlike setUpAdapter, this path also hides the button when the session array is
                // absent or empty.
                if(liveWebCastSessions != null && liveWebCastSessions.length() > 0) {
                    if(viewWebCast != null) {
                        viewWebCast.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewWebCast.setVisibility(View.GONE);
                }
                for (int i = 0; i < array.length(); i++) {
                    HomeOptionsModel model = new HomeOptionsModel();
                    if(array.getJSONObject(i).has("linkURLParameters")) {
                        model.setLinkURLParams(array.getJSONObject(i).getJSONObject("linkURLParameters").toString());
                    }
                    model.setTitle(array.getJSONObject(i).getString("linkTitle"));
                    model.setImageURL(NetworkConstants.MAIN_BASE_URL + array.getJSONObject(i).getString("linkIconURL"));
                    model.setLinkURL(array.getJSONObject(i).getString("linkURL"));
                    mOptionsList.add(model);
                }
            } else {
                if(noResultFound != null) {
                    noResultFound.setVisibility(View.VISIBLE);
                }
            }
            // Notifies after the list has been refilled in place, so the grid redraws from the new
            // tiles. A missing status key jumps to the catch, which notifies as well.
            mOptionsAdapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
            if (mOptionsAdapter != null) {
                mOptionsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Offers two fixed options, and both open GKNinjaActivity with the option text as "RANK_NAME".
     * Each option is gated by its own preference set to "disabled". A blocked option shows a
     * snackbar and leaves the sheet open; a launched one dismisses it.
     */
    private void showBottomDialogForGames() {
        mButtonGameList.clear();
        mButtonGameList.add("GK Ninja");
        mButtonGameList.add("Vocab Ninja");
        BottomOptionsDialog bottomOptionsDialog = new BottomOptionsDialog(getActivity(), new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                if(mButtonGameList.get(position).contains("Vocab") && new DataManager(getActivity()).getStringFromPreference("is_vocab_ninja_button_enabled").equals("disabled")) {
                    showSnackBar("Vocab Ninja coming soon!");
                } else if(mButtonGameList.get(position).contains("GK") && new DataManager(getActivity()).getStringFromPreference("is_gk_ninja_button_enabled").equals("disabled")) {
                    showSnackBar("GK Ninja coming soon!");
                } else {
                    Intent intent = new Intent(getActivity(), GKNinjaActivity.class);
                    intent.putExtra("RANK_NAME", mButtonGameList.get(position));
                    startActivity(intent);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        });

        bottomOptionsDialog.show();
        bottomOptionsDialog.setData("GAMES", mButtonGameList);
    }

    /**
     * A position indexes both mButtonExamZoneList and examZoneArray. "Papers" options open the
     * notes screen with the entry's link, and "Pattern" options open the link through silent
     * login. The sheet is dismissed after every tap, including when the JSON lookup fails.
     */
    private void showBottomDialogForExamZone() {
        BottomOptionsDialog bottomOptionsDialog = new BottomOptionsDialog(getActivity(), new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                try {
                    if(mButtonExamZoneList.get(position).contains("Papers")) {
                        Intent intent = new Intent(getActivity(), CANotesActivity.class);
                        intent.putExtra("end_point", examZoneArray.getJSONObject(position).getString("linkURL"));
                        intent.putExtra("title", mButtonExamZoneList.get(position));
                        startActivity(intent);
                    } else if(mButtonExamZoneList.get(position).contains("Pattern")) {
                        url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL="+
                                examZoneArray.getJSONObject(position).getString("linkURL");
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", url));
                    } else {
                        showSnackBar("In-Progress");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        bottomOptionsDialog.show();
        bottomOptionsDialog.setData("EXAM ZONE", mButtonExamZoneList);
    }

    /**
     * Lists the fetched board subjects; tapping one only closes the sheet.
     */
    private void showBottomDialogForBoardsPaper(String title) {
        BottomOptionsDialog bottomOptionsDialog = new BottomOptionsDialog(getActivity(), new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        bottomOptionsDialog.show();
        bottomOptionsDialog.setData(title, mButtonBoardsTestList);
    }

    /**
     * Builds a bottom sheet that lists liveWebCastSessions. Any exception during setup is
     * swallowed, and no sheet appears.
     */
    private void showBottomDialogForWebCastSession() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
            TextView tvTitle = view.findViewById(R.id.reportErrorLabel);
            final ImageView ivClose = view.findViewById(R.id.close);
            tvTitle.setText("Webcast Sessions");
            RecyclerView rvNoList = view.findViewById(R.id.qNoList);
                BottomDialogOptionsAdapterWebCastSession optionsAdapter = new BottomDialogOptionsAdapterWebCastSession(liveWebCastSessions, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int pos) {
                        try {
                            String webCastTitle = "";
                            if (liveWebCastSessions.getJSONObject(pos).has("webCastTitle")) {
                                webCastTitle = liveWebCastSessions.getJSONObject(pos).getString("webCastTitle");
                            }
                            // This local url shadows the field. The local value is the
                            // session-view address passed to callAPI, while HomeFragment.this.url
                            // is the page that opens.
                            String url = "";
                            // The title picks the view page: "PORTAL STUDIO" gets one page, and
                            // "WEBEX", "LIVE" or "UPCOMING" get another. Any other title leaves
                            // the path empty, so the address is MAIN_BASE_URL followed directly by
                            // "?sessionId=".
                            if (webCastTitle.contains("PORTAL STUDIO")) {
                                url = "/videosView/InsLiveWebcast.jsp";
                            } else if(webCastTitle.contains("WEBEX") || webCastTitle.contains("LIVE") || webCastTitle.contains("UPCOMING")) {
                                url = "/videosView/InsSessionView.jsp";
                            }
                            // "webCastId" is required, and a missing one throws into the catch, so
                            // nothing opens. An absent "webCastLocId" becomes an empty locId
                            // value.
                            url = NetworkConstants.MAIN_BASE_URL + url + "?sessionId=" + liveWebCastSessions.getJSONObject(pos).getString("webCastId")
                                    + "&locId=" + (!liveWebCastSessions.getJSONObject(pos).has("webCastLocId") ? "" : liveWebCastSessions.getJSONObject(pos).getString("webCastLocId"))
                                    + "&userId=" + new DataManager(getActivity()).getStringFromPreference("user_id");

                            Log.e("URL","==="+url);
                            // An empty link, or the literal text "null", means the session has not
                            // started. The message dialog then shows "webCastDate" and nothing
                            // opens.
                            if (liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL").equals("") || liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL").equals("null")) {
                                mDi.show();
                                mDi.setData("Session isn't live yet. It will be live on " + liveWebCastSessions.getJSONObject(pos).getString("webCastDate") + ". Please be on time.");
                            } else {
                                // Links on the known portal or learnhub hosts have the host text
                                // removed and are rebased on MAIN_BASE_URL. Other links containing
                                // "http" are used as they are. Anything else is treated as a path
                                // under MAIN_BASE_URL.
                                if (liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL").contains("portal")) {
                                    String linkURL = liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL");
                                    linkURL = linkURL.replace("https://portal.example", "");
                                    linkURL = linkURL.replace("https://portal-link.example", "");
                                    HomeFragment.this.url = NetworkConstants.MAIN_BASE_URL + linkURL;
                                } else if(liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL").contains("learnhub")) {
                                    String linkURL = liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL");
                                    linkURL = linkURL.replace("http://www.learnhub.example", "");
                                    linkURL = linkURL.replace("https://www.lernhub.example", "");
                                    linkURL = linkURL.replace("https://www.lernhub.example", "");
                                    HomeFragment.this.url = NetworkConstants.MAIN_BASE_URL + linkURL;
                                } else if (liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL").contains("http")) {
                                    HomeFragment.this.url = liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL");
                                } else {
                                    String linkURL = liveWebCastSessions.getJSONObject(pos).getString("webCastLinkURL");
                                    HomeFragment.this.url = NetworkConstants.MAIN_BASE_URL + linkURL;
                                }
                                // Sends the request to the session-view address. The returned text
                                // is only logged, and the WebView opens the link chosen above
                                // either way.
                                String MESSAGE = callAPI(url);
                                Log.e("RESPO", MESSAGE);
                                Log.e("URL","==="+HomeFragment.this.url);
                                startActivity(new Intent(getActivity(), WebViewActivity_WebCast.class).putExtra("URL", HomeFragment.this.url));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Closes the sheet after every tap, including when the handler above
                        // throws.
                        mBottomSheetDialog.cancel();
                    }
                });
                rvNoList.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvNoList.setItemAnimator(new DefaultItemAnimator());
                rvNoList.setAdapter(optionsAdapter);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.cancel();
                }
            });
            mBottomSheetDialog.setContentView(view);
            (mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
            mBottomSheetDialog.show();
        } catch (Exception es) {
        }
    }

    /**
     * POSTs the tile's stored parameters plus user id, product id, product category and device
     * type to MAIN_BASE_URL plus the link. On success, "redirectWebURL" is stored in url and
     * opened in the WebView through silent login. An error response only hides the progress bar
     * and logs the error.
     */
    private void getSmartLearning(final String linkUrl, final String linkUrlParams) {
        showProgressBar();
        try {
            String url = NetworkConstants.MAIN_BASE_URL + linkUrl;
            // linkUrlParams is the JSON text saved from "linkURLParameters", so it must parse as
            // an object. A JSONException goes to the catch at the end, and no request is sent.
            JSONObject params = new JSONObject(linkUrlParams);
            params.put("userId", new DataManager(getActivity()).getStringFromPreference("user_id"));
            params.put("prodId", new DataManager(getActivity()).getStringFromPreference("prod_id"));
            params.put("prodCat", new DataManager(getActivity()).getStringFromPreference("prod_cat"));
            params.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        HomeFragment.this.url = response.getString("redirectWebURL");
                        String loginURL = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(getActivity()).getStringFromPreference("user_id") + "&targetURL=" + HomeFragment.this.url;
                        startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", loginURL));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                // Sends no extra headers and declares the body as JSON.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Each attempt may take up to 120000 ms (two minutes), with Volley's default retry
            // count and backoff multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * POSTs the user fields plus classID "2" to MAIN_BASE_URL plus the tile link. Each
     * "subjectTitle" in the response's "data" array is appended to the boards-test options, and
     * then the sheet opens with the tile title. A missing "data" array means no sheet.
     */
    private void getBoardsTestSeries(final String linkUrl, final String title) {
        showProgressBar();
        try {
            String url = NetworkConstants.MAIN_BASE_URL + linkUrl;
            JSONObject params = new JSONObject();
            params.put("userId", new DataManager(getActivity()).getStringFromPreference("user_id"));
            params.put("prodId", new DataManager(getActivity()).getStringFromPreference("prod_id"));
            params.put("prodCat", new DataManager(getActivity()).getStringFromPreference("prod_cat"));
            params.put("classID", "2");
            params.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        JSONArray array = response.getJSONArray("data");

                        // Appends without clearing. The tile only fetches while the list is empty,
                        // so a successful response fills the list from scratch.
                        for (int i = 0; i < array.length(); i++) {
                            mButtonBoardsTestList.add(array.getJSONObject(i).getString("subjectTitle"));
                        }
                        showBottomDialogForBoardsPaper(title);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    Handler handler = new Handler();

    // Returns the last stored response; the request itself completes asynchronously.
    public String callAPI(String apiURl) {
        ConnectionManager.volleyJSONRequest(getActivity(), false, null ,apiURl, new VolleyResponse() {
            @Override
            public void onResponse(String response) {
                APIResponse = response;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                error.getNetworkTimeMs();
            }

            @Override
            public void isNetwork(boolean connectionAvailable) {

            }
        });
        return APIResponse;
    }

    /**
     * The body is empty, so the call in onCreateView has no effect beyond the HomeActivity cast
     * made to build its argument.
     */
    private void startShowCaseView(BottomNavigationView bottomNavigation)
    {
    }
}
