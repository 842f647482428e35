package com.telrovik.artifact.ui.mime.text;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface TextToAudioContract {

    interface Presenter extends BasePresenter {

        void getToken(String app_id, String app_key);

        void getAudio(Context context, String token, String text, int spd, String per, boolean isSave);

        void getText(Context context, String token, String path);
    }

    interface View extends BaseView {

        void getTokenSuccess(String entity);

        void downloadAudioSuccess(String path, boolean isSave);

        void getTextSuccess(List<String> entity);

    }
}
