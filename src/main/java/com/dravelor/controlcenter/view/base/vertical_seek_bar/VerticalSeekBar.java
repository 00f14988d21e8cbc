/*
 * Draws a vertical slider whose fill rises from the bottom, and turns vertical drags into an
 * integer value between min and max, with the top as max. Touches enter through onTouchEvent,
 * which feeds a GestureDetector. Its scroll callback calls moveThumb, which shifts progressY by
 * each drag delta and derives progress from it. setProgress goes the other way and derives
 * progressY from a value. onDraw paints from progressY alone, the listener hears start, stop, long
 * press and each value change, and the first onDraw calls setProgress so the value is mapped with
 * the measured height.
 */
package com.dravelor.controlcenter.view.base.vertical_seek_bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dravelor.controlcenter.R;

public class VerticalSeekBar extends View
{
    public int min = 0;
    public int max = 100;
    /**
     * Kept within min..max by init, moveThumb and setProgress; setMin and setMax alone leave it
     * unchecked.
     */
    public int progress;

    public float cornerRadius = 10;

    public boolean enabled = true;
    /**
     * True until the first onDraw, which then maps progress to progressY once the view has its
     * measured size.
     */
    public boolean firstDraw;
    /**
     * When false, ACTION_DOWN anchors the drag at the down position; when true, the first scroll
     * event sets the anchor instead.
     */
    public boolean jumpOnTouch;
    /**
     * Y of the previous event handled by moveThumb; each move applies only the difference from it.
     */
    public double lastTouchY;
    public int viewWidth;
    /**
     * Top edge of the fill in pixels from the view's top: 0 is a full bar and viewHeight an empty
     * one.
     */
    public float progressY = 0;
    public int backgroundColor;
    public int progressColor;
    public Paint linePaint;
    public Paint backgroundPaint;
    /**
     * Holds the display height from init until onMeasure replaces it with the view's own height.
     */
    public int viewHeight;
    public GestureDetector gestureDetector;
    public VerticalSeekBar.OnValuesChangeListener listener;
    /**
     * Set by a long press; while true, scrolls no longer move the value until the next ACTION_DOWN
     * clears it.
     */
    public boolean longPressed;
    /**
     * Cleared on ACTION_DOWN, so the first moveThumb call of a gesture only records the anchor.
     */
    public boolean dragStarted;
    public GestureDetector.SimpleOnGestureListener scrollListener;

    public interface OnValuesChangeListener
    {
        /**
         * isMotionEvent is true when the value comes from a drag in moveThumb and false when it
         * comes from setProgress.
         */
        void onValuesChanged(VerticalSeekBar verticalSeekBar, int progress, boolean isMotionEvent);
        void onStartTracking(VerticalSeekBar verticalSeekBar);
        void onStopTracking(VerticalSeekBar verticalSeekBar);
        void onLongPress(VerticalSeekBar verticalSeekBar);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        longPressed = false;
        dragStarted = false;
        jumpOnTouch = true;
        firstDraw = true;
        progressY = 0.0F;
        scrollListener = new GestureDetector.SimpleOnGestureListener()
        {
            public void onLongPress(MotionEvent e)
            {
                longPressed = true;
                if (listener != null && enabled)
                    listener.onLongPress(VerticalSeekBar.this);
                super.onLongPress(e);
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                if (!longPressed)
                    moveThumb(e2);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        };
        // Runs after scrollListener is set, since init builds the GestureDetector from it.
        init(context, attrs);
    }

    public VerticalSeekBar(Context context)
    {
        super(context);
        longPressed = false;
        dragStarted = false;
        jumpOnTouch = true;
        firstDraw = true;
        progressY = 0.0F;
        scrollListener = new GestureDetector.SimpleOnGestureListener()
        {
            public void onLongPress(MotionEvent e)
            {
                longPressed = true;
                if (listener != null && enabled)
                    listener.onLongPress(VerticalSeekBar.this);
                super.onLongPress(e);
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                if (!longPressed)
                    moveThumb(e2);
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        };
        // Without attributes, init keeps the built-in defaults: range 0 to 100, value 50, white
        // fill on black.
        init(context, null);
    }

    public final void init(Context context, AttributeSet attrs)
    {
        gestureDetector = new GestureDetector(context, scrollListener);
        progressColor = 0xffffffff;
        backgroundColor = 0xff000000;
        // Computed before the attributes are read, so the default value is half of the default max
        // (50), not half of a max set in XML.
        progress = max / 2;
        if (attrs != null)
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, 0, 0);
            progress = array.getInteger(R.styleable.VerticalSeekBar_vsb_progress, progress);
            max = array.getInteger(R.styleable.VerticalSeekBar_vsb_max, max);
            min = array.getInteger(R.styleable.VerticalSeekBar_vsb_min, min);
            cornerRadius = array.getDimension(R.styleable.VerticalSeekBar_vsb_cornerRadius, cornerRadius);
            progressColor = array.getColor(R.styleable.VerticalSeekBar_vsb_progressColor, progressColor);
            backgroundColor = array.getColor(R.styleable.VerticalSeekBar_vsb_backgroundColor, backgroundColor);
            enabled = array.getBoolean(R.styleable.VerticalSeekBar_vsb_enabled, enabled);
            jumpOnTouch = array.getBoolean(R.styleable.VerticalSeekBar_vsb_jumpOnTouch, jumpOnTouch);
            array.recycle();
        }
        // Clamps a value from XML into min..max; for example vsb_progress 300 with vsb_max 255
        // becomes 255.
        progress = Math.min(progress, max);
        progress = Math.max(progress, min);
        linePaint = new Paint();
        linePaint.setColor(progressColor);
        linePaint.setAntiAlias(true);
        // The fill is drawn as one thick stroked line whose width onMeasure sets.
        linePaint.setStyle(Paint.Style.STROKE);
        viewHeight = context.getResources().getDisplayMetrics().heightPixels;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public final void moveThumb(MotionEvent motionEvent)
    {
        setPressed(true);
        double currY = motionEvent.getY();
        if (dragStarted)
        {
            // Dragging down raises progressY and so lowers the value; progressY itself is not
            // clamped here, and ACTION_DOWN pulls it back into 0..viewHeight.
            progressY += currY - lastTouchY;
            int y = progressY <= viewHeight ? progressY >= 0.0F ? (int)progressY : 0 : viewHeight;
            // Integer mapping of pixels onto the range. Example: min 0, max 255, viewHeight 500
            // and y 100 give 100*255/500 = 51, which the next step turns into 204.
            progress = (y * (max - min)) / viewHeight + min;
            // The top of the bar is the maximum value
            progress = max + min - progress;
            if (progress > max)
                progress = max;
            else
            if (progress < min)
                progress = min;
            if (listener != null)
                listener.onValuesChanged(this, progress, true);
            // progress is set directly, not through setProgress, so progressY keeps the raw drag
            // position that onDraw uses.
            invalidate();
        } else
        {
            dragStarted = true;
        }
        // Recorded in both branches, so the first call of a gesture only sets the anchor and moves
        // nothing.
        lastTouchY = currY;
    }

    public float getCornerRadius()
    {
        return cornerRadius;
    }

    public int getMax()
    {
        return max;
    }

    public int getMin()
    {
        return min;
    }

    public int getProgress()
    {
        return progress;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void onDraw(Canvas canvas)
    {
        canvas.save();
        backgroundPaint.setColor(backgroundColor);
        // The background is painted only in the band from the top down to progressY.
        canvas.clipRect(new RectF(0.0F, 0.0F, viewWidth, progressY));
        RectF rectF = new RectF(1.0F, 1.0F, viewWidth - 1, viewHeight - 1);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, backgroundPaint);
        canvas.restore();
        backgroundPaint.setColor(progressColor);
        Path path = new Path();
        // Rounded clip for the whole view, so the square-ended fill line takes the rounded
        // corners.
        path.addRoundRect(new RectF(0.0F, 0.0F, viewWidth, viewHeight), cornerRadius, cornerRadius, Path.Direction.CCW);
        canvas.clipPath(path);
        // Draws the fill from the bottom edge up to progressY with linePaint, whose stroke is
        // wider than the view so it covers it edge to edge.
        canvas.drawLine(viewWidth / 2.0F, viewHeight, viewWidth / 2.0F, progressY, linePaint);
        // On the first draw, setProgress maps the stored value with the measured height, reports
        // it with isMotionEvent false and requests another draw.
        if (firstDraw)
        {
            firstDraw = false;
            setProgress(progress);
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Four pixels wider than the view, so the centred line leaves no gap at the sides before
        // the rounded clip trims it.
        linePaint.setStrokeWidth(viewWidth + 4);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false while disabled leaves the whole gesture unconsumed.
        if (!enabled)
        {
            return false;
        } else
        {
            // The detector sees every event first; long presses and scrolls reach this view only
            // through its callbacks.
            gestureDetector.onTouchEvent(event);
            // Keeps a scrolling parent from taking over the drag; released again on UP or CANCEL.
            getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction())
            {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (listener != null)
                        listener.onStopTracking(this);
                    setPressed(false);
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    longPressed = false;
                    dragStarted = false;
                    // Pulls back a progressY that the previous drag left outside the view, so the
                    // new drag starts from a visible edge.
                    if (progressY > viewHeight)
                        progressY = viewHeight;
                    else
                    if (progressY < 0.0F)
                        progressY = 0.0F;
                    if (listener != null)
                        listener.onStartTracking(this);
                    // moveThumb here only sets the anchor, because dragStarted was just cleared.
                    if (!jumpOnTouch)
                    {
                        moveThumb(event);
                        break;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    break;
            }
            return true;
        }
    }

    /**
     * Takes whole pixels and stores them as a float.
     */
    public void setCornerRadius(int cornerRadius)
    {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * Only the field changes; onTouchEvent and isEnabled read it, while the View's own enabled
     * state is left alone.
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Does not re-clamp progress or redraw. Call setProgress afterwards.
     */
    public void setMax(int max)
    {
        this.max = max;
    }

    /**
     * Like setMax, this leaves progress and progressY as they are until setProgress runs.
     */
    public void setMin(int min)
    {
        this.min = min;
    }

    public void setOnValuesChangeListener(VerticalSeekBar.OnValuesChangeListener listener)
    {
        this.listener = listener;
    }

    public void setProgress(int progress)
    {
        // Clamps into min..max before mapping.
        this.progress = progress;
        this.progress = Math.min(this.progress, max);
        this.progress = Math.max(this.progress, min);
        this.progress = this.progress <= max ? this.progress : max;
        this.progress = this.progress >= min ? this.progress : min;
        // Inverse of moveThumb's mapping in integer arithmetic. Example: viewHeight 500, min 0,
        // max 255 and progress 204 give 204*500/255 = 400, so progressY is 100.
        progressY = viewHeight - (this.progress - min) * viewHeight / (max - min);
        if (listener != null)
            listener.onValuesChanged(this, this.progress, false);
        invalidate();
    }
}
