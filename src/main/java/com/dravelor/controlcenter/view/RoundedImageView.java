package com.dravelor.controlcenter.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.Styleables;

/**
 * Clips its content to a rounded rectangle. The radius defaults to 10 px when the attribute is
 * absent.
 */
@SuppressLint("AppCompatCustomView")
public class RoundedImageView extends ImageView {
    public Path clipPath;
    public float radius;

    public RoundedImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public RoundedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.RoundedImageView);
        radius = a.getDimension(0, 10);
        a.recycle();
        clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes.
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CCW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The view must sit in a ConstraintLayout, and the bitmap must be non-null. Its aspect
        // ratio is kept against the current size: a 1920x1080 bitmap in a 600 px wide view gives a
        // height of 600*1080/1920 = 337. Before layout both sizes are 0.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        if(bm.getWidth()>=bm.getHeight()){
            layoutParams.width = getWidth();
            layoutParams.height = getWidth()*bm.getHeight()/bm.getWidth();
        }else{
            layoutParams.height = getHeight();
            layoutParams.width = getHeight()*bm.getWidth() / bm.getHeight();
        }
        setLayoutParams(layoutParams);
        super.setImageBitmap(bm);
    }
}
