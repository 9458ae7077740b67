/*
 * Runs the signed-in home screen: a five-page pager driven by a bottom navigation bar, a
 * right-hand drawer whose entries come from the server, and toolbar shortcuts to other screens. On
 * creation it asks the presenter for banners, contents and button states, fetches the drawer menu
 * and the message list, prunes expired offline downloads and creates the default play list. After
 * the phone-state permission step it gets a Firebase token, registers the app version and then
 * runs the update check, and every resume runs that check again. The bottom bar and the pager stay
 * in step through fixed page indices: 0 games, 1 tests, 2 home, 3 videos, 4 profile. Server calls
 * are Volley JSON POSTs added to the application's queue, and shared state lives in DataManager
 * and Preferences keys.
 */
package com.sydador.ai.ui.main;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dbadapter.DBAdapter;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.dialogs.FeedbackDialog;
import com.sydador.ai.dialogs.HelpDialog;
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.DialogListener_Report_Error;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.DrawerListModel;
import com.sydador.ai.pojo.NotificationModel;
import com.sydador.ai.pojo.OffineVideoListModel;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.room.database.CLRoomDatabase;
import com.sydador.ai.room.entity.PlayList;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.b_school_ranking.TermsAndConditionActivity;
import com.sydador.ai.ui.dashboard.DashboardActivity;
import com.sydador.ai.ui.dashboard.WeeklyPerformanceActivity;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.main.games.GamesFragment;
import com.sydador.ai.ui.main.home.DeveloperOptionActivity;
import com.sydador.ai.ui.main.home.DrawerOptionsListAdapter;
import com.sydador.ai.ui.main.home.HomeFragment;
import com.sydador.ai.ui.main.home.MessagesActivity;
import com.sydador.ai.ui.main.home.QuickLinksActivity;
import com.sydador.ai.ui.main.tests.TestsFragment;
import com.sydador.ai.ui.main.userprofile.UserProfileFragment;
import com.sydador.ai.ui.main.videos.PlayListNameAdapter_V2;
import com.sydador.ai.ui.main.videos.VideosFragment;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.notification.NotificationActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.AppUtils;
import com.sydador.ai.utils.GPSTracker;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view and as the listener for the drawer menu and for pager page
 * changes. One onNavigationItemSelected method satisfies both navigation interfaces, so the bottom
 * bar is given the separate listener field further down instead of this activity.
 */
public class HomeActivity extends BaseActivity implements HomeView, BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.nav_view)
    NavigationView navView;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.iv_update_app)
    ImageView ivAppUpdate;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_parenting)
    ImageView iv_parenting;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.fl_container_home)
    FrameLayout flContainerHome;

    /**
     * Holds the five pages built in setUpBottomNavigationView. Its current index is what both
     * navigation listeners translate to and from.
     */
    @BindView(R.id.vp_container_home)
    ViewPager vpContainerHome;

    @BindView(R.id.iv_app_name)
    ImageView ivAppName;

    @BindView(R.id.btn_sing_out)
    Button btnSingOut;
    @BindView(R.id.btn_sing_out_2)
    TextView btnSingOut_2;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Badge showing the unread-message count read from the local store. It is hidden whenever that
     * count reads "0".
     */
    @BindView(R.id.cart_count)
    TextView cart_count;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    /**
     * Filled by getDrawer with the server-supplied menu. It stays empty if that request fails or
     * its JSON cannot be read.
     */
    @BindView(R.id.list)
    RecyclerView drawerList;


    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;


    /**
     * Shows the upper-cased first character of the stored full name, as set by setUserName.
     */
    @BindView(R.id.firstLetter)
    TextView firstLetter;

    @BindView(R.id.username)
    TextView userName;

    /**
     * Target address for mDialo's positive button and for the web-login dialog. It has to be
     * assigned before mDialo is shown, as both drawer handlers do.
     */
    private String url = "";
    private String appVersion;
    private float lastTranslate = 0.0F;

    private Fragment selectedFragment;
    private List<ViewPagerModel> mFragmentList;
    private HomePresenter mPresenter;
    private PlayListNameAdapter_V2 mOptionsAdapter;
    private List<OffineVideoListModel> mVideosList;
    private AppViewPagerAdapter viewPagerAdapter;
    private HelpDialog helpDialog;
    /**
     * Asks before leaving for an external site, then opens url in a browser.
     */
    private ExternalWebsiteDialog mDialo;
    private FeedbackDialog mFeedbackDialog;
    /**
     * Store-update prompt. Declining it with its box ticked records the offered version, so later
     * checks for that same version stay quiet.
     */
    private UpdateAppDialog mUpdateAppDialo;
    /**
     * Prompt whose positive button always opens this app's system settings page, whatever text and
     * button name it was shown with. It serves both the phone-permission request and the profile
     * notice.
     */
    private UpdateAppDialog mUpdateAppDialo2;


    /**
     * Request code for the phone-state permission. onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int REQUEST_CODE = 0;
    private ExternalWebsiteDialog externalWebsiteDialog;
    /**
     * Logged-out notice. Its positive button restarts the app at the login screen in a new task.
     */
    private ExternalWebsiteDialog externalWebsiteDialog2;

    String CHANNEL_ID = "my_channel_01";// The id of the channel.
    CharSequence channelName = "Download";// The user-visible name of the channel.
    /**
     * Passed to the channel on Android 8 and later, where the channel's importance, not the
     * builder, decides how the notification alerts.
     */
    int importance = NotificationManager.IMPORTANCE_HIGH;
    private static final int MY_REQUEST_CODE = 17326;
    /**
     * Package list that packagesharedPreferences writes out as a string set.
     */
    ArrayList<String> arrPackage = new ArrayList<>();
    /**
     * Set by the first back press and cleared 2000 ms later. A second press while it is still set
     * leaves the screen.
     */
    private boolean doubleBackToExitPressedOnce = false;
    private GPSTracker gpsTracker;
    /**
     * Latest version named by the last getVersion response. It is saved as the dismissed version
     * when the update prompt is declined with its box ticked.
     */
    private String versioFromServer;
    private String lat = "";
    private String lon = "";

    private static final int PERMISSION_REQUEST = 0;
    /**
     * Fixed id, so each new unread-messages notification replaces the previous one instead of
     * stacking.
     */
    private static final int NOTIFICATION_ID = 1;
    private NotificationCompat.Builder builder;
    private NotificationManager manager;
    NotificationChannel mChannel;
    /**
     * Read by packagesharedPreferences and must be assigned before that method runs.
     */
    SharedPreferences shared;
    /**
     * Firebase instance-id token sent on registration. It stays empty when registration goes ahead
     * without a token.
     */
    private String notificationId="";
    /**
     * Local message store. It is created in onCreate and read again in onResume to refresh the
     * badge.
     */
    private DAO dao;

    @Override
    protected int getResourceId() {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the selected question id and persists it straight away, before any page reads it.
        Preferences.getInstance().selectedQuestionId = "0";
        Preferences.getInstance().savePreferences(HomeActivity.this);

        // These calls need mPresenter, which only initVariables assigns, so that method must
        // already have run by the time super.onCreate returns.
        mPresenter.getBannerImages();
        mPresenter.getContents();
        mPresenter.getButtoEnableDisableData();
        mPresenter.setUpBottomNavigationView();
        // Must be set before getMessages and the unread check below, both of which read it.
        dao=new DAO(HomeActivity.this);

        gpsTracker=new GPSTracker(HomeActivity.this);

        // Lift the bottom navigation above the page content.
        if (getBottomNavigation() != null) {
            ViewCompat.setElevation(getBottomNavigation(), 30);
        }
        // This local variable shadows the bound field of the same name. The toggle below reaches
        // the field through this.
        final DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        /* Show the menu icons in their own colors. */
        navigationView.setItemIconTintList(null);

        // Starts with the end-side drawer closed. iv_more opens it at Gravity.RIGHT, which is the
        // same side in left-to-right layouts.
        drawerLayout.closeDrawer(Gravity.END);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        this.drawerLayout.setDrawerListener(toggle);
        // Aligns the toggle with the drawer's current open or closed state.
        toggle.syncState();

        DataManager dm = new DataManager(HomeActivity.this);
        // Uses contains rather than equals, so any user_type value holding PARENT shows the
        // switch-to-parent icon.
        if (dm.getStringFromPreference("user_type").contains("PARENT")){
            iv_parenting.setVisibility(View.VISIBLE);
        }else {
            iv_parenting.setVisibility(View.GONE);
        }

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // appVersion is appended to feedback. It stays null if this lookup fails, whereas
            // getAppVersion(Context) below throws in the same situation.
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = getAppVersion(HomeActivity.this);
        btnSingOut_2.setText(getResources().getString(R.string.copyright_string) + version);


        // Loads the drawer menu from the server. Until it answers, drawerList has no adapter.
        getDrawer();

        // Below Android 6 the permission is granted at install time, so registration starts at
        // once. On newer versions it waits for onRequestPermissionsResult whenever the permission
        // is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
            } else {
                registerMethod();

            }
        } else {
            registerMethod();
        }
        // Constructed only for what its constructor does; the instance is not kept.
        new DBAdapter(HomeActivity.this);
        getMessages();




        // A stored "1" shows the logged-out notice, and the flag is reset to "0" right after, so
        // the notice appears once.
        if (new DataManager(HomeActivity.this).getStringFromPreference("notification").equals("1")) {
            externalWebsiteDialog2.show();
            externalWebsiteDialog2.setData3("You have been logged out of your account. Please login again to access downloaded videos.");
            new DataManager(HomeActivity.this).saveStringInPreference("notification","0");
        }

        try {
            // isUnreadNotifiocationPresent returns the unread count as a string. A system
            // notification is posted when that count is not "0" and is_notification_allowed is not
            // "0". A SQLite failure only skips the notification.
            if (!dao.isUnreadNotifiocationPresent(new DataManager(HomeActivity.this).getStringFromPreference("user_id")).equals("0") && !new DataManager(HomeActivity.this).getStringFromPreference("is_notification_allowed").equals("0")) {
                processStartNotification(dao.isUnreadNotifiocationPresent(new DataManager(HomeActivity.this).getStringFromPreference("user_id")));

            }}catch (SQLiteException e){
            e.printStackTrace();
        }

        AppUsageTrackAPI.trackAppScreenUsage("HOME_ACTIVITY_PAGE");

        Log.e("IS_OFFLINE_CREATED",new DataManager(HomeActivity.this).getStringFromPreference("is_offline_array_created")+"===");
        // Seeds an empty offline list on the first launch, so the pruning below has a stored array
        // to read. The "1" flag stops later launches from wiping saved entries.
        if (!new DataManager(HomeActivity.this).getStringFromPreference("is_offline_array_created").equals("1")) {
            JSONArray obj=new JSONArray();
            AppUtils.saveArrayList(obj,HomeActivity.this);
            new DataManager(HomeActivity.this).saveStringInPreference("is_offline_array_created","1");


        }

        Log.e("IS_OFFLINE_CREATED",new DataManager(HomeActivity.this).getStringFromPreference("is_offline_array_created")+"===");

        // Remove offline downloads whose creation time has passed.
        try {
            Log.e("TEST_ARRAY", String.valueOf(AppUtils.getArrayList(HomeActivity.this).length()));
            JSONArray obj= new JSONArray();
            // The current time and each createdOn go through the same dd/MM/yyyy HH:mm:ss pattern,
            // so they are compared at whole-second precision.
            obj=AppUtils.getArrayList(HomeActivity.this);
            String DATE_FORMAT_2 = "dd/MM/yyyy HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_2);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            String newTime = sdf.format(cal.getTime());

            // Removing an entry shifts the later ones down by one, so i is stepped back to test
            // the entry that moved into slot i. Example: with [A expired, B current], A is removed
            // at i=0, i becomes -1, the loop increments it to 0, and B is tested.
            for (int i = 0; i < obj.length(); i++) {
                JSONObject obj1 = new JSONObject(obj.getString(i));

                // An entry is dropped once the current time is later than its createdOn value. An
                // equal time keeps it.
                if (sdf.parse(newTime).after(sdf.parse(obj1.getString("createdOn")))) {
                    // The download is removed from the download manager by its videoUrl before the
                    // entry leaves the list.
                    BaseApplication.getInstance().getDownloadManager().removeDownload(obj1.getString("videoUrl"));
                    obj.remove(i);
                    i--;
                }
            }
            // An exception for any entry skips this save, so the stored list keeps its previous
            // content.
            AppUtils.saveArrayList(obj,HomeActivity.this);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Create the default "Watch Later" play list.
        createPlayList();

        // The integer version code is only logged here.
        Log.e("VERSION CODE", "======> "+getAppVersionCode(HomeActivity.this));
    }

    /**
     * Needs a non-empty full_name_actual, because substring(0, 1) on an empty string throws
     * StringIndexOutOfBoundsException.
     */
    public void setUserName() {

        DataManager dm = new DataManager(HomeActivity.this);
        userName.setText(dm.getStringFromPreference("full_name_actual"));
        firstLetter.setText(dm.getStringFromPreference("full_name_actual").substring(0, 1).toUpperCase());
    }

    /**
     * Fetches the Firebase instance-id token, then registers the app version whether or not a
     * result object arrived. Only a success listener is attached, so a failed token fetch never
     * reaches registerAppVersion.
     */
    private void registerMethod() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(HomeActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        if (instanceIdResult != null) {
                            notificationId = instanceIdResult.getToken();
                            Log.e("TOKEN_HOME", "==========" + notificationId);
                            registerAppVersion();
                        } else {
                            registerAppVersion();
                            Log.e("TOKEN_NULL", "__________");
                        }
                    }
                });
    }


    /**
     * Copies arrPackage into a HashSet, which collapses duplicates and drops the order. It then
     * stores the set under VIDEO_LIST with an asynchronous apply.
     */
    private void packagesharedPreferences() {
        SharedPreferences.Editor editor = shared.edit();
        Set<String> set = new HashSet<String>();
        set.addAll(arrPackage);
        editor.putStringSet("VIDEO_LIST", set);
        editor.apply();
        Log.e("storesharedPreferences", "" + set);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                registerMethod();

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    registerMethod();
                    return;
                }
                // This path is only reached on Android 6 to 9, since the request is made only from
                // Android 6 on. If no rationale is to be shown after a denial, the settings dialog
                // is offered; otherwise the permission is asked for again.
                if (permissions.length > 0) {
                    String permission = permissions[0];
                    boolean showRationale = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(permission);
                    }

                    if (!showRationale) {
                        mUpdateAppDialo2.show();
                        mUpdateAppDialo2.setCancelable(false);
                        mUpdateAppDialo2.setButtonName("Allow");
                        mUpdateAppDialo2.setData("In order to provide the best experience, please allow phone permission!");


                    } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
                    }
                }
            }
        }
    }

    /**
     * Returns the versionName, throwing a RuntimeException if the package lookup fails. It is
     * distinct from the no-argument getAppVersion, which runs the server check.
     */
    private static String getAppVersion(Context context) {
        String result = "";
        try {
            result = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return result;
    }

    /**
     * Returns the integer versionCode, which is used only for the log at the end of onCreate.
     */
    private static int getAppVersionCode(Context context) {
        int result = 0;
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return result;
    }

    public BottomNavigationView getBottomNavigation() {
        return bottomNavigation;
    }

    @Override
    protected void initVariables() {
        mDialo = new ExternalWebsiteDialog(HomeActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                // url is read at click time, so the dialog opens whatever address was assigned
                // last.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }
        });
        mUpdateAppDialo = new UpdateAppDialog(HomeActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mUpdateAppDialo.cancel();
                try {
                    // A failure to start the store page is swallowed, which leaves the dialog
                    // closed with nothing opened.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }

            @Override
            public void onNegativeButtonClick() {
                // With the box ticked, the offered version and a stats flag of "1" are saved, so
                // getAppVersion's check skips the prompt for that same version.
                if (mUpdateAppDialo.getChecked()) {
                    Preferences.getInstance().updateDialogStats = "1";
                    Preferences.getInstance().oldVersionNumber = versioFromServer;
                    Preferences.getInstance().savePreferences(HomeActivity.this);
                }
                mUpdateAppDialo.cancel();
            }
        });

        mUpdateAppDialo2 = new UpdateAppDialog(HomeActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mUpdateAppDialo2.cancel();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // ACTION_APPLICATION_DETAILS_SETTINGS expects a package: URI naming the app whose
                // details page to open.
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClick() {
                mUpdateAppDialo2.cancel();
            }
        });

        externalWebsiteDialog = new ExternalWebsiteDialog(HomeActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                externalWebsiteDialog.cancel();
                // Records that web login was started before opening the site's login page.
                Preferences.getInstance().isWebLoginDone = "1";
                Preferences.getInstance().savePreferences(HomeActivity.this);
                url = NetworkConstants.MAIN_BASE_URL + "login.jsp";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }

            @Override
            public void onNegativeButtonClick() {
                externalWebsiteDialog.cancel();
            }
        });
        externalWebsiteDialog2 = new ExternalWebsiteDialog(HomeActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Clearing the task removes this screen and everything under it, so back cannot
                // return to the logged-out home.
                Intent i = new Intent(HomeActivity.this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                HomeActivity.this.startActivity(i);
            }

            @Override
            public void onNegativeButtonClick() {
                externalWebsiteDialog2.cancel();
            }
        });


        helpDialog = new HelpDialog(HomeActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                helpDialog.cancel();
            }
        });

        mPresenter = new HomePresenter(this);
        mFragmentList = new ArrayList<>();
        mVideosList = new ArrayList<>();
        mFeedbackDialog = new FeedbackDialog(HomeActivity.this, new DialogListener_Report_Error() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onSubmitErrorClick() {
                List<String> feedBackList = mFeedbackDialog.getData();

                // Entry 0 is the feedback text. An empty one is rejected with a toast and the
                // dialog stays open.
                if (feedBackList.get(0).equals("")) {
                    Utils.showToast(HomeActivity.this, "Please enter feedback");
                } else {
                    // The app version goes on as the last element before the list is handed to the
                    // presenter. handleJsonResponse reports the outcome.
                    feedBackList.add(appVersion);
                    mPresenter.addfeedBack(feedBackList);
                    mFeedbackDialog.setEmpty();
                    mFeedbackDialog.cancel();

                }


            }

            @Override
            public void onNegativeButtonClick() {
                mFeedbackDialog.cancel();
            }

            @Override
            public void onQuestionErrorClick() {

            }

            @Override
            public void onSolutionErrorClick() {

            }

        });

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the first back press. Otherwise the exit needs two presses within
        // the delay below.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            doubleBackToExitPressedOnce = true;
            Utils.showToast(HomeActivity.this, "Please back again to exit");


            // The Handler binds to the calling thread's looper, here the main thread, so the flag
            // is cleared there.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public void setListeners() {
        // Attaches the bottom-bar listener. From then on, setSelectedItemId calls also move the
        // pager.
        bottomNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }


    /**
     * Maps each bottom item to its pager index: games 0, tests 1, home 2, videos 3, profile 4.
     * Returning true lets the bar mark the item as selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    vpContainerHome.setCurrentItem(2);
                    return true;
                case R.id.navigation_tests:
                    vpContainerHome.setCurrentItem(1);
                    return true;
                case R.id.navigation_video:
                    vpContainerHome.setCurrentItem(3);
                    return true;
                case R.id.navigation_profile:
                    vpContainerHome.setCurrentItem(4);
                    return true;
                case R.id.navigation_games:
                    DataManager dataManager = new DataManager(HomeActivity.this);
                    // Games open only when the stored flag reads "enabled". Otherwise a snackbar
                    // appears and returning false keeps the previous item highlighted.
                    if (dataManager.getStringFromPreference("is_game_tab_enabled").equals("enabled")) {
                        vpContainerHome.setCurrentItem(0);
                        return true;
                    }
                    showSnackBar("Game Section will be back soon!");
                    return false;
            }
            return false;
        }
    };


    @Override
    public void setUpBottomNavigationView() {
        selectedFragment = new HomeFragment();

        // Clearing first keeps a repeated call from appending a second set of pages.
        mFragmentList.clear();
        mFragmentList.add(new ViewPagerModel("", new GamesFragment()));
        mFragmentList.add(new ViewPagerModel("", new TestsFragment()));
        mFragmentList.add(new ViewPagerModel("", selectedFragment));
        mFragmentList.add(new ViewPagerModel("", new VideosFragment()));
        mFragmentList.add(new ViewPagerModel("", new UserProfileFragment()));

        viewPagerAdapter = new AppViewPagerAdapter(mFragmentList, getSupportFragmentManager());
        vpContainerHome.setAdapter(viewPagerAdapter);
        vpContainerHome.addOnPageChangeListener(this);
        // A limit of size minus one, here 4, keeps all five pages alive instead of recreating them
        // as the user swipes.
        vpContainerHome.setOffscreenPageLimit(mFragmentList.size() - 1);

        // If the bar's listener is already attached, this also moves the pager to page 2.
        bottomNavigation.setSelectedItemId(R.id.navigation_home);

    }

    /**
     * Calls testMethod on a fresh TestsFragment, not on the instance held by the pager.
     */
    public void callTest() {
        Log.e("TEST", "TEST START");
        new TestsFragment().testMethod();
    }


    @Override
    public void showLoginSignUp() {
        if (!isFinishing()) {
            Intent i = new Intent(HomeActivity.this, LoginActivity.class);
            i.putExtra("SOURCE", "1");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }


    }

    @Override
    public void showErrorMessage() {
        showSnackBar("Network Issue! Please try again");
    }

    @Override
    public void handleJsonResponse(JSONObject object) {
        Utils.showToast(HomeActivity.this, "Feedback submitted successfully! Thanks");

    }

    @Override
    public void handleDashboard() {

    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_digitalCard: {
                startActivity(new Intent(HomeActivity.this, DigitalIdCardActivity.class));
                drawerLayout.closeDrawers();
                break;
            }

            case R.id.nav_add_new: {

                // url must be set before mDialo is shown, because the dialog's positive button
                // reads it.
                url = NetworkConstants.BASE_URL + "silentLoginCLOnline/?userId=" + new DataManager(this).getStringFromPreference("user_id");
                mDialo.show();
                drawerLayout.closeDrawers();

                break;
            }
            case R.id.takeTour: {
                Intent tour = new Intent(HomeActivity.this, WelcomeScreenActivity2.class);
                tour.putExtra("SOURCE", "HOME");
                startActivity(tour);
                drawerLayout.closeDrawers();
                break;
            }
            case R.id.nav_feedback:
                drawerLayout.closeDrawers();
                mFeedbackDialog.show();
                break;


            case R.id.nav_help:
                drawerLayout.closeDrawers();
                helpDialog.show();
                break;

            case R.id.nav_priacy:
                startActivity(new Intent(HomeActivity.this, TermsAndConditionActivity.class));
                drawerLayout.closeDrawers();
                break;
            case R.id.nav_termcond:
                startActivity(new Intent(HomeActivity.this, TermsAndConditionActivity.class));
                drawerLayout.closeDrawers();
                break;
            default:
                return false;
        }
        return true;
    }

    @OnClick({R.id.btn_sing_out, R.id.iv_more, R.id.iv_update_app, R.id.iv_message, R.id.iv_dashboard, R.id.iv_weekly, R.id.iv_notification, R.id.twitter, R.id.linkedin, R.id.instagram, R.id.facebook, R.id.telegram, R.id.telegram2,R.id.iv_parenting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sing_out: {
                // The presenter handles logout; showLoginSignUp is the screen change that follows
                // it.
                mPresenter.onLogout();
                break;
            }
            case R.id.iv_update_app:
                mUpdateAppDialo.show();
                mUpdateAppDialo.setButtonName("Update");
                mUpdateAppDialo.setAppUpdateData("New update available. Please update!", "");
                // Opened by hand, the prompt hides its box, so declining it saves no version.
                mUpdateAppDialo.hideCheckBox();
                break;

            case R.id.iv_message:
                Intent intMg = new Intent(HomeActivity.this, MessagesActivity.class);
                startActivity(intMg);
                break;

            case R.id.iv_more:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;

            case R.id.iv_dashboard:
                Intent intent = new Intent(HomeActivity.this, DashboardActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_weekly:
                Intent intentWP = new Intent(HomeActivity.this, WeeklyPerformanceActivity.class);
                startActivity(intentWP);
                break;
            case R.id.iv_notification:
                Intent intentNoti = new Intent(HomeActivity.this, NotificationActivity.class);
                startActivity(intentNoti);
                break;

            case R.id.iv_parenting: {
                // Stores PARENT as user_type, which the contains check in onCreate reads on the
                // next launch. It then finishes, so back does not return to this screen.
                startActivity(new Intent(HomeActivity.this, ParentHomeActivity.class));
                new DataManager(this).saveStringInPreference("user_type","PARENT");
                finish();
                break;
            }

            case R.id.linkedin:
                Utils.openBrowserUrl("https://social.example/linkedin", HomeActivity.this);
                break;
            case R.id.instagram:
                Utils.openBrowserUrl("https://social.example/instagram", HomeActivity.this);
                break;
            case R.id.twitter:
                Utils.openBrowserUrl("https://social.example/twitter", HomeActivity.this);
                break;
            case R.id.facebook:
                Utils.openBrowserUrl("https://social.example/facebook", HomeActivity.this);
                break;
            case R.id.telegram:
                Utils.openBrowserUrl("https://social.example/youtube", HomeActivity.this);
                break;
            case R.id.telegram2:
                telegramIntent();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base teardown, so late results do not reach a
        // destroyed view.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();

    }

    /**
     * Opens the group join link with ACTION_VIEW, letting the system choose an app or browser to
     * handle it.
     */
    private void telegramIntent() {
        if (appInstalledOrNot("org.telegram.messenger") || appInstalledOrNot("org.thunderdog.challegram")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/joinchat/group")));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.example/joinchat/group")));
        }
    }

    /**
     * A NameNotFoundException from the lookup means the package is absent, giving false. On
     * Android 11 and later the lookup also fails for packages this app is not permitted to see.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                // Selecting games here runs the item listener, which shows the snackbar when the
                // game tab is disabled.
                bottomNavigation.setSelectedItemId(R.id.navigation_games);
                break;
            case 1:
                bottomNavigation.setSelectedItemId(R.id.navigation_tests);
                break;
            case 2:
                bottomNavigation.setSelectedItemId(R.id.navigation_home);
                break;
            case 3:
                bottomNavigation.setSelectedItemId(R.id.navigation_video);
                break;
            case 4:
                bottomNavigation.setSelectedItemId(R.id.navigation_profile);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Lets other screens switch tabs. Through the bar's listener this also moves the pager.
     */
    public void setTestSelected() {
        bottomNavigation.setSelectedItemId(R.id.navigation_tests);
    }

    public void setVideoSelected() {
        bottomNavigation.setSelectedItemId(R.id.navigation_video);
    }

    public void setGameSelected() {
        bottomNavigation.setSelectedItemId(R.id.navigation_games);
    }

    /**
     * Posts userId and deviceType to sideMenu/ and builds the drawer list from the data array in
     * the response.
     */
    private void getDrawer() {
        showProgressBar();
        String url = NetworkConstants.BASE_URL+"sideMenu/";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress bar is left alone once the activity is finishing.
                        if (!isFinishing()) {
                            hideProgressBar();
                        }
                        try {
                            // Each element supplies menuTitle and iconURL. A missing key throws
                            // JSONException, which leaves the drawer without an adapter.
                            JSONArray data = response.getJSONArray("data");
                            List<DrawerListModel> drawerObject = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                DrawerListModel drawerListModel = new DrawerListModel();
                                drawerListModel.setName(data.getJSONObject(i).getString("menuTitle"));
                                drawerListModel.setIconURL(data.getJSONObject(i).getString("iconURL"));
                                drawerObject.add(drawerListModel);
                            }
                            // A local Invite Friends entry is always appended after the server's
                            // entries.
                            DrawerListModel drawerListModel = new DrawerListModel();
                            drawerListModel.setName("Invite Friends");
                            drawerListModel.setIconURL("endpoints/resourcesX/svgs/developer_options.svg");
                            drawerObject.add(drawerListModel);


                            DrawerOptionsListAdapter drawerOptionsListAdapter = new DrawerOptionsListAdapter(HomeActivity.this, drawerObject, new RecyclerItemClickListener() {
                                @Override
                                public void onRecyclerItemClicked(int position) {
                                    // Clicks are dispatched by position, not by title, so the
                                    // server must send entries in this fixed order. The appended
                                    // Invite Friends entry sits at index data.length(), so it
                                    // reaches the sharing branch at 9 only when the server sends
                                    // exactly nine entries.
                                    if (position==0){
                                        Intent intent = new Intent(HomeActivity.this, TermsAndConditionActivity.class);
                                        startActivity(intent);
                                        drawerLayout.closeDrawers();

                                    }else if (position==1){
                                        Intent intent = new Intent(HomeActivity.this, TermsAndConditionActivity.class);
                                        startActivity(intent);
                                        drawerLayout.closeDrawers();

                                    }else if (position==2){
                                        Intent tour = new Intent(HomeActivity.this, WelcomeScreenActivity2.class);
                                        tour.putExtra("SOURCE", "HOME");
                                        startActivity(tour);
                                        drawerLayout.closeDrawers();

                                    }else if (position==3){
                                        Intent intent = new Intent(HomeActivity.this, DigitalIdCardActivity.class);
                                        startActivity(intent);
                                        drawerLayout.closeDrawers();

                                    }else if (position==4){
                                        HomeActivity.this.url = NetworkConstants.BASE_URL + "silentLoginCLOnline/?userId=" + new DataManager(HomeActivity.this).getStringFromPreference("user_id");
                                        mDialo.show();
                                        drawerLayout.closeDrawers();

                                    }else if (position==5){
                                        drawerLayout.closeDrawers();
                                        mFeedbackDialog.show();

                                    }else if (position==6){
                                        drawerLayout.closeDrawers();
                                        helpDialog.show();

                                    }else if (position==7){
                                        Intent intent = new Intent(HomeActivity.this, DeveloperOptionActivity.class);
                                        startActivity(intent);
                                        drawerLayout.closeDrawers();
                                    }
                                    else if (position==8){
                                        Intent intent = new Intent(HomeActivity.this, QuickLinksActivity.class);
                                        startActivity(intent);
                                        drawerLayout.closeDrawers();
                                    }
                                    else if (position==9){
                                        // Any failure while sharing is swallowed, so the click
                                        // simply has no effect.
                                        try {
                                            saveImageInCacheDirect();
                                        }catch (Exception e){

                                        }
                                    }
                                }
                            });

                            drawerList.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                            drawerList.setAdapter(drawerOptionsListAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the progress bar is hidden, and the drawer stays empty.
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are sent.
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Declares the JSON body type the server reads.
                return "application/json";
            }
        };
        // 120000 ms timeout with one retry. Volley grows the timeout by the multiplier times
        // itself, so the retry waits up to 240000 ms.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1.0f));
        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {

            // The count is read again here because messages may have been read on another screen
            // since onCreate.
            if (!dao.isUnreadNotifiocationPresent(new DataManager(HomeActivity.this).getStringFromPreference("user_id")).equals("0")) {
                cart_count.setText(dao.isUnreadNotifiocationPresent(new DataManager(HomeActivity.this).getStringFromPreference("user_id")));
                cart_count.setVisibility(View.VISIBLE);
            } else {
                cart_count.setVisibility(View.GONE);
            }

            // Reset cached video and test state
            Utils.emptyVideoSharePreferences(HomeActivity.this);
            Preferences.getInstance().jsonData = "";
            Preferences.getInstance().webViewData = "";
            Preferences.getInstance().webViewDataHindi = "";
            Preferences.getInstance().isTopicTestConducted = "0";
            Preferences.getInstance().viewType = "LISTVIEW";
            // Saves the reset values so other screens that load Preferences see them cleared.
            Preferences.getInstance().savePreferences(HomeActivity.this);
            // Reruns the server version check on every resume, so the update prompt can reappear
            // after returning from another screen.
            getAppVersion();
        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification with the unread count that opens MessagesActivity when tapped. With
     * auto-cancel the notification is removed when tapped, and setOnlyAlertOnce stops repeat
     * sounds while it stays posted.
     */
    private void processStartNotification(String unreadCount) {
        final Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(getApplicationContext(), MessagesActivity.class);
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on. Request code 0 with an
        // identical intent reuses the same PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        builder = new NotificationCompat.Builder(this);
        builder.setContentTitle("You have " + unreadCount + " unread messages.")
                .setColor(getResources().getColor(R.color.colorAccent))
                .setContentIntent(intent)
                .setChannelId(CHANNEL_ID)
                .setAutoCancel(true)
                .setContentText("Click here to view messages.")
                .setSound(soundUri)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.mipmap.ic_launcher);

        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Creating an existing id again does not reset the
        // importance the user chose.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            manager.createNotificationChannel(mChannel);
        }

        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Sends version, device and token data to version/register/. On success it chains into the
     * version check; on failure it only hides the progress bar.
     */
    private void registerAppVersion() {
        showProgressBar();
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        String url = NetworkConstants.BASE_URL+"version/register/";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(HomeActivity.this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(HomeActivity.this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(HomeActivity.this).getStringFromPreference("prod_cat"));
            jsonBody.put("appName", "PrepApp");
            // The versionName string is sent as both versionNumber and versionName.
            jsonBody.put("versionNumber", getAppVersion(HomeActivity.this));
            jsonBody.put("versionName", getAppVersion(HomeActivity.this));
            // Below Android 10, getDeviceId returns null when the permission is missing, and
            // string concatenation then sends the text "null".
            jsonBody.put("deviceId", "" + getDeviceId(HomeActivity.this));
            jsonBody.put("deviceType", "Android");
            jsonBody.put("notificationId", notificationId);
            Log.e("RESPO", "" + jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("RESPO", "" + response.toString());
                        getAppVersion();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1.0f));
        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Posts user, product, device and location data to version/getVersion/ and decides from the
     * reply whether to show the update icon and prompt.
     */
    private void getAppVersion() {
        showProgressBar();
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        String url = NetworkConstants.BASE_URL+"version/getVersion/";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(HomeActivity.this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(HomeActivity.this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(HomeActivity.this).getStringFromPreference("prod_cat"));
            jsonBody.put("deviceId", "" + getDeviceId(HomeActivity.this));
            jsonBody.put("deviceType", "Android");
            // The coordinates come from gpsTracker, created in onCreate before any of these
            // requests can start.
            jsonBody.put("latitude" ,gpsTracker.getLatitude() );
            jsonBody.put("longitude" ,gpsTracker.getLongitude());
            Log.e("RESPO", "" + jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (!isFinishing()) {
                            // Reloads Preferences first, so oldVersionNumber and updateDialogStats
                            // reflect choices the dialog has just saved.
                            Preferences.getInstance().loadPreferences(HomeActivity.this);
                            hideProgressBar();
                            Log.e("APP_VERSION", "" + response.toString());

                            String app_current_version = getAppVersion(HomeActivity.this);

                            try {
                                versioFromServer = response.getString("latestUpdateVersionNumber");
                                // A plain string comparison: any difference counts as an update,
                                // older or newer. Example: local "2.4" against server "2.5" shows
                                // the update icon.
                                if (!app_current_version.equals(response.getString("latestUpdateVersionNumber"))) {

                                    ivAppUpdate.setVisibility(View.VISIBLE);

                                    // Worked case: server "2.5", nothing saved yet, so the prompt
                                    // shows. The user ticks the box and declines, saving "2.5" and
                                    // stats "1". The next "2.5" reply goes to the else branch and
                                    // stays quiet, while a "2.6" reply differs and prompts again.
                                    if (Preferences.getInstance().oldVersionNumber.equals("") || !Preferences.getInstance().oldVersionNumber.equals(versioFromServer)) {
                                        // A forced update cannot be cancelled and hides the box,
                                        // so it cannot be declined for later.
                                        if (response.getString("forcefullyUpdate").equals("true")) {
                                            mUpdateAppDialo.show();
                                            mUpdateAppDialo.setCancelable(false);
                                            mUpdateAppDialo.setButtonName("Update");
                                            mUpdateAppDialo.setAppUpdateData("New update '" + response.getString("latestUpdateVersionNumber") + "' is available! It is mandatory to update your app.", "");
                                            mUpdateAppDialo.hideCheckBox();
                                        } else {
                                            mUpdateAppDialo.show();
                                            mUpdateAppDialo.setButtonName("Update");
                                            mUpdateAppDialo.setAppUpdateData("New update '" + response.getString("latestUpdateVersionNumber") + "' is available! It is recommended to update your app.", "");

                                        }
                                    } else {
                                        // Reached when this exact version was declined before.
                                        // Stats "1" keeps the prompt hidden; "0" shows it again.
                                        if (Preferences.getInstance().updateDialogStats.equals("0")) {
                                            if (response.getString("forcefullyUpdate").equals("true")) {
                                                mUpdateAppDialo.show();
                                                mUpdateAppDialo.setCancelable(false);
                                                mUpdateAppDialo.setButtonName("Update");
                                                mUpdateAppDialo.setAppUpdateData("New update '" + response.getString("latestUpdateVersionNumber") + "' is available! It is mandatory to update your app.", "");
                                            } else {
                                                mUpdateAppDialo.show();
                                                mUpdateAppDialo.setButtonName("Update");
                                                mUpdateAppDialo.setAppUpdateData("New update '" + response.getString("latestUpdateVersionNumber") + "' is available! It is recommended to update your app.", "");

                                            }
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();

                VolleyLog.e("Error: ", error.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1.0f));
        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
    }

    /**
     * Posts the stored user id, username and password to UserDetail/. A loadStatus of "fail", or
     * any network error, shows the profile prompt, whose positive button opens the app settings
     * page.
     */
    private void getUserDetail() {
        showProgressBar();
        String url = NetworkConstants.BASE_URL+"UserDetail/";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(HomeActivity.this).getStringFromPreference("user_id"));
            jsonBody.put("password", new DataManager(HomeActivity.this).getStringFromPreference("user_password"));
            jsonBody.put("username", new DataManager(HomeActivity.this).getStringFromPreference("user_name"));
            jsonBody.put("deviceType", "Android");

            Log.e("RESPO", "" + jsonBody.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {
                            Log.e("APP_VERSION", "" + response.toString());
                            if (response.has("loadStatus") && response.getString("loadStatus").equals("fail")) {
                                mUpdateAppDialo2.show();
                                mUpdateAppDialo2.setCancelable(false);
                                mUpdateAppDialo2.setButtonName("Update Detail");
                                mUpdateAppDialo2.setData("Please complete your profile to avail all the services.");

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());
                mUpdateAppDialo2.show();
                mUpdateAppDialo2.setCancelable(false);
                mUpdateAppDialo2.setButtonName("Update Detail");
                mUpdateAppDialo2.setData("Please complete your profile to avail all the services.");
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1.0f));
        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
    }
    /**
     * Fetches messages from notification/, stores the new ones as unread and refreshes the badge.
     */
    private void getMessages() {
        showProgressBar();
        String url = NetworkConstants.BASE_URL+"notification/";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(HomeActivity.this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(HomeActivity.this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(HomeActivity.this).getStringFromPreference("prod_cat"));
            jsonBody.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {
                            JSONArray data = response.getJSONObject("data").getJSONArray("messageData");
                            if (data != null || data.length() > 0) {
                                DAO dao = new DAO(HomeActivity.this);
                                List<NotificationModel> notificationModels = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    // Skips messages whose notificationId is already stored for
                                    // this user, so repeated fetches add no duplicates.
                                    if (!dao.isNotifiocationPresent(data.getJSONObject(i).getString("notificationId"), new DataManager(HomeActivity.this).getStringFromPreference("user_id"))) {
                                        NotificationModel notificationModel = new NotificationModel();

                                        notificationModel.setName(data.getJSONObject(i).getString("message"));
                                        notificationModel.setNotificationId(data.getJSONObject(i).getString("notificationId"));
                                        notificationModel.setCreatedOn(data.getJSONObject(i).getString("recordDate"));
                                        notificationModel.setUserId(new DataManager(HomeActivity.this).getStringFromPreference("user_id"));
                                        // "F" marks the message unread; the badge counts these.
                                        notificationModel.setIsRead("F");
                                        notificationModels.add(notificationModel);
                                    }
                                }
                                // Writes only when there is something new.
                                if (notificationModels.size() > 0) {
                                    dao.insertNotification(notificationModels);
                                }

                                // The badge is updated after the insert, so it includes the
                                // messages just added.
                                if (!dao.isUnreadNotifiocationPresent(new DataManager(HomeActivity.this).getStringFromPreference("user_id")).equals("0")) {
                                    cart_count.setVisibility(View.VISIBLE);
                                    cart_count.setText(dao.isUnreadNotifiocationPresent(new DataManager(HomeActivity.this).getStringFromPreference("user_id")));
                                } else {
                                    cart_count.setVisibility(View.GONE);
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (SQLiteException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1.0f));
        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
    }


    /**
     * Writes the current date, " : " and a newline to Log.txt at the external storage root,
     * replacing any earlier content.
     */
    private void takeScreenshot() {
        File logFile = new File(Environment.getExternalStorageDirectory(), "Log.txt");

        try {
            BufferedWriter out = new BufferedWriter(
                    new FileWriter(logFile.getAbsolutePath(), false));
            out.write((new java.util.Date()).toString() );
            out.write(" : \n");
        } catch (Exception e) {
            Log.e("ERROR", "Error opening Log.", e);
        }
    }

    /**
     * From Android 10 on it returns ANDROID_ID. Below that it prefers the telephony device id and
     * falls back to ANDROID_ID when that id is null.
     */
    public String getDeviceId(Context context) {
        String deviceId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                // check Android 6 permission

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // Asks for the permission and returns null for this call; the answer arrives
                    // later in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE);
                    deviceId = null;
                } else {
                    // The telephony id is read only with the permission granted; a null result
                    // falls back to ANDROID_ID.
                    if (mTelephony.getDeviceId() != null) {
                        deviceId = mTelephony.getDeviceId();
                    } else {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                }
            } else {
                if (mTelephony.getDeviceId() != null) {
                    deviceId = mTelephony.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }
        }

        return deviceId;
    }


    /**
     * Inserts a Watch Later play list on each onCreate and only logs the returned row id. This
     * runs on the main thread, which Room allows only when the database was built with
     * allowMainThreadQueries.
     */
    private void createPlayList(){
        CLRoomDatabase db = CLRoomDatabase.getDatabase(getApplication());
        PlayList playList = new PlayList("Watch Later");
        long listId = db.playListDAO().insertPlayList(playList);
        Log.e("LONG ID","===== "+listId );
        DataManager dm = new DataManager(HomeActivity.this);
        // Marks the first-launch flag after the insert.
        dm.saveBooleanInPreference("is_launch_first_time_v2",true);

    }


    // Writes the launcher icon to the external cache so it can be shared.
    private void saveImageInCacheDirect() {
        // If the icon does not decode to a bitmap, b is null, compress throws, and the generic
        // catch stops the share.
        Bitmap b = BitmapFactory.decodeResource(HomeActivity.this.getResources(), R.mipmap.ic_launcher);
        // prepareShareIntent builds the same path string, so the two must be changed together.
        File file = new File(getExternalCacheDir() + "Image.png");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(String.valueOf(file));
            // PNG is lossless, so the quality value of 100 is ignored.
            b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.close();
            // The share starts only after the image has been written and the stream closed.
            prepareShareIntent();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the saved image in a FileProvider URI and opens a chooser with the image and the
     * invite text.
     */
    private void prepareShareIntent() {
        try {
            File file = new File(getExternalCacheDir() + "Image.png");
            // The authority must match a FileProvider declared for this package whose paths cover
            // the file. Otherwise getUriForFile throws IllegalArgumentException, which the catch
            // below absorbs.
            Uri uri = FileProvider.getUriForFile(HomeActivity.this, getPackageName() + ".provider", file);

            if (uri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content URI without storage
                // permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.setDataAndType(uri, getContentResolver().getType(uri));

                shareIntent.putExtra(Intent.EXTRA_TEXT, "Invite Your Prep Buddy & Share The Joy of Learning. https://play.google.com/store/apps/details?id=com.sydador.ai");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // The chooser makes the system show the app picker every time instead of a
                // remembered default.
                startActivity(Intent.createChooser(shareIntent, "Choose an app"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
