/** Stand-in for FFmpegAndroid's OnHandleListener: the callbacks of FFmpegHandler.executeSync. */
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    void onBegin();

    void onMsg(String msg);

    /** progress is in percent (0..100), duration is the input's length in milliseconds. */
    void onProgress(int progress, int duration);

    /** resultCode is ffmpeg's exit code (0 = success), resultMsg its output. */
    void onEnd(int resultCode, String resultMsg);
}
