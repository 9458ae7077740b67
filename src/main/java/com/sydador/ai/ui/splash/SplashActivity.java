/*
 * Launch screen that decides where the app opens. onCreate either jumps straight to an activity
 * whose class name is stored in the notificationActivity preference, which happens only when the
 * launch intent carries extras, or asks SplashPresenter.showNextScreen, which calls back one of
 * the four show methods. Each show method waits SPLASH_HOLD_TIME on mHandler, then starts its
 * target and finishes this activity. onDestroy cancels those pending posts and detaches the
 * presenter.
 */
package com.sydador.ai.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import butterknife.BindView;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.introscreens.IntroScreenActivity;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.webview.WebViewActivity_App;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

public class SplashActivity extends BaseActivity implements SplashView {
    /**
     * Milliseconds; each route waits 1000 ms, one second, before navigating.
     */
    private static final int SPLASH_HOLD_TIME = 1000;
    @BindView(R.id.image)
    SimpleDraweeView image;
    private SplashPresenter mPresenter;
    /**
     * Shared by all four show methods so onDestroy can cancel every pending route with one call.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void initVariables() {
        mPresenter = new SplashPresenter(this);
    }

    @Override
    public void setListeners() {
        // UI Listeners
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();

        try {
            // Only a launch with extras consults the stored target; an empty notificationActivity
            // falls back to normal routing.
            if (extras != null) {
                Preferences.getInstance().loadPreferences(this);
                if(Preferences.getInstance().notificationActivity.equals("")){
                    mPresenter.showNextScreen();
                }else {
                    String cls_name = Preferences.getInstance().notificationActivity;
                    Log.e("CLS_NAME","====== "+cls_name);
                    // The stored string must be a fully qualified class name. A name that does not
                    // resolve throws ClassNotFoundException, and the catch below falls back to
                    // normal routing.
                    Class cls=  Class.forName(cls_name);
                    Intent intent=new Intent(SplashActivity.this,cls);
                    startActivity(intent);
                    finish();
                }

            } else {
                mPresenter.showNextScreen();
            }
        }catch (ClassNotFoundException e){
            mPresenter.showNextScreen();
        }

        // The logo loads on every path, including after finish() has been called in the branch
        // above.
        ImageUtils.setImage(image, NetworkConstants.MAIN_BASE_URL + "endpoints/resourcesX/images/Aspiration.png");

    }

    @Override
    public void showHomeScreen() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity is already finishing when the delay ends, no second screen is
                // started.
                if (isFinishing())
                    return;
                // With "is_webview_allowed" set to "1", a silent-login URL is built from the
                // stored user_id and prod_direct. For example, prod_direct "abc" gives a targetURL
                // of MAIN_BASE_URL + "abc/sis/index.jsp". That URL is opened in
                // WebViewActivity_App through the "URL" extra, and any other value opens
                // HomeActivity.
                if (new DataManager(SplashActivity.this).getStringFromPreference("is_webview_allowed").equals("1")) {
                    String url=NetworkConstants.BASE_URL+"silentLogin/?userId="+new DataManager(SplashActivity.this).getStringFromPreference("user_id")+"&targetURL="+NetworkConstants.MAIN_BASE_URL+new DataManager(SplashActivity.this).getStringFromPreference("prod_direct")+"/sis/index.jsp";
                    Intent intent = new Intent(SplashActivity.this, WebViewActivity_App.class);
                    intent.putExtra("URL",url);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, SPLASH_HOLD_TIME);
    }

    @Override
    public void showParentHomeScreen() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                Intent intent = new Intent(SplashActivity.this, ParentHomeActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_HOLD_TIME);
    }

    @Override
    public void showIntroScreen() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                Intent intent = new Intent(SplashActivity.this, IntroScreenActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_HOLD_TIME);
    }

    @Override
    public void showLoginScreen() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing())
                    return;
                Intent intent = new Intent(SplashActivity.this, LoginSineUpActivity.class);
                startActivity(intent);
                finish();
            }
        }, SPLASH_HOLD_TIME);

    }

    @Override
    protected void onDestroy() {
        // Detaching lets the presenter release its model. Pending delayed routes are removed as
        // well.
        mHandler.removeCallbacksAndMessages(null);
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_splash;
    }
}
