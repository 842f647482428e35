/*
 * Draws a horizontal time ruler whose width grows with its length in seconds, at one millimetre
 * per second. setLengthOfRuler stores the length and asks for both a new layout and a redraw.
 * onMeasure turns the length into a pixel width, and onDraw draws a base line with a tick for each
 * second.
 */
package com.telrovik.artifact.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Time ruler of the blend screen: one millimetre per second, the same scale as the track rows'
 * AudioRangeSeekBar, with a tick every second and a label every ten.
 */
public class RulerTwoView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int lengthOfRuler;

    public RulerTwoView(Context context) {
        this(context, null);
    }

    public RulerTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setColor(Color.parseColor("#999999"));
        mLinePaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setLengthOfRuler(int seconds) {
        lengthOfRuler = Math.max(0, seconds);
        // A new layout is needed because the measured width depends on the length, not only the
        // drawing.
        requestLayout();
        invalidate();
    }

    private float pxPerSecond() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width ignores the parent's spec, and the extra pixel leaves room for the last tick;
        // 10 s at 20 px per mm gives 201 px.
        int width = (int) (lengthOfRuler * pxPerSecond()) + 1;
        // The height defaults to 30 dp unless the parent's spec asks for something else.
        int height = resolveSize((int) dp(30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = pxPerSecond();
        int height = getHeight();
        // The base line sits one pixel above the bottom so it stays inside the view.
        canvas.drawLine(0, height - 1, lengthOfRuler * step, height - 1, mLinePaint);
        for (int s = 0; s <= lengthOfRuler; s++) {
            float x = s * step;
            // Ticks reach half the height every 10 s, a third every 5 s and a fifth otherwise.
            float tick = s % 10 == 0 ? height / 2f : (s % 5 == 0 ? height / 3f : height / 5f);
            canvas.drawLine(x, height - tick, x, height, mLinePaint);
            // The final second gets no label, so with a length of 20 only 00:00 and 00:10 are
            // written; s = 70 would read 01:10.
            if (s % 10 == 0 && s < lengthOfRuler) {
                String label = String.format("%02d:%02d", s / 60, s % 60);
                canvas.drawText(label, x + dp(2), height / 2f - dp(2), mTextPaint);
            }
        }
    }
}
