package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the ColorSeekBar library (com.rtugeek.android.colorseekbar), which is not served
 * here. Two bars: the upper one picks a colour along a rainbow (positions 0..100), the lower one
 * its alpha (positions 0..255, 0 opaque). Dragging either bar calls the listener with both
 * positions and the resulting ARGB colour. Only the members the app calls are offered.
 */
public class ColorSeekBar extends View {

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    private static final int[] COLORS = {0xFF000000, 0xFF9900FF, 0xFF0000FF, 0xFF00FF00, 0xFF00FFFF,
            0xFFFF0000, 0xFFFF00FF, 0xFFFF6600, 0xFFFFFF00, 0xFFFFFFFF};
    private static final int MAX_COLOR = 100;
    private static final int MAX_ALPHA = 255;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorBarPosition;
    private int alphaBarPosition;
    // true while the finger that went down on the upper half drags the colour bar
    private boolean draggingColor;
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        super(context);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        // The attributes are passed to View and nothing more, unlike the library, which reads its
        // own attributes such as the colour seeds and the alpha-bar switch; here the rainbow is
        // always COLORS and both bars are always drawn.
        super(context, attrs);
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(MAX_COLOR, position));
        invalidate();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = Math.max(0, Math.min(MAX_ALPHA, position));
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The opaque rainbow colour at the colour bar position, blended between neighbouring stops. */
    private int rgbAt(int position) {
        float x = position * (COLORS.length - 1) / (float) MAX_COLOR;
        int i = Math.min((int) x, COLORS.length - 2);
        float f = x - i;
        int a = COLORS[i], b = COLORS[i + 1];
        return Color.rgb(Math.round(Color.red(a) + (Color.red(b) - Color.red(a)) * f),
                Math.round(Color.green(a) + (Color.green(b) - Color.green(a)) * f),
                Math.round(Color.blue(a) + (Color.blue(b) - Color.blue(a)) * f));
    }

    private int getColor() {
        return (rgbAt(colorBarPosition) & 0xFFFFFF) | ((MAX_ALPHA - alphaBarPosition) << 24);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float barHeight = half / 3f, radius = half / 2.5f;
        float left = getPaddingLeft() + radius, right = getWidth() - getPaddingRight() - radius;
        float colorY = getPaddingTop() + half / 2f, alphaY = colorY + half;
        paint.setShader(new LinearGradient(left, 0, right, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, colorY - barHeight / 2f, right, colorY + barHeight / 2f, paint);
        int rgb = rgbAt(colorBarPosition);
        paint.setShader(new LinearGradient(left, 0, right, 0, rgb, rgb & 0xFFFFFF, Shader.TileMode.CLAMP));
        canvas.drawRect(left, alphaY - barHeight / 2f, right, alphaY + barHeight / 2f, paint);
        paint.setShader(null);
        paint.setColor(getColor() | 0xFF000000);
        canvas.drawCircle(left + (right - left) * colorBarPosition / MAX_COLOR, colorY, radius, paint);
        canvas.drawCircle(left + (right - left) * alphaBarPosition / MAX_ALPHA, alphaY, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            draggingColor = event.getY() < getHeight() / 2f;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return true;
        }
        // the bars are inset by the thumb radius, as drawn
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 5f;
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius);
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - getPaddingLeft() - radius) / width));
        if (draggingColor) {
            colorBarPosition = Math.round(fraction * MAX_COLOR);
        } else {
            alphaBarPosition = Math.round(fraction * MAX_ALPHA);
        }
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, alphaBarPosition, getColor());
        }
        return true;
    }
}
