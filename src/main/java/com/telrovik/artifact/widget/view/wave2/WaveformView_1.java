/*
 * Renders a sound's per-frame gains as one vertical bar per pixel column, over a faint centre
 * line, with an optional full-view tint and a marker line at a pixel offset. setSoundFile clears
 * the heights, so no bars are drawn until recomputeHeights runs with a sound set; that call fills
 * the heights from the sound's scaled gains and asks for a new layout and draw. onMeasure takes
 * the gain count as the natural width, so with an unconstrained width each frame gets exactly one
 * pixel column.
 */
package com.telrovik.artifact.widget.view.wave2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the whole waveform of a SoundFile02 as vertical lines across its width, with a playback
 * line at line_offset and an optional shaded selection.
 */
public class WaveformView_1 extends View {
    private final Paint mWavePaint = new Paint();
    private final Paint mLinePaint = new Paint();
    private final Paint mSelectPaint = new Paint();
    private final Paint mCenterPaint = new Paint();

    private SoundFile02 mSoundFile;
    /**
     * Per-frame gains, each drawn as h times the half-height less 2 dp, so a value of 1 reaches 2
     * dp short of the top and bottom edges; null until recomputeHeights runs with a sound set.
     */
    private float[] mHeights;
    private float mDensity;
    /**
     * Pixels from the left edge, drawn as given with no clamping to the view's width.
     */
    private int line_offset;
    private boolean mShowSelectArea;

    public WaveformView_1(Context context) {
        this(context, null);
    }

    public WaveformView_1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read here so onMeasure and onDraw already have the dp scale before recomputeHeights
        // supplies one.
        mDensity = context.getResources().getDisplayMetrics().density;
        setBackgroundColor(Color.parseColor("#1E1E2A"));
        mWavePaint.setColor(Color.parseColor("#20C997"));
        mLinePaint.setColor(Color.RED);
        mLinePaint.setStrokeWidth(2f);
        mSelectPaint.setColor(Color.parseColor("#4020C997"));
        mCenterPaint.setColor(Color.parseColor("#5520C997"));
    }

    public void setSoundFile(SoundFile02 soundFile) {
        mSoundFile = soundFile;
        // With no heights, onMeasure reports a natural width of 0 and onDraw skips the bars until
        // recomputeHeights runs again.
        mHeights = null;
        requestLayout();
        invalidate();
    }

    public void recomputeHeights(float density) {
        mDensity = density;
        // At least 1 px, so the marker stays visible on screens with a density below 1.
        mLinePaint.setStrokeWidth(Math.max(1f, density));
        if (mSoundFile == null) {
            return;
        }
        // The density above is kept even when no sound is set; only the heights wait for one.
        mHeights = mSoundFile.getScaledGains();
        requestLayout();
        invalidate();
    }

    public void showSelectArea(boolean show) {
        mShowSelectArea = show;
        invalidate();
    }

    public void setLine_offset(int offset) {
        line_offset = offset;
        invalidate();
    }

    /**
     * Length of the whole sound in milliseconds (all its frames).
     */
    public int pixelsToMillisecsTotal() {
        if (mSoundFile == null || mSoundFile.getSampleRate() == 0) {
            return 0;
        }
        // Example: 100 frames of 1152 samples at 44100 Hz gives 115200000 / 44100 = 2612.24, and
        // adding 0.5 before truncation rounds it to 2612 ms.
        return (int) (mSoundFile.getNumFrames() * 1000.0 * mSoundFile.getSamplesPerFrame() / mSoundFile.getSampleRate() + 0.5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int frames = mHeights != null ? mHeights.length : 0;
        // UNSPECIFIED gives one pixel per frame; otherwise resolveSize caps it at an AT_MOST limit
        // or takes an EXACTLY size.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? frames : resolveSize(frames, widthMeasureSpec);
        // The default height is 120 dp, scaled by the density.
        int height = resolveSize((int) (120 * mDensity), heightMeasureSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float center = height / 2f;
        canvas.drawLine(0, center, width, center, mCenterPaint);
        if (mHeights != null && mHeights.length > 0 && width > 0) {
            float half = center - 2 * mDensity;
            for (int x = 0; x < width; x++) {
                // Maps column x to a run of frames; the long cast keeps x times the length from
                // overflowing int. Example: 1000 heights on 300 px give x=0 frames 0..2 and x=1
                // frames 3..5.
                int start = (int) ((long) x * mHeights.length / width);
                // With fewer frames than pixels the run would be empty, so it is forced to one
                // frame: 100 heights on 300 px give frame 0 for columns 0, 1 and 2.
                int end = Math.max(start + 1, (int) ((long) (x + 1) * mHeights.length / width));
                float h = 0;
                for (int i = start; i < end && i < mHeights.length; i++) {
                    // Taking the largest gain in the run keeps short peaks visible when many
                    // frames share one column.
                    h = Math.max(h, mHeights[i]);
                }
                // The extra pixel keeps a silent frame visible as a one-pixel stub on the centre
                // line.
                canvas.drawLine(x, center - h * half, x, center + h * half + 1, mWavePaint);
            }
        }
        if (mShowSelectArea) {
            // The tint covers the whole view, not a time range.
            canvas.drawRect(0, 0, width, height, mSelectPaint);
        }
        // Drawn last so the marker sits above both the bars and the tint.
        canvas.drawLine(line_offset, 0, line_offset, height, mLinePaint);
    }
}
