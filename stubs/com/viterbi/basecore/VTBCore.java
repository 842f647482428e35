/** Stand-in for the ad/statistics core's VTBCore: there is no SDK to start, so init finishes at once. */
package com.viterbi.basecore;

import android.app.Activity;

public class VTBCore {

    public static void init(Activity activity, String channel, VTBCoreInitCallback callback) {
        if (callback != null) {
            callback.initFinish();
        }
    }

    public interface VTBCoreInitCallback {
        void initFinish();
    }
}
