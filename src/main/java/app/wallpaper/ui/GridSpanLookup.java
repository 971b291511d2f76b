/*
 * Makes every seventh grid cell span two, e.g. position 13 gives 13 % 7 = 6; all others span one.
 */
package app.wallpaper.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {
   @Override
   public int getSpanSize(int position) {
      int cycle = 7;
      if (position % cycle == cycle - 1) {
         return 2;
      }
      return 1;
   }
}
