// Stands for com.appyvet.materialrangebar.RangeBar (no registry here serves it): a bar of ticks with two pins, with only the members the code calls.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ticks from 0 to the tick end, one apart, and a left and a right pin on two of them, each with its
 * value under it; a touch moves the nearer pin to the touched tick. The listener hears every move of
 * the pins.
 */
public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 8 * getResources().getDisplayMetrics().density;
    private int tickEnd = 5;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(0xFF009688);
        paint.setTextSize(1.5f * radius);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The last tick; the pins go back to the two ends. */
    public void setTickEnd(float tickEnd) {
        this.tickEnd = (int) tickEnd;
        leftIndex = 0;
        rightIndex = this.tickEnd;
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        invalidate();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, String.valueOf(leftIndex), String.valueOf(rightIndex));
        }
    }

    private float x(int index) {
        return radius + (getWidth() - 2 * radius) * index / tickEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setAlpha(80);
        canvas.drawLine(x(0), y, x(tickEnd), y, paint);
        paint.setAlpha(255);
        canvas.drawLine(x(leftIndex), y, x(rightIndex), y, paint);
        canvas.drawCircle(x(leftIndex), y, radius, paint);
        canvas.drawCircle(x(rightIndex), y, radius, paint);
        canvas.drawText(String.valueOf(leftIndex), x(leftIndex), y + 3 * radius, paint);
        if (rightIndex != leftIndex) {
            canvas.drawText(String.valueOf(rightIndex), x(rightIndex), y + 3 * radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = Math.round((event.getX() - radius) * tickEnd / (getWidth() - 2 * radius));
        index = Math.max(0, Math.min(tickEnd, index));
        boolean left = Math.abs(index - leftIndex) < Math.abs(index - rightIndex) || index < leftIndex;
        if (left && index != leftIndex) {
            setRangePinsByIndices(index, rightIndex);
        } else if (!left && index != rightIndex) {
            setRangePinsByIndices(leftIndex, index);
        }
        return true;
    }
}
