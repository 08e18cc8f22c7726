/*
 * Caps a RecyclerView's height at the android:maxHeight read from its XML attributes, by swapping
 * the parent's height spec for an AT_MOST spec while measuring.
 */
package com.bz.ziti.diy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView no taller than its android:maxHeight. */
public class MaxLimitRecyclerView extends RecyclerView {
    private final int maxHeight;

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        maxHeight = a.getDimensionPixelSize(0, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A maxHeight of 0 leaves the parent's spec unchanged. Otherwise the parent's limit is
        // replaced: maxHeight 300px lets content grow to 300px even under a 200px EXACTLY spec.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
