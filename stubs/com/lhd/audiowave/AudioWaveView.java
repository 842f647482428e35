/**
 * Stand-in for the AudioWaveView library's view (com.lhd.audiowave): a plain bar over one audio
 * file with the selected range [minProgress, maxProgress] shaded and a progress thumb line; no
 * waveform. All progress values are in milliseconds, as SplicingActivity uses them. setAudioPath
 * reads the file's real duration (VTBStringBaseUtils) and calls the IAudioListener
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.viterbi.common.utils.VTBStringBaseUtils;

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
