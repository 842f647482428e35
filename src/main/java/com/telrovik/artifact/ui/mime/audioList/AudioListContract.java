/*
 * Pairs the audio-list screen with its presenter: the view calls downMusic, and the presenter
 * returns the saved path and the row position through downMusicSuccess.
 */
package com.telrovik.artifact.ui.mime.audioList;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface AudioListContract {
    interface View extends BaseView {
        void downMusicSuccess(String path,int position);
    }

    interface Presenter extends BasePresenter {
       void downMusic(Context context, String url, String musicName,int position);
    }
}
