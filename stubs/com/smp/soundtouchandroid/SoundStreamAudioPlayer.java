/**
 * Stand-in for SoundTouch-Android's SoundStreamAudioPlayer: a playback clock with no sound. It
 * reads the file's real duration (VTBStringBaseUtils: the host's MediaMetadataRetriever, else the file;
 * see there). run() is the player's loop, run by the callers on its own thread until stop(); while
 * started, the played position advances in real time scaled by tempo and rate. Positions are in
 * microseconds, as the callers use them. Listener calls arrive on the main thread. At the end of
 * the track the player pauses, and can be sought and started again.
 */
package com.smp.soundtouchandroid;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.viterbi.common.utils.VTBStringBaseUtils;

public class SoundStreamAudioPlayer implements Runnable {

    private static final long TICK_MS = 100;

    private final int id;
    private final long durationUs;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnProgressChangedListener listener;
    private float tempo;
    private float pitchSemi;
    private float rate = 1f;
    private long positionUs;
    private boolean paused = true;
    private volatile boolean stopped;

    /** tempo is a speed multiplier (1 = normal), pitchSemi a shift in semitones. */
    public SoundStreamAudioPlayer(int id, String path, float tempo, float pitchSemi) throws IOException {
        this.id = id;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
        this.durationUs = readDurationMs(path) * 1000;
    }

    @Override
    public void run() {
        long last = System.nanoTime();
        while (!stopped) {
            try {
                Thread.sleep(TICK_MS);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.nanoTime();
            long elapsedUs = (now - last) / 1000;
            last = now;
            long position;
            boolean ended;
            synchronized (this) {
                if (paused || stopped) {
                    continue;
                }
                positionUs = Math.min(durationUs, positionUs + (long) (elapsedUs * tempo * rate));
                position = positionUs;
                ended = positionUs >= durationUs;
                paused = ended;
            }
            report(position, ended);
        }
    }

    private void report(final long position, final boolean ended) {
        final OnProgressChangedListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(() -> {
            l.onProgressChanged(id, durationUs == 0 ? 1 : (double) position / durationUs, position);
            if (ended) {
                l.onTrackEnd(id);
            }
        });
    }

    public synchronized void start() {
        paused = false;
    }

    public synchronized void pause() {
        paused = true;
    }

    public void onPause() {
        pause();
    }

    public void onStop() {
        pause();
    }

    /** Ends the run() loop for good. */
    public synchronized void stop() {
        stopped = true;
        paused = true;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized void seekTo(long timeUs) {
        positionUs = Math.max(0, Math.min(durationUs, timeUs));
    }

    public synchronized long getPlayedDuration() {
        return positionUs;
    }

    public synchronized void setRate(float rate) {
        this.rate = rate;
    }

    /** percentChange is relative to normal speed: -50 plays at half speed, 100 at double. */
    public synchronized void setTempoChange(float percentChange) {
        tempo = 1f + percentChange / 100f;
    }

    /** Kept only: the clock does not depend on the pitch. */
    public synchronized void setPitchSemi(float pitchSemi) {
        this.pitchSemi = pitchSemi;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private static long readDurationMs(String path) throws IOException {
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        long ms = VTBStringBaseUtils.getLocalVideoDuration(path);
        if (ms <= 0) {
            throw new IOException("Cannot read the duration of " + path);
        }
        return ms;
    }
}
