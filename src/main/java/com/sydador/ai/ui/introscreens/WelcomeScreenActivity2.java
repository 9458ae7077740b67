/*
 * Runs a mock home screen as a guided tour. The landing layout shows first, and modeSlider hides
 * it, shows the tour layout and starts a MaterialShowcaseSequence that highlights five sections
 * and two toolbar icons in turn. onCreate builds a three-column grid of home options from a string
 * array paired by index with a fixed drawable list, then wires the exit handlers. skip2, back,
 * showSignUp, the seventh showcase dismissal and dismiss-all all apply the SOURCE rule: "HOME"
 * only finishes, and anything else shows a toast, opens HomeActivity and finishes. Clicks on next
 * and skip go to IntroScreenPresenter.
 */
package com.sydador.ai.ui.introscreens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.HomeOptionsModel;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.showcase.MaterialShowcaseView;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.home.HomeOptionsAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class WelcomeScreenActivity2 extends BaseActivity implements IntroScreenView {

    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.next)
    Button next;

    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.tourLayout)
    RelativeLayout tourLayout;


    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.l1)
    RelativeLayout l1;
    @BindView(R.id.l2)
    RelativeLayout l2;
    @BindView(R.id.l3)
    RelativeLayout l3;
    @BindView(R.id.l4)
    RelativeLayout l4;
    @BindView(R.id.l5)
    RelativeLayout l5;
    @BindView(R.id.footer)
    LinearLayout footer;
    @BindView(R.id.sdv_banner)
    SimpleDraweeView sdvBanner;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    /**
     * Grid adapter built once in onCreate over mOptionsList.
     */
    private HomeOptionsAdapter mOptionsAdapter;
    private List<HomeOptionsModel> mOptionsList = new ArrayList<>();
    @BindView(R.id.skip2)
    TextView skip2;
    /**
     * Created in initVariables with this activity as its view, and detached in onDestroy.
     */
    private IntroScreenPresenter mPresenter;
    private List<IntroScreenDataModel> dataList = new ArrayList<>();

    /**
     * Built and filled in onCreate and started by modeSlider, so modeSlider must not run before
     * onCreate.
     */
    private MaterialShowcaseSequence sequence;
    private MaterialShowcaseView showcaseView;

    @Override
    protected int getResourceId() {
        return R.layout.activity_welcome_screen_2;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Glide is only asked to load when the helper accepts this context.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(R.drawable.welcome).into(image);
        }
        ImageUtils.setImage(sdvBanner, R.drawable.ic_aspiration_banner);

        // Clearing first keeps the list at exactly one entry per label if onCreate runs again.
        mOptionsList.clear();

        // Labels are paired with drawables by index, so label 0 gets gk_zone and label 3 gets
        // grammar_zone. The label array must not be longer than the nine drawables, or get(i)
        // throws.
        String[] itemLabels = getResources().getStringArray(R.array.arr_home_options);
        getResources().getIntArray(R.array.arr_home_icons);
        List<Integer> drawables = new ArrayList<>();
        drawables.add(R.drawable.gk_zone);
        drawables.add(R.drawable.ebooks);
        drawables.add(R.drawable.gk_zone);
        drawables.add(R.drawable.grammar_zone);
        drawables.add(R.drawable.amicus_ai_bot);
        drawables.add(R.drawable.compendium);
        drawables.add(R.drawable.management_compass);
        drawables.add(R.drawable.finance_articles);
        drawables.add(R.drawable.marketing_articles_1);

        for (int i = 0; i < itemLabels.length; i++) {
            HomeOptionsModel optionsModel = new HomeOptionsModel();
            optionsModel.setResourceId(drawables.get(i));
            optionsModel.setTitle(itemLabels[i]);
            mOptionsList.add(optionsModel);
        }

        // The click listener is empty, so tapping a grid item does nothing on this screen.
        mOptionsAdapter = new HomeOptionsAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {


            }
        });

        // Three columns, so nine options form three rows.
        rvOptions.setLayoutManager(new GridLayoutManager(this, 3));

        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);

        // ivMore is hidden, and it is not one of the showcase targets below.
        ivMore.setVisibility(View.GONE);

        sequence = new MaterialShowcaseSequence(this);
        showcaseView = new MaterialShowcaseView(this);
        // Steps are shown in the order they are added, seven in all: l1 to l5, then ivDashboard,
        // then ivNotification. That count of seven is what the dismiss listener waits for.
        sequence.addSequenceItem(l1, "", "Play GK Ninja, Vocab Ninja");
        sequence.addSequenceItem(l2, "", "Take topic test, section test and write mocks.");
        sequence.addSequenceItem(l3, "", "Access home page items from here.");
        sequence.addSequenceItem(l4, "", "Access video classes from here");
        sequence.addSequenceItem(l5, "", "Manage Profiles");
        sequence.addSequenceItem(ivDashboard, "", "Check your stats of career.");
        sequence.addSequenceItem(ivNotification, "", "Access notification, Announcements and Events.");

        skip2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SOURCE extra must be present, because it is dereferenced directly.
                if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
                    finish();
                } else {
                    Utils.showToast(WelcomeScreenActivity2.this, "Welcome to Aspiration App!");
                    Intent i = new Intent(WelcomeScreenActivity2.this, HomeActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });

        sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
            @Override
            public void onDismiss(MaterialShowcaseView itemView, int position) {
                // Counts the individual dismissals from 0; after the first six nothing happens,
                // and the seventh, the last step, leaves the screen.
                count++;
                if (count == 7) {
                    if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
                        finish();
                    } else {
                        Utils.showToast(WelcomeScreenActivity2.this, "Welcome to Aspiration App!");
                        Intent i = new Intent(WelcomeScreenActivity2.this, HomeActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }
        });
        sequence.setOnDismissAllClickedListener(new MaterialShowcaseSequence.OnAllItemDismissedListener() {
            @Override
            public void onAllDismissed() {
                if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
                    finish();
                } else {
                    Utils.showToast(WelcomeScreenActivity2.this, "Welcome to Aspiration App!");
                    Intent i = new Intent(WelcomeScreenActivity2.this, HomeActivity.class);
                    startActivity(i);
                    finish();
                }
            }
        });
        // Records a "WELCOME_PAGE" screen use each time onCreate runs.
        AppUsageTrackAPI.trackAppScreenUsage("WELCOME_PAGE");

    }

    /**
     * Changed only by the sequence dismiss listener, and never reset.
     */
    private int count = 0;

    @Override
    public void onBackPressed() {

        // Back follows the same SOURCE rule as the other exit paths.
        if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
            finish();
        } else {
            Utils.showToast(this, "Welcome to Aspiration App!");
            startActivity(new Intent(WelcomeScreenActivity2.this, HomeActivity.class));
            finish();
        }

    }

    @Override
    protected void initVariables() {
        mPresenter = new IntroScreenPresenter(this);
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Breaks the presenter's link to this destroyed activity.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showSignUp() {
        // The isFinishing check prevents launching HomeActivity again when the screen is already
        // closing.
        if (!isFinishing()) {
            if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
                finish();
            } else {
                Utils.showToast(this, "Welcome to Aspiration App!");
                startActivity(new Intent(WelcomeScreenActivity2.this, HomeActivity.class));
                finish();
            }
        }
    }

    /**
     * Left empty; all the tour content is set up in onCreate.
     */
    @Override
    public void setUpSlider() {
    }


    @Override
    public void modeSlider() {
        // Swaps the landing layout for the tour layout before starting the sequence, so the
        // highlighted views are visible.
        mainLayout.setVisibility(View.GONE);
        tourLayout.setVisibility(View.VISIBLE);
        sequence.start();
    }

    @OnClick({R.id.next, R.id.skip})
    public void onViewClicked(View view) {
        // next goes to onNextClick and skip to onSkipNextClick; skip2 has its own listener set in
        // onCreate.
        switch (view.getId()) {
            case R.id.next:
                mPresenter.onNextClick();
                break;
            case R.id.skip:
                mPresenter.onSkipNextClick();
                break;

        }
    }

    @Override
    public void setListeners() {

    }
}
