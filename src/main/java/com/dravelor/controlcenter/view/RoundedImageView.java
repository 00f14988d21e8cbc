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

import com.dravelor.controlcenter.R;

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
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        radius = a.getDimension(R.styleable.RoundedImageView_radius, 10);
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
        // ratio is kept inside the square of the view's longer side, which the bitmap's longer
        // side takes: a 1920x1080 bitmap in a 600 px view gives 600x337, and the next bitmap
        // again has 600 px. Before layout that side is 0, and the layout's own size stays.
        int side = Math.max(getWidth(), getHeight());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
        if(side > 0 && bm.getWidth()>=bm.getHeight()){
            layoutParams.width = side;
            layoutParams.height = side*bm.getHeight()/bm.getWidth();
        }else if(side > 0){
            layoutParams.height = side;
            layoutParams.width = side*bm.getWidth() / bm.getHeight();
        }
        setLayoutParams(layoutParams);
        super.setImageBitmap(bm);
    }
}
