/*
 * Builds the PDP home screen: a banner carousel, a list of sections fetched through PDPPresenter,
 * and two bottom sheets, one for mentor and progress details and one asking the user to fill a
 * form. The presenter calls back into setUpAdapters for banners and showEbooks for the list data.
 * showEbooks stores the response in object, which later list clicks and the details sheet read, so
 * both only have content after a successful response. Most list entries and sheet links open a
 * silent-login URL built from the stored user_id preference in a web view activity.
 */
package com.sydador.ai.ui.pdp;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.webview.WebViewActivity2;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PDPActivity extends BaseActivity implements PDPView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_main)
    TextView tv_title_main;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.shareText)
    TextView shareText;
    /**
     * Created in onCreate; no step is ever added to it in this class.
     */
    MaterialShowcaseSequence sequence;
    @BindView(R.id.academicDetails)
    Button academicDetails;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    private PDPPresenter mPresenter;
    /**
     * The whole home response kept by showEbooks; it stays null until the first response arrives,
     * and setUpBottomSheet checks for that.
     */
    private JSONObject object;
    /**
     * The data.mainContent array; a tapped list position is looked up here, so it must match the
     * array the adapter was built from.
     */
    private JSONArray mainDataArray;
    private ExternalWebsiteDialog mDialog;
    /**
     * Shared between list clicks, which write a silent-login URL here, and the external-site
     * dialog, whose positive button opens whatever was last stored.
     */
    private String url="";
    /**
     * Only ever set to true, from the warning sheet's checkbox; unchecking the box leaves it true.
     */
    private boolean dontRemindAgain=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views must already be set when super.onCreate returns, or these setText calls
        // would throw a NullPointerException.
        tvTitle.setText("Power PDP");
        mPresenter=new PDPPresenter(this);
        mPresenter.setUpAdapters();
        sequence = new MaterialShowcaseSequence(this);
        shareText.setText("Completed a B-School Interview? Click here to share your GDPI Experiences here!");
        // OR-ing in the underline flag keeps the TextView's existing paint flags instead of
        // replacing them.
        shareText.setPaintFlags(shareText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AppUsageTrackAPI.trackAppScreenUsage("PDP_PAGE");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched again every time the screen returns to the foreground, and the shimmer
        // runs as a placeholder until showEbooks stops and hides it.
        mPresenter.getHomePageData();
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        // The animation is stopped before super.onPause so it does not keep running while the
        // screen is in the background.
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    protected void initVariables() {
        // The dialog's positive button cancels it and then opens the url field with ACTION_VIEW,
        // so url must hold a parseable address before the dialog is shown.
        mDialog = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog.cancel();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(PDPActivity.this.url));
                startActivity(browserIntent);

            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
    }

    @Override
    public void setUpViews() {

    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_pdp;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Together with onResume, this means the first start requests the home data twice: once
        // here and once when the activity resumes.
        mPresenter.getHomePageData();
    }

    @Override
    public void showEbooks(JSONObject jsonObject) {
        // Skips all view work once the activity is finishing, since a late presenter callback
        // could otherwise update a screen that is being destroyed.
        if(!isFinishing()) {
            if (jsonObject != null) {
                try {
                    // The buttons are shown and object is stored before parsing. If
                    // data.mainContent is missing, the catch below leaves the shimmer running and
                    // the list empty, but the details sheet can still read object.
                    academicDetails.setVisibility(View.VISIBLE);
                    shareText.setVisibility(View.VISIBLE);
                    this.object=jsonObject;
                    mainDataArray = jsonObject.getJSONObject("data").getJSONArray("mainContent");
                    PDPListHomeAdapter homeAdapter = new PDPListHomeAdapter(PDPActivity.this, mainDataArray, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            try {
                                // List entries open only when pdpFormStatus equals "skipFill",
                                // ignoring case. Any other status opens the form-fill warning
                                // sheet instead.
                                if(object.getString("pdpFormStatus").equalsIgnoreCase("skipFill")){
                                    // Titles are matched by substring in this fixed order, and the
                                    // first match wins. For example, "View PI Experiences"
                                    // contains "PI", so it opens the interview booking page rather
                                    // than ViewShareexpActivity. A title matching none of these
                                    // keys does nothing.
                                    if (mainDataArray.getJSONObject(position).getString("title").contains("Who")) {
                                        startActivity(new Intent(PDPActivity.this, WhoAmIActivity.class).putExtra("TITLE", mainDataArray.getJSONObject(position).getString("title")));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("PI")) {
                                        // Silent-login URL: BASE_URL plus the stored user_id, plus
                                        // a targetURL path on the same server. It is also written
                                        // to the url field.
                                        url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(PDPActivity.this).getStringFromPreference(
                                                "user_id") + "&targetURL=/MBA/sis/pdp/book-my-pi.jsp";
                                        startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", url));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("PDP Online")) {
                                        startActivity(new Intent(PDPActivity.this, OnlineSessionEbookActivity.class).putExtra("TITLE", mainDataArray.getJSONObject(position).getString("title")));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("Power")) {
                                        startActivity(new Intent(PDPActivity.this, PowerActivity.class).putExtra("TITLE", mainDataArray.getJSONObject(position).getString("title")));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("View")) {
                                        startActivity(new Intent(PDPActivity.this, ViewShareexpActivity.class).putExtra("TITLE", mainDataArray.getJSONObject(position).getString("title")));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("Knowledge")) {
                                        startActivity(new Intent(PDPActivity.this, KnowledgeActivity.class).putExtra("TITLE", mainDataArray.getJSONObject(position).getString("title")));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("IIM")) {
                                        // This branch builds its address from MAIN_BASE_URL
                                        // directly and leaves the url field unchanged.
                                        startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", NetworkConstants.MAIN_BASE_URL+"MBA/sis/pdp/clUserPdpVideo.jsp"));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("Feedback")) {
                                        url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(PDPActivity.this).getStringFromPreference(
                                                "user_id") + "&targetURL=/MBA/sis/pdp/session-feedback.jsp";
                                        startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", url));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("B-school")) {
                                        url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(PDPActivity.this).getStringFromPreference(
                                                "user_id") + "&targetURL=/MBA/sis/pdp/bschools-form-filling.jsp";
                                        startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", url));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("Tracker")) {
                                        // The Tracker and Mock Inter branches take the target path
                                        // from the item's own link field instead of a fixed page.
                                        url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(PDPActivity.this).getStringFromPreference(
                                                "user_id") + "&targetURL=" + mainDataArray.getJSONObject(position).getString("link");
                                        startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", url));
                                    } else if (mainDataArray.getJSONObject(position).getString("title").contains("Mock Inter")) {
                                        url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(PDPActivity.this).getStringFromPreference(
                                                "user_id") + "&targetURL=" + mainDataArray.getJSONObject(position).getString("link");
                                        startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", url));
                                    }
                                } else {
                                    // This sheet appears for every tap while the form status is
                                    // anything other than skipFill.
                                    setUpWarningBottomSheet();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // A new adapter and layout manager are set on every response, so each onResume
                    // refresh replaces the list.
                    list.setAdapter(homeAdapter);
                    list.setLayoutManager(new LinearLayoutManager(this));
                    // The placeholder is hidden only after the adapter is in place, so the shimmer
                    // covers the wait for data.
                    shimmerViewContainer.stopShimmerAnimation();
                    shimmerViewContainer.setVisibility(View.GONE);
                    // The description comes from the data.headerContent key "PDP Zone". Because
                    // this runs last, the list is already shown if this key is missing.
                    tv_description.setText(object.getJSONObject("data").getJSONObject("headerContent").getString("PDP Zone"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setUpAdapters() {
        // getBannerImage returns an array whose index 0 holds a JSON string with an
        // ebooksBannerURL array of image addresses; index 1 is read but not used here.
        String data[]=mPresenter.getBannerImage();
        String pdpBanners=data[0];
        String shareExpBanner=data[1];
        // When no banner string exists, the pager and dots are left untouched.
        if (pdpBanners!= null) {
            JSONArray array = new JSONArray();
            List<String> images = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(pdpBanners);
                array = object.getJSONArray("ebooksBannerURL");

                // A parse failure partway through keeps the URLs read so far. A failure at the
                // start leaves the list empty, and the pager then gets an adapter with no pages.
                for (int i = 0; i < array.length(); i++) {
                    images.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BannerPagerAdapter_String bannerAdapter = new BannerPagerAdapter_String(images);
            vpBanner.setAdapter(bannerAdapter);
            // Dots are shown only for two or more banners; for example, one URL gives one page and
            // the indicator is hidden.
            if(images.size()>1)
            {
                dotsIndicator.setVisibility(View.VISIBLE);
            }
            else
            {
                dotsIndicator.setVisibility(View.GONE);
            }
            // The indicator is attached even when hidden, so it stays linked to the pager.
            dotsIndicator.setViewPager(vpBanner);
        }

    }


    @OnClick({R.id.iv_back,R.id.shareText,R.id.academicDetails})
    public void onViewClicked(View view) {
        // Clicks arrive from the view binding's listeners on these three ids; the bound view's id
        // picks the action.
        switch (view.getId()) {
            case R.id.academicDetails:
              setUpBottomSheet();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.shareText:
                startActivity(new Intent(PDPActivity.this,ShareexpActivity.class));
                break;
        }
    }
    /**
     * Builds a fresh details sheet on each tap. Its three link rows open silent-login pages in
     * WebViewActivity2 and close the sheet. Its content is filled from the stored response.
     */
    private void setUpBottomSheet() {
        View view=getLayoutInflater().inflate(R.layout.bottom_sheet_pdp_details,null);
        SimpleDraweeView image=view.findViewById(R.id.image);
        TextView t1=view.findViewById(R.id.t1);
        TextView t2=view.findViewById(R.id.t2);
        TextView t3=view.findViewById(R.id.t3);
        NestedScrollView parentLayout=view.findViewById(R.id.parentLayout);
        TextView examCount=view.findViewById(R.id.examCount);
        TextView updateDetail=view.findViewById(R.id.updateDetail);
        TextView addExam=view.findViewById(R.id.addExam);
        TextView callCount=view.findViewById(R.id.callCount);
        TextView addCall=view.findViewById(R.id.addCall);
        TextView updateGoals=view.findViewById(R.id.updateGoals);
        TextView goalsAchieved=view.findViewById(R.id.goalsAchieved);
        TextView piAchieved = view.findViewById(R.id.piAchieved);
        TextView whoAmI=view.findViewById(R.id.whoAmI);
        TextView noResult=view.findViewById(R.id.noResult);
        RelativeLayout r1=view.findViewById(R.id.r1);
        LinearLayout l1=view.findViewById(R.id.l1);

        // The dialog is created before the listeners because each click handler captures it to
        // cancel it after starting the web view.
        BottomSheetDialog dialog=new BottomSheetDialog(this);
        updateDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url=NetworkConstants.BASE_URL+"silentLogin/?userId="+new DataManager(PDPActivity.this).getStringFromPreference(
                        "user_id")+"&targetURL=/MBA/sis/pdp/ViewPDPForm.jsp/";
                startActivity(new Intent(PDPActivity.this, WebViewActivity.class).putExtra("URL", url));
                dialog.cancel();
            }
        });
        addExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url=NetworkConstants.BASE_URL+"silentLogin/?userId="+new DataManager(PDPActivity.this).getStringFromPreference(
                        "user_id")+"&targetURL=/MBA/sis/pdp/EditExamAppearnce.jsp/";
                startActivity(new Intent(PDPActivity.this, WebViewActivity2.class).putExtra("URL", url));
                dialog.cancel();
            }
        });
        addCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url=NetworkConstants.BASE_URL+"silentLogin/?userId="+new DataManager(PDPActivity.this).getStringFromPreference(
                        "user_id")+"&targetURL=/MBA/sis/pdp/result/ShowInstitute.jsp/";
                startActivity(new Intent(PDPActivity.this, WebViewActivity2.class).putExtra("URL", url));
                dialog.cancel();
            }
        });
        // Before the first response object is null, so the sheet opens with the layout's own
        // contents and nothing is filled in.
        if(object!=null)
        {
            try {
                JSONObject mentrorDetails=object.getJSONObject("data").getJSONObject("mentorContent");
                // A mentorContent with a name fills the mentor card from image, name, emailId and
                // phoneNo. Without a name, the card and row are hidden and the server's message is
                // shown instead.
                if((mentrorDetails.has("name"))){
                    ImageUtils.setImage(image,mentrorDetails.getString("image"));
                    t1.setText(mentrorDetails.getString("name"));
                    t2.setText(mentrorDetails.getString("emailId"));
                    t3.setText(mentrorDetails.getString("phoneNo"));
                }
                else {
                    r1.setVisibility(View.GONE);
                    l1.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                    noResult.setText(mentrorDetails.getString("message"));
                }

                JSONObject academiceRecord=object.getJSONObject("data").getJSONObject("academicRecordContent");
                // The counts are inserted as strings; for example, yourExamsCount "3" gives "Your
                // Exams ( 3 )".
                examCount.setText("Your Exams ( "+academiceRecord.getString("yourExamsCount")+" )");
                callCount.setText("Your Calls ( "+academiceRecord.getString("yourCalls")+" )");
                JSONObject yourProgressContent = object.getJSONObject("data").getJSONObject("yourProgressContent");
                goalsAchieved.setText(yourProgressContent.getString("piTrackerCount"));

                piAchieved.setText(yourProgressContent.getString("piTrackerCount"));
                whoAmI.setText(yourProgressContent.getString("whoAmICount"));
                // The scroll area is made visible only after every field above has parsed; any
                // missing key jumps to the catch and leaves its visibility as the layout sets it.
                parentLayout.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // The container background is changed only after setContentView, which places the sheet
        // layout inside the design_bottom_sheet container. Making that container transparent lets
        // the layout's own background show.
        dialog.setContentView(view);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }
    private void setUpWarningBottomSheet() {

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_warning_form_fill, null);
        CheckBox checkbox=sheetView.findViewById(R.id.checkbox);
        TextView okBtn=sheetView.findViewById(R.id.okBtn);
        TextView fillFormBtn = sheetView.findViewById(R.id.fillFormBtn);
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(PDPActivity.this);

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton,boolean b) {
                // Only the checked state is recorded; the sheet stays open until OK or the form
                // button is pressed.
                if(b)
                {
                    dontRemindAgain=true;
                }
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.cancel();
            }
        });
        fillFormBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the form page through silent login in WebViewActivity2, then closes the
                // warning sheet.
                String url=NetworkConstants.BASE_URL+"silentLogin/?userId="+new DataManager(PDPActivity.this).getStringFromPreference(
                        "user_id")+"&targetURL=/MBA/sis/pdp/PDPForm.jsp/";
                startActivity(new Intent(PDPActivity.this, WebViewActivity2.class).putExtra("URL", url));
                mBottomSheetDialog.cancel();
            }
        });
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(
                android.R.color.transparent);
        mBottomSheetDialog.show();
    }


}
