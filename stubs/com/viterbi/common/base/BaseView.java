/** Stand-in for the base library's BaseView: what presenters call on their screen. */
package com.viterbi.common.base;

public interface BaseView {

    void hideLoading();

    void showLoadingDialog();

    void hideLoadingDialog();
}
