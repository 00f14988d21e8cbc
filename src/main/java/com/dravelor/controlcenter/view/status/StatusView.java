/*
 * Container whose every constructor inflates the status layout directly into itself.
 */
package com.dravelor.controlcenter.view.status;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.StatusBinding;

public class StatusView extends ConstraintLayout {

    public StatusView(Context context) {
        super(context);
        initView();
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // The returned binding is discarded, so this class keeps no references to the inflated
        // children.
        StatusBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
