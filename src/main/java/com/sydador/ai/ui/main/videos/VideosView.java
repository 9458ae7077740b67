package com.sydador.ai.ui.main.videos;

import com.sydador.ai.base.BaseView;

import okhttp3.ResponseBody;

/**
 * Screen side that receives the body of a successful videos request.
 */
public interface VideosView extends BaseView {
    void handleVideosResult(ResponseBody body);

}
