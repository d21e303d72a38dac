/*
 * RecyclerView draw callback that strokes a vertical line at x = 0 for each carousel item in its
 * list. Each line runs from a top offset taken from the carousel layout manager down to the host's
 * height minus its bottom offset. Stroke width comes from a dimension resource and the color from
 * a blend step.
 */
package carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import colors.ThreadLocalHolder;
import recycler.DataSourceCallback;
import recycler.LayoutHost;

public final class CarouselDecoration extends DataSourceCallback {
  public final Paint paint = new Paint();
  public final List items;

  public CarouselDecoration() {
    items = Collections.unmodifiableList(new ArrayList());
    paint.setStrokeWidth(5.0f);
    paint.setColor(-65281);
  }

  @Override
  public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
    // Resetting the width on each draw means the resource value replaces the 5.0f set in the
    // constructor.
    paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165469));
    for (CarouselItem carouselItem : (List<CarouselItem>) items) {
      carouselItem.getClass();
      ThreadLocal threadLocal = ThreadLocalHolder.instance;
      // Blend magenta towards blue with a ratio of zero
      float zero = 0.0f;
      float redEnd = Color.red(-16776961) * 0.0f;
      float inverse = 1.0f - 0.0f;
      // With ratio 0 the inverse weight is 1, so alpha, red, green and blue each equal the
      // constructor color's channel and the second color adds nothing.
      float alpha =
          (Color.alpha(-16776961) * 0.0f) + (Color.alpha(-65281) * inverse);
      float red = redEnd + (inverse * Color.red(-65281));
      float green = zero + (Color.green(-65281) * inverse);
      paint.setColor(
          Color.argb(
              (int) alpha,
              (int) red,
              (int) green,
              (int) ((inverse * Color.blue(-65281)) + zero)));
      // The layout manager must be a CarouselLayoutManager, or this cast throws
      // ClassCastException.
      CarouselLayoutManager carouselLayoutManager =
          (CarouselLayoutManager) recyclerView.getLayoutManager();
      float top = carouselLayoutManager.E();
      LayoutHost layoutHost =
          (CarouselLayoutManager) recyclerView.getLayoutManager();
      // The line ends at the host height less its bottom offset.
      float bottom = layoutHost.height - layoutHost.getBottomOffset();
      carouselItem.getClass();
      canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
    }
  }
}
