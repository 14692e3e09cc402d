/*
 * Draws a full ring in circleColor and, on top of it, an arc in circleProgressColor whose sweep is
 * progress out of max. Each setter only stores its value and calls postInvalidate, which may be
 * called off the main thread. setMax, setProgress and onDraw share the object's lock, so a draw
 * never sees one of these values half updated.
 */
package org.garrorio.app.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, drawn clockwise from the top, shows progress out of max.
 */
public class RoundProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float ringWidth;
    private int circleColor = 0xFFE8E8E8;
    private int circleProgressColor = 0xFF0AD2AB;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring width is 4 dp in pixels. It also sets how far the oval is inset below.
        ringWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
    }

    public synchronized void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        postInvalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        postInvalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke. Without the
        // inset, the outer half of the ring would be clipped at the view's edges.
        float half = ringWidth / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(circleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        // With max at zero or below, only the background ring is drawn, and the division by max
        // below is never reached.
        if (max > 0) {
            paint.setColor(circleProgressColor);
            // -90 degrees is the top of the ring. Capping progress at max keeps the sweep within
            // one turn, so progress 25 of 100 sweeps 90 degrees, to the right-hand side.
            canvas.drawArc(oval, -90, 360f * Math.min(progress, max) / max, false, paint);
        }
    }
}
