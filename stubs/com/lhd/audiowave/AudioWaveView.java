/**
 * Stand-in for the AudioWaveView library's view (com.lhd.audiowave): a plain bar over one audio
 * file with the selected range [minProgress, maxProgress] shaded and a progress thumb line; no
 * waveform. All progress values are in milliseconds, as SplicingActivity uses them. setAudioPath
 * reads the file's real duration (WAV header, else ffprobe) and calls the IAudioListener
 * synchronously. Touch: dragging near a range end moves that end, elsewhere it drags the thumb;
 * a touch without a drag is reported as a click (the caller then moves the thumb).
 */
package com.lhd.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class AudioWaveView extends View {

    public enum ProgressMode {
        FLEXIBLE
    }

    /** Which end of the range a drag moves. */
    public enum AdjustMode {
        MIN_PROGRESS, MAX_PROGRESS
    }

    public enum ProgressAdjustMode {
        DRAG
    }

    public interface IAudioListener {

        void onLoadingAudio(int progress, boolean isEstimated);

        void onLoadingAudioComplete();

        void onLoadingAudioError(Exception exceptionError);
    }

    public interface IInteractedListener {

        void onTouchDownAudioBar(float progress, boolean isTouchOnBar);

        void onTouchReleaseAudioBar(float progress, boolean isTouchOnBar);

        void onClickAudioBar(float progress, boolean isTouchOnBar);

        /** progress is the moved end's new value, chosenProgressByRang the range's length. */
        void onRangerChanging(float progress, float chosenProgressByRang, AdjustMode adjustMode);

        void onProgressThumbChanging(float newProgress, ProgressAdjustMode progressAdjustMode);

        void onAudioBarScaling();

        void onStopFling(boolean isFlingByForce);

        void onStartFling();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;
    private IAudioListener audioListener;
    private IInteractedListener interactedListener;
    private float duration;
    private float minProgress;
    private float maxProgress;
    private float progress;
    private AdjustMode dragged;
    private float downX;
    private boolean moved;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStrokeWidth(2 * density);
    }

    public void setAudioListener(IAudioListener listener) {
        audioListener = listener;
    }

    public void setInteractedListener(IInteractedListener listener) {
        interactedListener = listener;
    }

    public void setAudioPath(String path) {
        try {
            duration = readDurationMs(path);
        } catch (IOException e) {
            if (audioListener != null) {
                audioListener.onLoadingAudioError(e);
            }
            return;
        }
        minProgress = 0;
        maxProgress = duration;
        progress = 0;
        invalidate();
        if (audioListener != null) {
            audioListener.onLoadingAudio(100, false);
            audioListener.onLoadingAudioComplete();
        }
    }

    public float getDuration() {
        return duration;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public void setMinProgress(float minProgress) {
        this.minProgress = minProgress;
        invalidate();
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /** The flag (animation in the library) makes no difference here. */
    public void setProgress(float progress, boolean animated) {
        setProgress(progress);
    }

    public ProgressMode getThumbProgressMode() {
        return ProgressMode.FLEXIBLE;
    }

    private float toX(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (duration > 0 ? value / duration * width : 0);
    }

    private float toProgress(float x) {
        float width = Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight());
        return Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / width)) * duration;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (duration <= 0) {
            return false;
        }
        float value = toProgress(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                moved = false;
                float toMin = Math.abs(downX - toX(minProgress));
                float toMax = Math.abs(downX - toX(maxProgress));
                float reach = 16 * density;
                dragged = toMin <= reach && toMin <= toMax ? AdjustMode.MIN_PROGRESS
                        : toMax <= reach ? AdjustMode.MAX_PROGRESS : null;
                if (interactedListener != null) {
                    interactedListener.onTouchDownAudioBar(value, true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.abs(event.getX() - downX) < touchSlop) {
                    return true;
                }
                moved = true;
                if (dragged == AdjustMode.MIN_PROGRESS) {
                    minProgress = Math.min(value, maxProgress);
                } else if (dragged == AdjustMode.MAX_PROGRESS) {
                    maxProgress = Math.max(value, minProgress);
                } else {
                    progress = value;
                }
                invalidate();
                if (interactedListener != null && dragged != null) {
                    interactedListener.onRangerChanging(dragged == AdjustMode.MIN_PROGRESS ? minProgress : maxProgress,
                            maxProgress - minProgress, dragged);
                } else if (interactedListener != null) {
                    interactedListener.onProgressThumbChanging(progress, ProgressAdjustMode.DRAG);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (interactedListener != null) {
                    interactedListener.onTouchReleaseAudioBar(value, true);
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        interactedListener.onClickAudioBar(value, true);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(64 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, paint);
        if (duration <= 0) {
            return;
        }
        paint.setColor(0x6620C0A0);
        canvas.drawRect(toX(minProgress), top, toX(maxProgress), bottom, paint);
        paint.setColor(0xFF20A080);
        canvas.drawLine(toX(minProgress), top, toX(minProgress), bottom, paint);
        canvas.drawLine(toX(maxProgress), top, toX(maxProgress), bottom, paint);
        paint.setColor(0xFFFF4040);
        canvas.drawLine(toX(progress), top, toX(progress), bottom, paint);
    }

    private static long readDurationMs(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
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
