/*
 * Cycles the activity's bottom sheet on each image click: expanded becomes hidden, collapsed
 * becomes expanded, hidden becomes collapsed.
 */
package app.wallpaper.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetToggleListener implements View.OnClickListener {

   public final WallpaperPagerAdapter adapter;

   public SheetToggleListener(WallpaperPagerAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      // The behavior is reached through the adapter's activity, which must have set sheetBehavior
      // before any click.
      BottomSheetBehavior behavior = adapter.activity.sheetBehavior;
      int state = behavior.getState();
      // Dragging or settling states match no branch, so a click mid-animation does nothing.
      if (state == BottomSheetBehavior.STATE_EXPANDED) {
         behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
         behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
         behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
   }
}
