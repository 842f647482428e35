/*
 * Keeps a rolling list of recorder amplitudes and draws them as bars from the right edge
 * leftwards. addAmplitude clamps and appends a value, then drops the oldest entries beyond what
 * the current width can hold. onDraw walks the list from newest to oldest, stepping left by bar
 * width plus gap each time.
 */
package com.telrovik.artifact.widget.view.recorderWave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Recorder level history: each added amplitude (0..32767) becomes a bar; the newest is at the
 * right edge and older ones scroll off to the left.
 */
public class WaveformRecorderView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint();
    private final List<Integer> mAmplitudes = new ArrayList<>();
    private final float mBarWidth;
    private final float mBarGap;

    public WaveformRecorderView(Context context) {
        this(context, null);
    }

    public WaveformRecorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformRecorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Bars are 2 dp wide with a 1 dp gap, so each takes 3 dp.
        mBarWidth = 2 * density;
        mBarGap = density;
        mPaint.setColor(Color.parseColor("#20C997"));
        mCenterPaint.setColor(Color.parseColor("#5520C997"));
    }

    public void addAmplitude(int amplitude) {
        mAmplitudes.add(Math.max(0, Math.min(32767, amplitude)));
        // This is how many bars fit, plus one for a partly visible bar at the left: 300 px wide at
        // density 2 gives 300/6 + 1 = 51. Before layout the width is 0, so only the newest value
        // is kept.
        int max = (int) (getWidth() / (mBarWidth + mBarGap)) + 1;
        while (mAmplitudes.size() > Math.max(max, 1)) {
            mAmplitudes.remove(0);
        }
        invalidate();
    }

    public void clear() {
        mAmplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getHeight() / 2f;
        canvas.drawLine(0, center, getWidth(), center, mCenterPaint);
        float x = getWidth() - mBarWidth;
        // The loop stops once a bar would lie entirely left of the view.
        for (int i = mAmplitudes.size() - 1; i >= 0 && x + mBarWidth > 0; i--) {
            // Height is scaled against 32767, the full 16-bit range, with a minimum of 1 px.
            float h = Math.max(1f, mAmplitudes.get(i) / 32767f * center);
            canvas.drawRect(x, center - h, x + mBarWidth, center + h, mPaint);
            x -= mBarWidth + mBarGap;
        }
    }
}
