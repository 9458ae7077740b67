/*
 * Base class for fragments. onCreate calls initVariables and onViewCreated calls setListeners, in
 * that order. Every BaseView call is passed to the host activity, which must be a BaseActivity,
 * and only while the fragment is attached and the activity is not finishing. Otherwise the UI
 * calls do nothing and isNetworkAvailable returns false.
 */
package com.sydador.ai.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sydador.ai.pojo.FailureResponse;

public abstract class BaseFragment extends Fragment implements BaseView {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment has a view, so subclasses should set up state here and leave
        // views alone.
        initVariables();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so subclasses can attach listeners to their views here.
        setListeners();
    }

    public boolean isFragmentAdded() {
        // getActivity is checked for null first, so isFinishing is never called on a detached
        // fragment.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void showNoNetworkError() {
        if (isFragmentAdded()) {
            ((BaseActivity) getActivity()).showNoNetworkError();
        }
    }

    @Override
    public void showSnackBar(String message) {
        if (isFragmentAdded()) {
            ((BaseActivity) getActivity()).showSnackBar(message);
        }
    }

    @Override
    public void printResponse(String webApi, String json) {
        if (isFragmentAdded()) {
            ((BaseActivity) getActivity()).printResponse(webApi, json);
        }
    }

    @Override
    public void showProgressBar() {
        if (isFragmentAdded()) {
            ((BaseActivity) getActivity()).showProgressBar();
        }
    }

    @Override
    public void hideProgressBar() {
        if (isFragmentAdded()) {
            ((BaseActivity) getActivity()).hideProgressBar();
        }

    }

    @Override
    public void showSpecificError(FailureResponse baseResponse) {
        if (isFragmentAdded()) {
            ((BaseActivity) getActivity()).showSpecificError(baseResponse);
        }
    }

    @Override
    public boolean isNetworkAvailable() {
        // Short-circuiting skips the cast and returns false while the fragment is detached.
        return isFragmentAdded() && ((BaseActivity) getActivity()).isNetworkAvailable();
    }

    public abstract void initVariables();

    public abstract void setListeners();
}
