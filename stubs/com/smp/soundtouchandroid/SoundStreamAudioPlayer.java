/**
 * Stand-in for SoundTouch-Android's SoundStreamAudioPlayer: a playback clock with no sound. It
 * reads the file's real duration (the host's MediaMetadataRetriever, else the WAV header, else
 * ffprobe). run() is the player's loop, run by the callers on its own thread until stop(); while
 * started, the played position advances in real time scaled by tempo and rate. Positions are in
 * microseconds, as the callers use them. Listener calls arrive on the main thread. At the end of
 * the track the player pauses, and can be sought and started again.
 */
package com.smp.soundtouchandroid;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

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
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (ms != null) {
                return Long.parseLong(ms);
            }
        } catch (RuntimeException ignored) {
            // The host knows nothing about the file: read it below.
        } finally {
            retriever.release();
        }
        long ms = wavDurationMs(file);
        if (ms < 0) {
            ms = probeDurationMs(path);
        }
        if (ms < 0) {
            throw new IOException("Cannot read the duration of " + path);
        }
        return ms;
    }

    private static long wavDurationMs(File file) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (in.length() < 12 || in.readInt() != 0x52494646) { // "RIFF"
                return -1;
            }
            in.seek(8);
            if (in.readInt() != 0x57415645) { // "WAVE"
                return -1;
            }
            long byteRate = 0;
            long pos = 12;
            while (pos + 8 <= in.length()) {
                in.seek(pos);
                int chunk = in.readInt();
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                if (chunk == 0x666d7420) { // "fmt "
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                } else if (chunk == 0x64617461) { // "data"
                    return byteRate == 0 ? -1 : Math.min(size, in.length() - pos - 8) * 1000 / byteRate;
                }
                pos += 8 + size + (size & 1);
            }
            return -1;
        }
    }

    private static long probeDurationMs(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=noprint_wrappers=1:nokey=1", path).redirectErrorStream(true).start();
            String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            process.waitFor();
            return Math.round(Double.parseDouble(line.trim()) * 1000);
        } catch (IOException | InterruptedException | RuntimeException e) {
            return -1;
        }
    }
}
