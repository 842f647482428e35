/*
 * Shows one full-width bar, centred vertically, that follows the input level. setAmplitude clamps
 * and stores a target. Each draw moves the shown level 30% of the way towards it and schedules
 * another frame until the gap falls below 0.005.
 */
package com.telrovik.artifact.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live input level: a centred bar whose height eases towards the last amplitude (0..1).
 */
public class RecordingWaveformView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTarget;
    private float mLevel;

    public RecordingWaveformView(Context context) {
        this(context, null);
    }

    public RecordingWaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordingWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#20C997"));
    }

    public void setAmplitude(float amplitude) {
        // Out-of-range input is clamped, so 1.4 draws at full height.
        mTarget = Math.max(0f, Math.min(1f, amplitude));
        invalidate();
    }

    /**
     * Resets both values, so the bar drops to its 1 px line at once instead of easing down.
     */
    public void clear() {
        mTarget = 0f;
        mLevel = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Easing from 0 towards 1 gives 0.3, 0.51, 0.657 and so on, until the level snaps to the
        // target.
        mLevel += (mTarget - mLevel) * 0.3f;
        if (Math.abs(mTarget - mLevel) < 0.005f) {
            mLevel = mTarget;
        } else {
            postInvalidateOnAnimation();
        }
        float center = getHeight() / 2f;
        // The bar is at least 1 px each side, so silence still shows a thin line.
        float h = Math.max(1f, mLevel * center);
        canvas.drawRect(0, center - h, getWidth(), center + h, mPaint);
    }
}
