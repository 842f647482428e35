/** Stand-in for the net module's TokenErrorBackListener: the outcome of a signed-in request. */
package com.viterbi.modulenet.listener;

public interface TokenErrorBackListener<T> {

    void onSuccess(T t);

    void tokenError(int code, String msg);

    void onFailed(String msg);

    void onHandlerStart();
}
