/*
 * Draws a fixed row of round-capped bars across the view's width. Stroke width is three
 * density-scaled pixels, and each bar's height depends only on its index.
 */
package com.pelsalio.moyuapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The voice wave: evenly spaced vertical bars whose heights follow a sine curve, drawn centred.
 */
public class LineWaveVoiceView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF6A8B);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bars are spaced two strokes apart from centre to centre, which leaves one stroke of gap
        // between them.
        float step = paint.getStrokeWidth() * 2;
        float mid = getHeight() / 2f;
        // Half a stroke is subtracted because the round caps reach past each end of the line.
        float max = mid - paint.getStrokeWidth() / 2;
        // A bar is added while its centre fits. With step 18 and width 90, the centres are 9, 27,
        // 45, 63 and 81, giving five bars.
        for (int i = 0; (i + 0.5f) * step < getWidth(); i++) {
            // Height runs from 30% of max, at i = 0, up to max where |sin(0.6i)| is 1, so no bar
            // shrinks to nothing.
            float h = max * (0.3f + 0.7f * (float) Math.abs(Math.sin(i * 0.6)));
            float x = (i + 0.5f) * step;
            canvas.drawLine(x, mid - h, x, mid + h, paint);
        }
    }
}
