package com.peldetia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Level gauge of BAR_COUNT bars rising from left to right. The bars from 0 up to stateIndex are
 * drawn in activeBarColor, the rest in a pale grey; a stateIndex of -1 leaves every bar inactive.
 */
public class StrengthIndicatorView extends View {

    private static final int BAR_COUNT = 6;
    private static final int INACTIVE_BAR_COLOR = Color.LTGRAY;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stateIndex = -1;
    private int activeBarColor = Color.GREEN;

    public StrengthIndicatorView(Context context) {
        super(context);
    }

    public StrengthIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrengthIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getStateIndex() {
        return stateIndex;
    }

    public void setStateIndex(int stateIndex) {
        this.stateIndex = stateIndex;
        invalidate();
    }

    public int getActiveBarColor() {
        return activeBarColor;
    }

    public void setActiveBarColor(int activeBarColor) {
        this.activeBarColor = activeBarColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = getWidth() - left - getPaddingRight();
        int height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Each slot is one bar and a gap of a third of a bar, so BAR_COUNT bars and the gaps
        // between them fill the width.
        float slot = width / (BAR_COUNT - 1f / 4f);
        float barWidth = slot * 3f / 4f;
        for (int i = 0; i < BAR_COUNT; i++) {
            float barLeft = left + i * slot;
            float barTop = top + height - height * (i + 1f) / BAR_COUNT;
            paint.setColor(i <= stateIndex ? activeBarColor : INACTIVE_BAR_COLOR);
            canvas.drawRect(barLeft, barTop, barLeft + barWidth, top + height, paint);
        }
    }
}
