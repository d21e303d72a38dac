/*
 * Mutable set of four edge values that readBounds can fill from a RecyclerView item view.
 */
package app.rating2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBounds {
   public int bottom;
   public int left;
   public int right;
   public int top;

   public ViewBounds() {
      this.left = -1;
      this.top = -1;
      this.right = -1;
      this.bottom = -1;
   }

   public void readBounds(RecyclerView.ViewHolder holder) {
      View view = holder.itemView;
      this.left = view.getLeft();
      this.top = view.getTop();
      this.right = view.getRight();
      this.bottom = view.getBottom();
   }

   public ViewBounds(int variant) {
      // Any variant other than 1 returns early, leaving all four fields at Java's default of 0
      // rather than -1; variant 1 gives left, top and right 0 and bottom 32.
      if (variant != 1) {
         return;
      }
      this.left = 0;
      this.top = 0;
      this.right = 0;
      this.bottom = 32;
   }

   public ViewBounds(int first, int second) {
   }
}
