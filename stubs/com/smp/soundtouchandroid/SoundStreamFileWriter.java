/**
 * Stand-in for SoundTouch-Android's SoundStreamFileWriter: hands the tempo and pitch change to the
 * host's sox (Debian), with ffmpeg decoding the input to WAV and encoding the output to the format
 * of its extension (sox here reads neither mp3 nor aac). The work runs in run() once start() has
 * been called, as the callers do both ("new Thread(writer).start(); writer.start()").
 * onFinishedWriting arrives on the main thread.
 */
package com.smp.soundtouchandroid;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;

public class SoundStreamFileWriter implements Runnable {

    public interface FileWritingListener extends OnProgressChangedListener {

        void onFinishedWriting(boolean success);
    }

    private final int id;
    private final String fileNameIn;
    private final String fileNameOut;
    private final float tempo;
    private final float pitchSemi;
    private final CountDownLatch started = new CountDownLatch(1);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FileWritingListener listener;

    /** tempo is a speed multiplier (1 = unchanged), pitchSemi a shift in semitones. */
    public SoundStreamFileWriter(int id, String fileNameIn, String fileNameOut, float tempo, float pitchSemi) throws IOException {
        if (!new File(fileNameIn).isFile()) {
            throw new FileNotFoundException(fileNameIn);
        }
        this.id = id;
        this.fileNameIn = fileNameIn;
        this.fileNameOut = fileNameOut;
        this.tempo = tempo;
        this.pitchSemi = pitchSemi;
    }

    public void setFileWritingListener(FileWritingListener listener) {
        this.listener = listener;
    }

    public void start() {
        started.countDown();
    }

    @Override
    public void run() {
        boolean success;
        try {
            started.await();
            success = write();
        } catch (IOException | InterruptedException e) {
            success = false;
        }
        final boolean result = success;
        final FileWritingListener l = listener;
        if (l != null) {
            mainHandler.post(() -> l.onFinishedWriting(result));
        }
    }

    private boolean write() throws IOException, InterruptedException {
        File decoded = File.createTempFile("soundstream" + id, ".wav");
        File changed = File.createTempFile("soundstream" + id, ".wav");
        try {
            return exec("ffmpeg", "-hide_banner", "-nostdin", "-y", "-i", fileNameIn, decoded.getPath())
                    && exec("sox", decoded.getPath(), changed.getPath(),
                    "tempo", "-s", String.valueOf(tempo), "pitch", String.valueOf(pitchSemi * 100))
                    && exec("ffmpeg", "-hide_banner", "-nostdin", "-y", "-i", changed.getPath(), fileNameOut);
        } finally {
            decoded.delete();
            changed.delete();
        }
    }

    private static boolean exec(String... cmd) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        InputStream output = process.getInputStream();
        byte[] buffer = new byte[4096];
        while (output.read(buffer) != -1) {
            // Drained so the tool never blocks on a full pipe.
        }
        return process.waitFor() == 0;
    }
}
