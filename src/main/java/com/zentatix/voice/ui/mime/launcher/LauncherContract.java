/*
 * Pairs the launcher screen's toMain step with the presenter's initWithPermissions, which the
 * screen calls once consent is given.
 */
package com.zentatix.voice.ui.mime.launcher;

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
