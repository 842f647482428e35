/*
 * Declares empty view and presenter contracts that type MainActivity's base class.
 */
package com.zentatix.voice.ui.mime.main;

import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
    }
    interface Presenter extends BasePresenter {
    }
}
