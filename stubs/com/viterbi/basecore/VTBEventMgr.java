/**
 * Stand-in for the ad/statistics core's VTBEventMgr: no ads and no statistics are sent; events
 * that gate a flow (splash, common) finish at once.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Each call returns at once on the caller's thread: the splash and common events run eventFinish
 * before returning, and the rest do nothing.
 */
public class VTBEventMgr {

    private static final VTBEventMgr INSTANCE = new VTBEventMgr();

    public static VTBEventMgr getInstance() {
        return INSTANCE;
    }

    public void statEventSplash(Activity activity, FrameLayout container, EventCallback callback) {
        if (callback != null) {
            callback.eventFinish();
        }
    }

    public void statEventCommon(Activity activity, EventCallback callback) {
        if (callback != null) {
            callback.eventFinish();
        }
    }

    public void statEventFirst(Activity activity) {
    }

    public void statEventTab(Activity activity, String page) {
    }

    public void statEventBanner(Activity activity, FrameLayout container) {
    }

    public void statEventExpress(Activity activity, FrameLayout container) {
    }

    public void statEventActivity(Activity activity) {
    }

    public void statEventPersonalType(Activity activity, boolean personal) {
    }

    public interface EventCallback {
        void eventFinish();
    }
}
