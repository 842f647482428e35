/** Stand-in for the base library's APIException: the error handed to SimpleMyCallBack.onError. */
package com.viterbi.common.entitys;

public class APIException extends Exception {

    public APIException(String message) {
        super(message);
    }
}
