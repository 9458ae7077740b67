/*
 * Gives every screen one creation order: layout, view binding, variable setup, then listeners, so
 * subclasses can use bound views inside initVariables and setListeners. It also implements the
 * BaseView feedback. The progress dialog is built lazily and cannot be cancelled, snackbars go on
 * the content root, responses are logged at debug level, and there is a connectivity check. The
 * error paths hide the progress dialog first, so it does not stay over the message.
 */
package com.sydador.ai.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.sydador.ai.R;
import com.sydador.ai.pojo.FailureResponse;

/**
 * Every screen's base: sets the layout from getResourceId(), binds the views, then calls
 * initVariables() and setListeners(). It also gives the screens the BaseView feedback: snackbar,
 * progress, errors.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the inflated content view, so setContentView has to come first.
        setContentView(getResourceId());
        ButterKnife.bind(this);
        initVariables();
        setListeners();
    }

    protected abstract int getResourceId();

    protected abstract void initVariables();

    protected abstract void setListeners();

    @Override
    public void showNoNetworkError() {
        hideProgressBar();
        showSnackBar(getString(R.string.no_network_error));
    }

    @Override
    public void showSnackBar(String msg) {
        // android.R.id.content is the root view every activity has. If the root or the message is
        // null, no snackbar is shown.
        View root = findViewById(android.R.id.content);
        if (root != null && msg != null) {
            Snackbar.make(root, msg, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void printResponse(String webApi, String json) {
        Log.d(getClass().getSimpleName(), webApi + " " + json);
    }

    @Override
    public void showProgressBar() {
        // Skipped while the activity is finishing, because showing a dialog on a closing activity
        // can fail.
        if (isFinishing()) {
            return;
        }
        // One dialog is created and reused for the activity's lifetime, so repeated calls show the
        // same instance.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSpecificError(FailureResponse baseResponse) {
        hideProgressBar();
        if (baseResponse != null) {
            showSnackBar(baseResponse.getMessage());
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and both null cases read as
        // offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog's window does not outlive the activity.
        hideProgressBar();
        super.onDestroy();
    }
}
