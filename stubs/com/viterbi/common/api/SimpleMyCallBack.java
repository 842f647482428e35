/** Stand-in for the base library's SimpleMyCallBack: receives a request's result or its error. */
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.LogUtil;

public abstract class SimpleMyCallBack<T> {

    public abstract void onNext(T t);

    public void onError(APIException e) {
        LogUtil.e("SimpleMyCallBack", e.getMessage());
    }
}
