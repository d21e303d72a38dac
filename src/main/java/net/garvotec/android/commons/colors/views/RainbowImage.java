package net.garvotec.android.commons.colors.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * A type of view that shows rainbow spectrum in form of plain rectangles. This does not support any customizations and
 * it's recommended that you always use such view with a width much greater than its height.
 *
 * @see android.graphics.Paint
 * @see android.graphics.Color
 */
public class RainbowImage extends View {

    /**
     * These objects are allocated once in the constructor and reused on every draw, so onDraw
     * allocates nothing.
     */
    public final float[] hsv;
    public final Paint paint;
    public final Rect bounds;

    /**
     * Creates new instance of the rainbow image view.
     *
     * @param context application / activity context
     * @param attrs   attributes passed to the parent view
     */
    public RainbowImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        hsv = new float[3];
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        bounds = new Rect();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // exact requests are honoured; otherwise the size defaults to 120 x 20, capped by an AT_MOST limit
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                // With AT_MOST the default 120 applies unless the parent allows less, for example
                // a 90 px limit gives 90.
                widthSize = Math.min(widthSize, 120);
                break;
            default:
                widthSize = 120;
        }
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                break;
            case MeasureSpec.AT_MOST:
                heightSize = Math.min(20, heightSize);
                break;
            default:
                heightSize = 20;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width = getWidth();
        final int height = getHeight();
        // The strip is drawn as about 100 rectangles; for a width of 500 each one is 5 px wide.
        final float segmentW = width / 100; // one segment is 1/100 of the view width

        // Saturation and value stay at full, so only the hue changes across the strip.
        hsv[1] = 1f;
        hsv[2] = 1f;
        float x = 0f;
        // With a width of 0 the loop never runs and nothing is drawn.
        while (x < width) {
            bounds.left = (int) x;
            bounds.top = 0;
            // Adding 0.5 rounds the right edge so that fractional widths leave no gaps between
            // segments.
            bounds.right = (int) (x + segmentW + .5f);
            bounds.bottom = height;

            // Hue runs from 0 at the left edge up to, but never reaching, 360 at the right edge.
            hsv[0] = x * 360f / width;
            int color = Color.HSVToColor(hsv);
            paint.setColor(color);

            canvas.drawRect(bounds, paint);

            x += segmentW;
        }
    }
}
