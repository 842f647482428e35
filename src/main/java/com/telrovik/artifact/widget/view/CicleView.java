/*
 * Draws a filled, anti-aliased circle centered in the view, with color and radius taken from the
 * Cicle_View attributes (white and 10 px by default); setColor changes the color and redraws.
 */
package com.telrovik.artifact.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.telrovik.artifact.R;

public class CicleView extends View {
    private Paint paint;
    private int mColor = Color.WHITE;
    private int radius = 10;

    public CicleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public CicleView(Context context) {
        this(context, null);
        // init has already run in the chained constructors; calling it again rereads the same
        // attributes and gives the same result.
        init(context, null);

    }

    public CicleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Below API 18 the view draws in a software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Cicle_View);
        mColor = array.getColor(R.styleable.Cicle_View_cicleColor, mColor);
        // The radius is read as a whole-pixel offset and stays 10 when the attribute is absent.
        radius = array.getDimensionPixelOffset(R.styleable.Cicle_View_cicleRadius, radius);
        array.recycle();
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A new paint is built on every draw, and the circle is drawn after super.draw so it sits
        // over the background; integer halves center it at (50, 50) in a 101 by 101 view.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(8);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }
    public void setColor(int color) {
        mColor = color;
        invalidate();
    }
}
