package com.sydador.ai.ui.main.videos;

import com.sydador.ai.base.BaseModelListener;

import okhttp3.ResponseBody;

/**
 * Receives the body of a successful videos request from VideosModel.
 */
public interface VideosModelListener extends BaseModelListener {
    void handleVideosResult(ResponseBody body);


}
