/*
 * Image view that clips each draw to a circle centred in the view, with a diameter equal to its
 * shorter side. The parent's onDraw paints the image inside that clip.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image clipped to the largest centred circle.
 */
public class CirImageView extends ImageView {
    private final Path circle = new Path();

    public CirImageView(Context context) {
        super(context);
    }

    public CirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so that size changes take effect, and reset drops the
        // previous circle.
        circle.reset();
        // Example: a 200x120 view gives centre (100, 60) and radius 60, so both ends of the width
        // are cut off.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore confine the clip to the image draw, so later drawing on this canvas is
        // not clipped.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
