/*
 * An image view whose measured height is always set equal to its measured width, so it stays
 * square at whatever width its parent gives it.
 */
package com.valdevik.phrasesinvietnamese;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first so that getMeasuredWidth holds the width worked out from
        // the specs, and that width is then reused for both sides. For example, a view measured
        // 120 wide ends up 120 by 120.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredWidth();
        setMeasuredDimension(width, height);
    }

}
