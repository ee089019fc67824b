// Stand-in for FadingEdgeLayout (not served by the registry): a FrameLayout that fades its chosen edges to transparent.
package com.bosphere.fadingedgelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FadingEdgeLayout extends FrameLayout {
    private final Paint fadePaint = new Paint();
    private boolean fadeTop, fadeLeft, fadeBottom, fadeRight;
    // Fade lengths in pixels.
    private int sizeTop, sizeLeft, sizeBottom, sizeRight;

    public FadingEdgeLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only FrameLayout. The library also reads its edge and size settings
     * from XML, but this stub fades nothing until setFadeEdges and setFadeSizes are called,
     * because every size starts at zero.
     */
    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // DST_IN keeps the drawn children only as far as the gradient is opaque.
        fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setFadeEdges(boolean top, boolean left, boolean bottom, boolean right) {
        fadeTop = top;
        fadeLeft = left;
        fadeBottom = bottom;
        fadeRight = right;
        invalidate();
    }

    public void setFadeSizes(int top, int left, int bottom, int right) {
        sizeTop = top;
        sizeLeft = left;
        sizeBottom = bottom;
        sizeRight = right;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        boolean fades = (fadeTop && sizeTop > 0) || (fadeLeft && sizeLeft > 0)
                || (fadeBottom && sizeBottom > 0) || (fadeRight && sizeRight > 0);
        if (!fades || w == 0 || h == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, w, h, null);
        super.dispatchDraw(canvas);
        if (fadeTop && sizeTop > 0) {
            fade(canvas, 0, 0, 0, sizeTop, 0, 0, w, sizeTop);
        }
        if (fadeLeft && sizeLeft > 0) {
            fade(canvas, 0, 0, sizeLeft, 0, 0, 0, sizeLeft, h);
        }
        if (fadeBottom && sizeBottom > 0) {
            fade(canvas, 0, h, 0, h - sizeBottom, 0, h - sizeBottom, w, h);
        }
        if (fadeRight && sizeRight > 0) {
            fade(canvas, w, 0, w - sizeRight, 0, w - sizeRight, 0, w, h);
        }
        canvas.restoreToCount(layer);
    }

    // Fades the rectangle from transparent at (x0, y0) to fully shown at (x1, y1).
    private void fade(Canvas canvas, float x0, float y0, float x1, float y1,
                      float left, float top, float right, float bottom) {
        fadePaint.setShader(new LinearGradient(x0, y0, x1, y1, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(left, top, right, bottom, fadePaint);
    }
}
