/** Stand-in for SoundTouch-Android's OnProgressChangedListener: playback and writing callbacks. */
package com.smp.soundtouchandroid;

public interface OnProgressChangedListener {

    /** currentPercentage is the played fraction (0..1), currentDuration the position in microseconds. */
    void onProgressChanged(int track, double currentPercentage, long currentDuration);

    void onTrackEnd(int track);

    void onExceptionThrown(String errorMessage);
}
