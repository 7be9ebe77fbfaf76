/*
 * A text view that draws its content turned 45 degrees around its centre.
 */
package com.sh.chedaibao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 旋转角度
        canvas.rotate(45, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        // The canvas is rotated before the parent draws, so all of the text is drawn rotated; for
        // example, a 200x100 view turns about the point (100, 50).
        super.onDraw(canvas);
    }
}
