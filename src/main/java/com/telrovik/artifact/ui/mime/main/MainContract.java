/*
 * Empty view and presenter contracts for the main screen, which MainActivity implements and is
 * typed on.
 */
package com.telrovik.artifact.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

/**
 * 主页
 */
public interface MainContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
    }
}
