/**
 * Stand-in for the BubbleSeekBar library's view (com.xw.repo): a plain seek bar over the float
 * range [min, max], configured through getConfigBuilder()...build(). The integer type rounds the
 * progress to whole numbers, floatType() to one decimal. No bubble is drawn: the value shows above
 * the thumb (showThumbText) and min and max under the track (showSectionText).
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * This stub moves the progress to the touched point on any touch along the view, not only a drag
 * that starts on the thumb, and its builder offers far fewer options than the library's.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    /** Sets the bar's configuration; build() applies it. */
    public final class ConfigBuilder {

        /**
         * These setters write straight into the view's fields, so a value shows on the next redraw
         * even if build() is never called. The library's builder keeps its own copies and applies
         * them only in build().
         */
        public ConfigBuilder min(float value) {
            min = value;
            return this;
        }

        public ConfigBuilder max(float value) {
            max = value;
            return this;
        }

        public ConfigBuilder progress(float value) {
            progress = value;
            return this;
        }

        public ConfigBuilder floatType() {
            floatType = true;
            return this;
        }

        public ConfigBuilder sectionCount(int count) {
            sectionCount = count;
            return this;
        }

        public ConfigBuilder secondTrackColor(int color) {
            secondTrackColor = color;
            return this;
        }

        public ConfigBuilder showSectionText() {
            showSectionText = true;
            return this;
        }

        public ConfigBuilder showThumbText() {
            showThumbText = true;
            return this;
        }

        public void build() {
            progress = normalize(progress);
            invalidate();
        }
    }

    private static final int TRACK_COLOR = 0xFFD4D4D4;
    private static final int TEXT_COLOR = 0xFF888888;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnProgressChangedListener listener;
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean floatType;
    private int sectionCount = 10;
    private int secondTrackColor = 0xFF20C0A0;
    private boolean showSectionText;
    private boolean showThumbText;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * density);
        paint.setStrokeWidth(2 * density);
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        update(value, false);
    }

    private void update(float value, boolean fromUser) {
        value = normalize(value);
        if (value == progress) {
            return;
        }
        progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
            listener.getProgressOnFinally(this, getProgress(), progress, fromUser);
        }
    }

    private float normalize(float value) {
        value = Math.max(min, Math.min(max, value));
        return floatType ? Math.round(value * 10) / 10f : Math.round(value);
    }

    private String format(float value) {
        return floatType ? String.valueOf(value) : String.valueOf(Math.round(value));
    }

    private float trackLeft() {
        return getPaddingLeft() + 8 * density;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 8 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The library moves the thumb to a tapped spot only when touchToSeek is configured. This
        // stub always does, and it has no such option.
        float fraction = (event.getX() - trackLeft()) / Math.max(1f, trackRight() - trackLeft());
        float value = min + Math.max(0f, Math.min(1f, fraction)) * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                update(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                update(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                update(value, true);
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(56 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = trackLeft();
        float right = trackRight();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = max > min ? left + (right - left) * (progress - min) / (max - min) : left;
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(left, cy, right, cy, paint);
        for (int i = 0; i <= sectionCount && sectionCount > 0; i++) {
            canvas.drawCircle(left + (right - left) * i / sectionCount, cy, 2 * density, paint);
        }
        paint.setColor(secondTrackColor);
        canvas.drawLine(left, cy, x, cy, paint);
        canvas.drawCircle(x, cy, 8 * density, paint);
        if (showThumbText) {
            canvas.drawText(format(progress), x, cy - 14 * density, paint);
        }
        if (showSectionText) {
            // Aligned to the track's ends, so a long label such as "-12.0" stays inside the view.
            paint.setColor(TEXT_COLOR);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(format(min), getPaddingLeft(), cy + 24 * density, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(max), getWidth() - getPaddingRight(), cy + 24 * density, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }
}
