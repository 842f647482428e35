/*
 * A crop handle that forwards drag gestures to a MarkerListener and, when no image is set, draws
 * its own marker shape. Positions are given in screen x, which stays meaningful while the handle
 * itself moves under the finger.
 */
package com.telrovik.artifact.widget.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Start or end handle over the cropping waveform. Without a drawable it paints a plain vertical
 * bar with a knob; touches go to the listener with raw screen x.
 */
public class MarkerCropView extends ImageView {

    /**
     * One drag produces a start with the press position, any number of moves, then an end on
     * release or cancel.
     */
    public interface MarkerListener {
        void markerTouchStart(MarkerCropView marker, float pos);

        void markerTouchMove(MarkerCropView marker, float pos);

        void markerTouchEnd(MarkerCropView marker);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MarkerListener mListener;

    public MarkerCropView(Context context) {
        this(context, null);
    }

    public MarkerCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkerCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        mPaint.setColor(Color.parseColor("#007AFF"));
    }

    public void setListener(MarkerListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches get the ordinary ImageView handling.
        if (mListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press also gives this focusable view the focus before the listener hears of
                // it.
                requestFocus();
                mListener.markerTouchStart(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                mListener.markerTouchMove(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mListener.markerTouchEnd(this);
                break;
        }
        // Once a listener is set, every event is consumed so the view receives the rest of the
        // gesture; other actions are swallowed without a callback.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A set drawable replaces the built-in shape entirely.
        if (getDrawable() != null) {
            return;
        }
        float cx = getWidth() / 2f;
        // The bar is an eighth of the view width and at least 2 px, so a 24 px wide view gets a 3
        // px bar.
        float bar = Math.max(2f, getWidth() / 8f);
        canvas.drawRect(cx - bar / 2, 0, cx + bar / 2, getHeight(), mPaint);
        // The knob's diameter is the view width, placed so it touches the bottom edge.
        canvas.drawCircle(cx, getHeight() - getWidth() / 2f, getWidth() / 2f, mPaint);
    }
}
