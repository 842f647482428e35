/*
 * Draws a horizontal range bar: a background bitmap, a selected-region bitmap between two thumb
 * lines, and lets the user drag the whole selected span left or right. The selection is held as
 * two percents in [0,1]. Converters map those percents to absolute values between an absolute min
 * and max, and to screen x. The setters, drawing and touch handling all go through these
 * converters. A drag shifts both ends by the same absolute amount, clamped so the span stays in
 * range and keeps a minimum gap. Both percents survive instance-state save and restore.
 */
package com.telrovik.artifact.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.telrovik.artifact.R;
import com.viterbi.common.utils.LogUtil;

/**
 * 实现有标注值的双向seekbar
 * 支持区间最小值
 */
public class AudioRangeSeekBar extends View {

	/**
	 * Values of the progressTextFormat attribute, checked in getProgressStr: the number format
	 * prints the plain integer, and the time format treats it as milliseconds and prints minutes
	 * and seconds.
	 */
	public static final int HINT_FORMAT_NUMBER = 0;  			// 显示数值
	public static final int HINT_FORMAT_TIME = 1;  				// 显示时间

	private final Paint mPaint = new Paint();
	private Bitmap mThumbImage;
	private Bitmap mProgressBarBg;
	private Bitmap mProgressBarSelBg;
	/**
	 * Built in onSizeChanged; the selected rect starts as a copy of the bar rect, and its left and
	 * right are overwritten on every onDraw.
	 */
	private RectF mProgressBarRect;
	private RectF mProgressBarSelRect;

	/**
	 * 绝对最小值
	 */
	private float mAbsoluteMinValue;
	/**
	 * 绝对最大值
	 */
	private float mAbsoluteMaxValue;
	/**
	 * 已设定开始所占的百分比
	 */
	private float mStartMinPercent;
	/**
	 * 已设定结尾所占的百分比
	 */
	private float mStartMaxPercent;
	/**
	 * 间隔的绝对范围
	 */
	private float mBetweenAbsoluteValue;
	/**
	 * 拖动时的当前位置和上次处理的位置
	 */
	private float moveX;
	/**
	 * X of the last touch already applied to the selection; each handled move shifts the span by
	 * the distance from here, and then this moves to the new x.
	 */
	private float px;
	private float mProgressBarHeight;
	private float mWidthPadding;

	/**
	 * 图片一半的宽
	 */
	private float mThumbHalfWidth;
	private float mThumbHalfHeight;
	private float mThumbWidth;

	/**
	 * 开始所占的百分比
	 */
	private double mPercentSelectedMinValue = 0d;
	/**
	 * 结束所占的百分比
	 */
	private double mPercentSelectedMaxValue = 1.0d;
	private boolean mIsEnable = true;
	/**
	 * Set on each ACTION_DOWN and true only when the press lands between the two thumbs; it gates
	 * all later move handling in that gesture.
	 */
	private boolean isThumb;

	/**
	 * 未指定宽度时的默认宽度
	 */
	private final int MIN_WIDTH = 200;

	/**
	 * 字体
	 */
	private float mWordSize;
	/**
	 * Full text line height (descent minus ascent), reserved as a band above the bar by layout,
	 * measuring and thumb placement.
	 */
	private int mWordHeight;
	/**
	 * 格式化显示
	 */
	private int mProgressTextFormat;

	/**
	 * 点击事件监听器
	 */
	private ThumbListener mThumbListener;

	/**
	 * Reads the range, starting percents, bitmaps, gap and text format from the CustomRangeSeekBar
	 * attributes; without attributes the range is 0..100 and the whole span is selected.
	 */
	public AudioRangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRangeSeekBar, 0, 0);
		mAbsoluteMinValue = a.getFloat(R.styleable.CustomRangeSeekBar_absoluteMinValue, 0);
		mAbsoluteMaxValue = a.getFloat(R.styleable.CustomRangeSeekBar_absoluteMaxValue, 100);
		//已设定开始所占的百分比
		mStartMinPercent = a.getFloat(R.styleable.CustomRangeSeekBar_startMinPercent, 0);
		//已设定结尾所占的百分比
		mStartMaxPercent = a.getFloat(R.styleable.CustomRangeSeekBar_startMaxPercent, 1);
		mProgressBarBg = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.CustomRangeSeekBar_progressBarBg, R.mipmap.seekbar_bg));
		mProgressBarSelBg = BitmapFactory.decodeResource(getResources(), a.getResourceId(R.styleable.CustomRangeSeekBar_progressBarSelBg, R.mipmap.seekbar_sel_bg));
		mBetweenAbsoluteValue =  a.getFloat(R.styleable.CustomRangeSeekBar_betweenAbsoluteValue, 0);
		mProgressTextFormat = a.getInt(R.styleable.CustomRangeSeekBar_progressTextFormat, HINT_FORMAT_NUMBER);

		mWordSize = a.getDimension(R.styleable.CustomRangeSeekBar_wordSize, dp2px(context, 16));
		mPaint.setTextSize(mWordSize);

		// The thumb is a solid-color bitmap 6 px wide and 160 px tall, so its half width is 3 and
		// its vertical offset is 0.8 * 160 = 128, which is also used as the bar height.
		mThumbImage = Bitmap.createBitmap(6, 160, Bitmap.Config.RGB_565);
		mThumbImage.eraseColor(Color.parseColor("#007AFF"));
		mThumbWidth = mThumbImage.getWidth();
		mThumbHalfWidth = 0.5f * mThumbWidth;
		mThumbHalfHeight = 0.8f * mThumbImage.getHeight();

		mProgressBarHeight = 1f * mThumbHalfHeight;

		mWidthPadding = 0f;

		Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
		mWordHeight = (int) (fontMetrics.descent - fontMetrics.ascent);

		// Min is restored first, while the max percent still holds its 1.0 default; max is then
		// raised to at least min, so start percents of 0.3 and 0.2 both end up as 0.3.
		restorePercentSelectedMinValue();
		restorePercentSelectedMaxValue();
		a.recycle();
	}

	public AudioRangeSeekBar(Context context) {
		this(context, null);
	}

	/**
	 * 恢复已设定的开始百分比
	 */
	public void restorePercentSelectedMinValue() {
		setPercentSelectedMinValue(mStartMinPercent);
	}
	/**
	 * 恢复已设定的结尾百分比
	 */
	public void restorePercentSelectedMaxValue() {
		setPercentSelectedMaxValue(mStartMaxPercent);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		//进度条的宽度高度
		mProgressBarRect = new RectF(mWidthPadding, mWordHeight + (h-mWordHeight-mProgressBarHeight)*0.5f, w-mWidthPadding, mWordHeight +(h-mWordHeight+mProgressBarHeight)*0.5f);
		mProgressBarSelRect = new RectF(mProgressBarRect);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mIsEnable = enabled;
	}

	public void setAbsoluteMaxValue(double maxvalue) {
		 // Only the bound changes and the stored percents stay, so with min 0 a percent of 0.5
		 // reads as 50 under max 100 and as 100 under max 200.
		 mAbsoluteMaxValue = (float) maxvalue;
	}

	public float getSelectedAbsoluteMinValue() {
		return percentToAbsoluteValue(mPercentSelectedMinValue);
	}

	/**
	 * 内部最小值设定,不超过当前最大值
	 *
	 * @param value
	 * @return true:between setting acceptable,false:not acceptable
	 */
	public boolean setSelectedAbsoluteMinValue(float value) {
		float tempAbsoluteMaxValue = 0f;
		boolean tempIsBetweenSetting = true;
		// With a zero-width range every percent maps to the same value, so the start simply goes
		// to 0 and the call reports true.
		if (0 == mAbsoluteMaxValue - mAbsoluteMinValue) {
			this.setPercentSelectedMinValue(0d);
		} else {
			// The value is clamped against the current end: first to the end minus the gap when
			// the gap is positive and too small, then to the end itself, and either clamp makes
			// the result false. For example end 80, gap 10 and value 75 give 70 and false; a value
			// of exactly 70 also returns false because the test uses <=.
			tempAbsoluteMaxValue = this.percentToAbsoluteValue(mPercentSelectedMaxValue);
			//当前最大值-设定最小值 小于最小间隔时.
			if (mBetweenAbsoluteValue > 0 && tempAbsoluteMaxValue - value <= mBetweenAbsoluteValue) {
				value = tempAbsoluteMaxValue - mBetweenAbsoluteValue;
				tempIsBetweenSetting = false;
			}

			// 如果小于等于0
			if (tempAbsoluteMaxValue - value <= 0) {
				value = tempAbsoluteMaxValue;
				tempIsBetweenSetting = false;
			}
			// The setter clamps the percent again into the range from 0 to the selected max
			// percent.
			this.setPercentSelectedMinValue(absoluteValueToPercent(value));
		}
		return tempIsBetweenSetting;
	}

	public float getAbsoluteMaxValue() {
		return mAbsoluteMaxValue;
	}

	public float getSelectedAbsoluteMaxValue() {
		return percentToAbsoluteValue(mPercentSelectedMaxValue);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A disabled bar still reports every event as handled, so the gesture is not passed on.
		if (!mIsEnable) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				px = event.getX();
				// A whole-span drag starts only when the press falls between the thumbs, but the
				// listener below is called on every press.
				isThumb = evalPressedThumb(event.getX());
				if (mThumbListener != null) mThumbListener.onClickThumb();
				break;
			case MotionEvent.ACTION_MOVE:
				if (isThumb) {
					float moveX2 = event.getX();
					// A move event with the same x as the last one handled is skipped.
					if (moveX != moveX2) {
						moveX = moveX2;
						float max = percentToAbsoluteValue(mPercentSelectedMaxValue);
						float min = percentToAbsoluteValue(mPercentSelectedMinValue);
						Log.e("-------------------", min + "--minValue" + max + "==maxValue");
						if (px < moveX2) {//向右移动
							// Distance is measured in absolute units after both x values are
							// clamped to the track. For example width 1000, range 0..100 and a
							// move from px 200 to 250 give 25 - 20 = 5, which moves the span
							// 10..40 to 15..45.
							float interval = percentToAbsoluteValue(screenToPercent(moveX2)) - percentToAbsoluteValue(screenToPercent(px));
							// The start is capped at the absolute max minus the minimum gap, and the
							// end is capped at the absolute max. Once the end is capped, only the
							// start keeps moving, so the span shrinks.
							mPercentSelectedMinValue = absoluteValueToPercent(Math.min(min + interval, mAbsoluteMaxValue - mBetweenAbsoluteValue));
							mPercentSelectedMaxValue = absoluteValueToPercent(Math.min(max + interval, mAbsoluteMaxValue));
							invalidate();
							px = moveX;

						} else if (px > moveX2) {//向左移动
							// Same incremental distance, measured leftward and kept positive.
							float interval = percentToAbsoluteValue(screenToPercent(px)) - percentToAbsoluteValue(screenToPercent(moveX2));
							// The start stops at the track start, the absolute minimum.
							mPercentSelectedMinValue = absoluteValueToPercent(Math.max(min - interval, mAbsoluteMinValue));
							// The end is held at least one minimum gap above the absolute minimum.
							// Example: gap 5 with a 0..100 range keeps the end at 5 or above.
							mPercentSelectedMaxValue = absoluteValueToPercent(Math.max(max - interval, mAbsoluteMinValue + mBetweenAbsoluteValue));
							invalidate();
							px = moveX;
						}
					}
					if (getParent() != null) {
						// Stops a scrolling parent from taking over the gesture while the span is
						// being dragged.
						getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MIN_WIDTH;
		// Preferred size is 200 px wide when unconstrained, and the text band plus the 160 px
		// thumb in height; a given height can only shrink it, while a given width is taken as is.
		int height = mWordHeight + mThumbImage.getHeight();
		// Measure Width
		if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		// Measure Height
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		mPaint.setStyle(Paint.Style.FILL);
		// A null source rect draws the full bitmap stretched to fill the destination rect.
		canvas.drawBitmap(mProgressBarBg, null, mProgressBarRect, mPaint);
		// Only the horizontal edges of the selection rect change per frame; its vertical extent
		// stays as set in onSizeChanged.
		mProgressBarSelRect.left = percentToScreen(mPercentSelectedMinValue);
		mProgressBarSelRect.right = percentToScreen(mPercentSelectedMaxValue);
		canvas.drawBitmap(mProgressBarSelBg, null, mProgressBarSelRect, mPaint);
		drawThumb(percentToScreen(mPercentSelectedMinValue), canvas);
		drawThumb(percentToScreen(mPercentSelectedMaxValue), canvas);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		// These keys must match the ones read in onRestoreInstanceState.
		bundle.putParcelable("SUPER", super.onSaveInstanceState());
		bundle.putDouble("MIN", mPercentSelectedMinValue);
		bundle.putDouble("MAX", mPercentSelectedMaxValue);
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable parcel) {
		// Expects the Bundle built by onSaveInstanceState, and writes the percents back directly
		// without the setters' clamping.
		Bundle bundle = (Bundle) parcel;
		super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
		mPercentSelectedMinValue = bundle.getDouble("MIN");
		mPercentSelectedMaxValue = bundle.getDouble("MAX");
	}
	/**
	 * 画点
	 */
	private void drawThumb(float screenCoord, Canvas canvas) {
		//bitmap drawThumb
		canvas.drawBitmap(mThumbImage, screenCoord - mThumbHalfWidth, mWordHeight+ (getHeight()-mWordHeight)*0.8f - mThumbHalfHeight, mPaint);
	}
	/**
	 * 上方的最小值的字体
	 */
	private void drawThumbMinText(float screenCoord, Number progress, Canvas canvas) {
		// Both text helpers center the value on the given x, with the baseline one text size below
		// the top.
		String str = getProgressStr(progress.intValue());
		canvas.drawText(str, (screenCoord) - mPaint.measureText(str) / 2f, mWordSize, mPaint);
	}
	/**
	 * 上方的最大值的字体
	 */
	private void drawThumbMaxText(float screenCoord, Number progress, Canvas canvas) {
		String str = getProgressStr(progress.intValue());
		canvas.drawText(str, (screenCoord) - mPaint.measureText(str) / 2f, mWordSize, mPaint);
	}
	/**
	 * 判断是不是按下点
	 */
	private boolean evalPressedThumb(float touchX) {
		// True for any x between the two thumb positions, inclusive, not only on the thumb lines;
		// with thumbs at 100 and 300, a press at 200 counts.
		float minX = Math.abs(percentToScreen(mPercentSelectedMinValue));
		float maxX = Math.abs(percentToScreen(mPercentSelectedMaxValue));
		if (touchX >= minX && touchX <= maxX) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 屏幕宽度范围内，内部位置换算 开始位置比例
	 */
	public void setPercentSelectedMinValue(double value) {
		// Never passes the current end and stays within [0,1]; for example 1.2 with an end of 0.7
		// gives 0.7.
		mPercentSelectedMinValue = Math.max(0.0, Math.min(1.0, Math.min(value, mPercentSelectedMaxValue)));
		invalidate();
	}

	/**
	 * 屏幕宽度范围内，内部位置换算 结束位置比例
	 */
	public void setPercentSelectedMaxValue(double value) {
		// Mirror rule: never below the current start and within [0,1]; for example -0.1 with a
		// start of 0.2 gives 0.2.
		mPercentSelectedMaxValue = Math.max(0.0, Math.min(1.0, Math.max(value, mPercentSelectedMinValue)));
		invalidate();
	}
	/**
	 * 位置 换算
	 * screenToPercent(moveX2)== 0.43或者0.43变更
	 * 1(总时间)*0.43(所占的百分比)+0(起始的时间)=数据处理
	 */
	private float percentToAbsoluteValue(double percentValue) {
		// Linear map: with range 0..100, percent 0.43 gives 0 + 0.43 * 100 = 43.
		return (float) (mAbsoluteMinValue + percentValue * (mAbsoluteMaxValue - mAbsoluteMinValue));
	}

	public void setMBetweenAbsoluteValue(float mBetweenAbsoluteValue) {
		this.mBetweenAbsoluteValue = mBetweenAbsoluteValue;
		// Resets the selection to start at 0 and to end at the gap divided by the absolute max,
		// capped at 1; for example gap 30 with max 120 selects 0..0.25.
		float  max= mBetweenAbsoluteValue/mAbsoluteMaxValue;
		if (max>1f){
			max=1f;
		}
		LogUtil.e("-------------",max);
		mPercentSelectedMaxValue= max;
		mPercentSelectedMinValue=0;
		invalidate();
	}

	private double absoluteValueToPercent(float value) {
		// A zero-width range maps every value to 0 instead of dividing by zero; other results are
		// not clamped, so 150 in 0..100 gives 1.5.
		if (0 == (mAbsoluteMaxValue - mAbsoluteMinValue)) {
			return 0d;
		} else {
			return (value - mAbsoluteMinValue) / (mAbsoluteMaxValue - mAbsoluteMinValue);
		}
	}

	private float percentToScreen(double percentValue) {
		// With zero padding this is the percent times the view width; for example 0.25 on a 400 px
		// view is x 100.
		return (float) (mWidthPadding + percentValue * (getWidth() - 2 * mWidthPadding));
	}

	private double screenToPercent(float screenCoord) {
		final float width = getWidth();
		if (width <= 2 * mWidthPadding) {
			// prevent division by zero, simply return 0.
			return 0d;
		} else {
			// Clamped so touches past either end map to 0 or 1; for example x 450 on a 400 px view
			// gives 1.
			double result = (screenCoord - mWidthPadding) / (width - 2 * mWidthPadding);
			return Math.min(1d, Math.max(0d, result));
		}
	}

	/**
	 * 点击事件
	 */
	public void setThumbListener(ThumbListener thumbListener) {
		this.mThumbListener = thumbListener;
	}

	/**
	 * Called on every ACTION_DOWN while the bar is enabled, whether or not the press hit the span.
	 */
	public interface ThumbListener {
		void onClickThumb();
	}



	private String getProgressStr(int value) {
		// Formats as time only for HINT_FORMAT_TIME; any other format value prints the plain
		// integer.
		return mProgressTextFormat == AudioRangeSeekBar.HINT_FORMAT_TIME ? formatSecondTime(value) : String.valueOf(value);
	}

	/**
	 * 毫秒转 时分秒
	 */
	private static String formatSecondTime(int time) {
		if (time == 0) {
			return "00:00";
		}
		// Input is in milliseconds, so values under 1000 also print 00:00. Hours are not
		// zero-padded: 3,725,000 ms is 62 minutes 5 seconds and prints 1:02:05, while 65,000 ms
		// prints 01:05.
		int second = time / 1000;
		String secondString = "00:00:00";
		int minute = second / 60;
		second = second % 60;

		if (minute >= 60) {
			int hour = minute / 60;
			minute = minute % 60;
			secondString = hour + ":" + (minute > 9 ? minute : "0" + minute) + ":" + (second > 9 ? second : "0" + second);
		} else {
			secondString = (minute > 9 ? minute : "0" + minute) + ":" + (second > 9 ? second : "0" + second);
		}
		return secondString;
	}

	/**
	 * dip转为PX
	 */
	public static int dp2px(Context context, float dipValue) {
		// Rounds to the nearest pixel by adding 0.5 before truncation; for example 16 dp at
		// density 2.75 is 44.0 + 0.5, which gives 44.
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * density + 0.5f);
	}

}
