/*
 * Pairs the launch screen's view and presenter: the view can go to the main page, and the
 * presenter runs the post-consent setup.
 */
package com.telrovik.artifact.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface LauncherContract {
    interface View extends BaseView {
        void toMain();
    }

    interface Presenter extends BasePresenter {
        void initWithPermissions();
    }
}
