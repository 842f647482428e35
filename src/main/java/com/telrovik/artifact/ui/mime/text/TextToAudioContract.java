/*
 * Declares the presenter requests for a token, a speech download and speech recognition, and the
 * view callbacks that receive their results; a null path or list in a callback signals failure.
 */
package com.telrovik.artifact.ui.mime.text;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

import java.util.List;

public interface TextToAudioContract {

    interface Presenter extends BasePresenter {

        void getToken(String apiKey, String secretKey);

        void getAudio(Context context, String token, String text, int speed, String speaker, boolean isSave);

        void getText(Context context, String token, String path);
    }

    interface View extends BaseView {

        void getTokenSuccess(String token);

        void downloadAudioSuccess(String path, boolean isSave);

        void getTextSuccess(List<String> result);

    }
}
