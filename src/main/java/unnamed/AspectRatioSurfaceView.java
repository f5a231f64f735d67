/*
 * Hosts one SurfaceView child and, on layout, fits it into the largest centered rectangle with a
 * 480:640 width-to-height ratio, leaving bars on the spare sides. It measures itself from the
 * parent's specs alone and paints its own canvas opaque red.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public final class AspectRatioSurfaceView extends ViewGroup {
  public final int ratioWidth;
  public final int ratioHeight;
  public final SurfaceView surfaceView;

  public AspectRatioSurfaceView(Context context) {
    super(context, null);
    ratioWidth = 480;
    ratioHeight = 640;
    surfaceView = new SurfaceView(context);
    addView(surfaceView);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Fills the whole canvas with fully opaque red after the default drawing.
    canvas.drawARGB(255, 255, 0, 0);
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // keep the surface view centered inside this view at the 480:640 ratio
    if (changed && getChildCount() > 0) {
      // Child layout coordinates are relative to this view, so sizes and offsets come from right -
      // left and bottom - top, not the raw edges.
      int width = right - left;
      int height = bottom - top;

      View surfaceView = this.surfaceView;

      // constrain width/height by ratios
      if (width * ratioHeight > height * ratioWidth) {
        // use full height, compute width from it
        width = height * ratioWidth / ratioHeight;
        // Example: a 1000x1000 box gives 1000*640 > 1000*480, so width becomes 1000*480/640 = 750
        // and the child spans x from 125 to 875.
        surfaceView.layout((right - left - width) / 2, 0, (right - left + width) / 2, bottom - top);
      }
      else {
        // Example: a 480x1000 box gives height 480*640/480 = 640, placed from y 180 to 820.
        height = width * ratioHeight / ratioWidth;
        surfaceView.layout(0, (bottom - top - height) / 2, right - left, (bottom - top + height) / 2);
      }
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // resolveSize takes the exact size from each spec, or the suggested minimum capped by an
    // at-most spec.
    setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }
}
