/*
 * Draws a SoundFile02 waveform, with frame i of its scaled gains placed at pixel column i minus
 * the scroll offset. setSoundFile must come first: it stores the file and its rates and clears any
 * heights. recomputeHeights then loads the gains; until it runs, only the centre line is drawn and
 * isInitialized is false. Selection start, end, offset and playback position are all frame pixels,
 * set through setParameters and setPlayback. The conversion methods map those pixels to and from
 * time. Touches and each finished draw are reported to the WaveformListener.
 */
package com.telrovik.artifact.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telrovik.artifact.widget.view.wave2.SoundFile02;

/**
 * Waveform of the cropping screen: one pixel per frame of the SoundFile02, scrolled by offset,
 * with the range between start and end shaded and a playback line. Positions are in pixels.
 */
public class WaveformCropView extends View {

    /**
     * Touch callbacks get x relative to this view, and waveformDraw is called at the end of every
     * onDraw.
     */
    public interface WaveformListener {
        void waveformTouchStart(float x);

        void waveformTouchMove(float x);

        void waveformTouchEnd();

        void waveformDraw();
    }

    private final Paint mWavePaint = new Paint();
    private final Paint mSelectedWavePaint = new Paint();
    private final Paint mSelectPaint = new Paint();
    private final Paint mPlaybackPaint = new Paint();
    private final Paint mCenterPaint = new Paint();

    private SoundFile02 mSoundFile;
    /**
     * Holds one value from 0 to 1 per frame, or null until recomputeHeights has run for the
     * current file.
     */
    private float[] mHeights;
    private int mSampleRate;
    private int mSamplesPerFrame;
    private int mOffset;
    private int mSelectionStart;
    private int mSelectionEnd;
    /**
     * -1 means no playback line; a line is drawn only when the position falls in the visible
     * window.
     */
    private int mPlaybackPos = -1;
    private float mDensity;
    private WaveformListener mListener;

    public WaveformCropView(Context context) {
        this(context, null);
    }

    public WaveformCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.parseColor("#1E1E2A"));
        mWavePaint.setColor(Color.parseColor("#4D7A6A"));
        mSelectedWavePaint.setColor(Color.parseColor("#20C997"));
        mSelectPaint.setColor(Color.parseColor("#3320C997"));
        mPlaybackPaint.setColor(Color.RED);
        mPlaybackPaint.setStrokeWidth(2f);
        mCenterPaint.setColor(Color.parseColor("#5520C997"));
    }

    public void setListener(WaveformListener listener) {
        mListener = listener;
    }

    public void setSoundFile(SoundFile02 soundFile) {
        mSoundFile = soundFile;
        mSampleRate = soundFile.getSampleRate();
        mSamplesPerFrame = soundFile.getSamplesPerFrame();
        // Clears the old heights so a previous file's waveform is not drawn with the new rates.
        mHeights = null;
        invalidate();
    }

    public boolean isInitialized() {
        return mHeights != null;
    }

    /**
     * Has full effect only after setSoundFile; before that it changes only the density and the
     * playback stroke, which is at least 1 px.
     */
    public void recomputeHeights(float density) {
        mDensity = density;
        mPlaybackPaint.setStrokeWidth(Math.max(1f, density));
        if (mSoundFile == null) {
            return;
        }
        mHeights = mSoundFile.getScaledGains();
        invalidate();
    }

    /**
     * Equals the frame count, or 0 before heights are loaded.
     */
    public int maxPos() {
        return mHeights != null ? mHeights.length : 0;
    }

    public int millisecsToPixels(int msecs) {
        // One pixel is one frame. At 44100 Hz and 1024 samples per frame, 1000 ms gives about
        // 43.07, which rounds to 43.
        return (int) (msecs * 1.0 * mSampleRate / (1000.0 * mSamplesPerFrame) + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        // Converts back with rounding: 43 px gives 44032000/44100 ≈ 998.46, which becomes 998 ms.
        return (int) (pixels * (1000.0 * mSamplesPerFrame) / mSampleRate + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        // Unrounded, so 43 px is about 0.998 s at the same rates.
        return pixels * (double) mSamplesPerFrame / mSampleRate;
    }

    public int secondsToPixels(double seconds) {
        return (int) (seconds * mSampleRate / mSamplesPerFrame + 0.5);
    }

    public void setParameters(int start, int end, int offset) {
        mSelectionStart = start;
        mSelectionEnd = end;
        mOffset = offset;
        invalidate();
    }

    public void setPlayback(int pos) {
        mPlaybackPos = pos;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mListener.waveformTouchStart(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListener.waveformTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.waveformTouchEnd();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float center = height / 2f;
        canvas.drawLine(0, center, width, center, mCenterPaint);
        if (mHeights != null) {
            // Peaks keep a 2 dp margin from the top and bottom.
            float half = center - 2 * mDensity;
            // The selection is moved into view columns and clipped to the width; nothing is shaded
            // when it is empty or off-screen.
            float selLeft = Math.max(0, mSelectionStart - mOffset);
            float selRight = Math.min(width, mSelectionEnd - mOffset);
            if (selRight > selLeft) {
                canvas.drawRect(selLeft, 0, selRight, height, mSelectPaint);
            }
            // Columns before frame 0, which occur with a negative offset, are skipped, and the
            // loop stops after the last frame.
            for (int x = 0; x < width; x++) {
                int i = x + mOffset;
                if (i < 0) {
                    continue;
                }
                if (i >= mHeights.length) {
                    break;
                }
                float h = mHeights[i] * half;
                // Frames from start up to but not including end get the brighter paint.
                Paint paint = i >= mSelectionStart && i < mSelectionEnd ? mSelectedWavePaint : mWavePaint;
                // The extra pixel makes a zero-gain frame still draw a 1 px line.
                canvas.drawLine(x, center - h, x, center + h + 1, paint);
            }
            if (mPlaybackPos >= mOffset && mPlaybackPos - mOffset < width) {
                float x = mPlaybackPos - mOffset;
                canvas.drawLine(x, 0, x, height, mPlaybackPaint);
            }
        }
        // The listener is notified even when no heights are loaded yet.
        if (mListener != null) {
            mListener.waveformDraw();
        }
    }
}
