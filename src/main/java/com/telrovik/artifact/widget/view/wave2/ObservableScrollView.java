/*
 * A horizontal scroll container that adds no behaviour to HorizontalScrollView. Its constructors
 * pass straight through, so it can be built in code or inflated from a layout, with or without a
 * default style.
 */
package com.telrovik.artifact.widget.view.wave2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView around a waveform; the screens move it with scrollTo.
 */
public class ObservableScrollView extends HorizontalScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
