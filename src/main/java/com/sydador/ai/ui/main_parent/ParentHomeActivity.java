/*
 * Hosts the parent's main screen: a five-page ViewPager kept in step with a bottom navigation bar,
 * plus an end-side drawer with links and a sign-out button. Setup runs from onCreate through the
 * presenter and back into setUpBottomNavigationView, which builds the pages and selects the home
 * page. Bottom-bar taps set the pager page and pager swipes set the bottom-bar item, so both
 * mappings must keep the same index order. Sign-out goes to the presenter, which on a successful
 * logout calls showLoginSignUp to replace the task with the login screen.
 */
package com.sydador.ai.ui.main_parent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.b_school_ranking.TermsAndConditionActivity;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.main_parent.children.ChildrenParentFragment;
import com.sydador.ai.ui.main_parent.dashboard.ParentDashBoardFragment;
import com.sydador.ai.ui.main_parent.parenthome.ParentHomeFragment;
import com.sydador.ai.ui.main_parent.parenting.ParenttingFragment;
import com.sydador.ai.ui.main_parent.parentprofile.ParentProfileFragment;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class ParentHomeActivity extends BaseActivity implements ParentHomeView, BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.fl_container_home)
    FrameLayout flContainerHome;
    @BindView(R.id.vp_container_home)
    ViewPager vpContainerHome;
    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.iv_app_name)
    ImageView ivAppName;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @BindView(R.id.btn_sing_out)
    Button btnSingOut;


    /**
     * Created in initVariables; onCreate, the sign-out click and onDestroy all use it.
     */
    private ParentHomePresenter mPresenter;
    /**
     * Set by the drawer's nav_add_new item just before the dialog is shown, and read by the
     * dialog's positive button when it launches the browser.
     */
    private String url = "";
    private ExternalWebsiteDialog mDialo;

    /**
     * The home page fragment, placed at pager index 2.
     */
    private Fragment selectedFragment;
    /**
     * Pager pages in display order; index i must match the bottom-bar item mapped to i in both
     * switch statements.
     */
    private List<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter viewPagerAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mPresenter is only assigned in initVariables, so that must already have run or this call
        // throws; the presenter calls back into setUpBottomNavigationView when it has a view.
        mPresenter.setUpBottomNavigationView();
        if (rlToolbar!=null){
            ViewCompat.setElevation(rlToolbar,10);
        }
        if (bottomNavigation!=null){
            ViewCompat.setElevation(bottomNavigation,30);
        }

        // These look up the same views already bound to drawerLayout and navView.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps reach this activity's onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer sits on the end side; iv_more opens it with Gravity.RIGHT.
        drawer.closeDrawer(GravityCompat.END);
        // No toolbar is passed; the toggle is registered as the drawer listener, and the
        // onDrawerSlide override only defers to super.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // The toolbar's dashboard and notification icons are hidden on this screen.
        ivDashboard.setVisibility(View.GONE);
        ivNotification.setVisibility(View.GONE);

        AppUsageTrackAPI.trackAppScreenUsage("PARENT_HOME_PAGE");

    }

    @Override
    protected int getResourceId() {

        return R.layout.activity_home_parent;
    }

    @Override
    protected void initVariables() {
        // The presenter receives this activity as its view.
        mPresenter = new ParentHomePresenter(this);
        mFragmentList = new ArrayList<>();


        // One dialog instance is reused for every external link; both buttons dismiss it, and only
        // the positive one opens url.
        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                mDialo.cancel();
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(launchBrowser);

            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();

            }
        });

    }



    @Override
    public void setListeners() {
        // Bottom-bar taps go to the anonymous listener below, not to this activity's
        // onNavigationItemSelected, which serves the drawer.
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    @Override
    public void setUpBottomNavigationView() {

        selectedFragment = new ParentHomeFragment();
        // Clearing first keeps a repeated call from appending a second set of five pages.
        mFragmentList.clear();
        // Index order: 0 ParenttingFragment, 1 ChildrenParentFragment, 2 home, 3
        // ParentDashBoardFragment, 4 ParentProfileFragment.
        mFragmentList.add(new ViewPagerModel("", new ParenttingFragment()));
        mFragmentList.add(new ViewPagerModel("", new ChildrenParentFragment()));
        mFragmentList.add(new ViewPagerModel("", selectedFragment));
        mFragmentList.add(new ViewPagerModel("", new ParentDashBoardFragment()));
        mFragmentList.add(new ViewPagerModel("", new ParentProfileFragment()));

        viewPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
        vpContainerHome.setAdapter(viewPagerAdapter);
        vpContainerHome.addOnPageChangeListener(this);
        // A limit of size minus one, here 4, keeps all five fragments alive, so switching tabs
        // never recreates a page.
        vpContainerHome.setOffscreenPageLimit(mFragmentList.size() - 1);
        // Selecting the home item fires the bottom-bar listener, once setListeners has attached
        // it, which moves the pager to index 2.
        bottomNavigation.setSelectedItemId(R.id.navigation_home);

    }

    /**
     * Maps each bottom-bar item to a pager index; returning true lets the bar show the item as
     * selected, and unknown ids return false.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_parent:

                    vpContainerHome.setCurrentItem(0);

                    return true;
                case R.id.navigation_students:
                    vpContainerHome.setCurrentItem(1);

                    return true;
                case R.id.navigation_home:

                    vpContainerHome.setCurrentItem(2);

                    return true;
                case R.id.navigation_dasboard:

                    vpContainerHome.setCurrentItem(3);

                    return true;
                case R.id.navigation_profile:
                    vpContainerHome.setCurrentItem(4);

                    return true;
            }
            return false;
        }
    };



    @Override
    protected void onResume() {
        super.onResume();

        // Rewrites the stored user type as PARENT on every resume, including each return to this
        // screen.
        DataManager dataManager= new DataManager(this);
        dataManager.saveStringInPreference("user_type","PARENT");



    }

    @Override
    public void showLoginSignUp() {
        // Skips navigation if the activity is already closing.
        if (!isFinishing()) {
            Intent in = new Intent(ParentHomeActivity.this, LoginActivity.class);
            in.putExtra("SOURCE", "1");
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from login cannot return
            // here; finish() also ends this instance.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
            finish();
        }
    }

    @Override
    public void showErrorMessage() {

        showSnackBar("Network Issue! Please try again");
    }


    /**
     * Both listener interfaces declare this same method; in the shown code only the drawer is
     * wired to it, and true marks the item as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        switch (menuItem.getItemId()) {


            case R.id.nav_priacy:
                // The privacy and terms items both open TermsAndConditionActivity.
                startActivity(new Intent(ParentHomeActivity.this, TermsAndConditionActivity.class));
                drawerLayout.closeDrawers();

                return true;

            case R.id.nav_termcond:
                startActivity(new Intent(ParentHomeActivity.this, TermsAndConditionActivity.class));
                drawerLayout.closeDrawers();
                return true;

            case R.id.nav_add_new:

                // Builds the link from the base URL and the stored user_id, then asks for
                // confirmation before opening it; for example, user_id 42 ends the link in
                // ?userId=42.
                url = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLoginCLOnline/?userId="+ new DataManager(this).getStringFromPreference("user_id");
                mDialo.show();
                drawerLayout.closeDrawers();

                return true;
        }
        return false;
    }


    /**
     * The binding class wires both views to this handler through a debounced listener.
     */
    @OnClick({R.id.iv_more, R.id.btn_sing_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.btn_sing_out:
                // The presenter checks connectivity before calling the logout API.
                mPresenter.onLogout();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches before super teardown; the null check covers a presenter that was never
        // created.
        if (mPresenter != null) {
            mPresenter.detachView();
        }

        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {

        // Mirrors the bottom-bar switch in reverse; setSelectedItemId re-fires the bar listener,
        // whose setCurrentItem on the page already shown does not select it again, so the two do
        // not loop.
        switch (position) {
            case 0:
                bottomNavigation.setSelectedItemId(R.id.navigation_parent);
                break;
            case 1:
                bottomNavigation.setSelectedItemId(R.id.navigation_students);
                break;

            case 2:
                bottomNavigation.setSelectedItemId(R.id.navigation_home);
                break;
            case 3:
                bottomNavigation.setSelectedItemId(R.id.navigation_dasboard);
                break;
            case 4:
                bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }




}
