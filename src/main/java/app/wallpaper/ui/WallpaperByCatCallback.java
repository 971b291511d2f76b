/*
 * Handles loading, item taps, reward results and start-up for the wallpaper-by-category screen,
 * writing into the activity's list, views and selected-item fields. onItemSelected records the
 * tapped item's unlock type, id and url, and onRewardResult reads those fields back, so a reward
 * result applies to the last tapped item. Locked items go through a reward request before the
 * wallpaper opens.
 */
package app.wallpaper.ui;

import android.os.Build;
import android.view.View;

import com.app.gallery.wallpaper.Activity.WallpaperByCatActivity;

import listener.ItemClickListener;
import listener.LifecycleListener;
import listener.LoadListener;
import model.UnlockEntry;
import util.AppState;

import java.util.ArrayList;

public final class WallpaperByCatCallback implements LoadListener, ItemClickListener, LifecycleListener {

   public final int type;
   public final WallpaperByCatActivity activity;

   public WallpaperByCatCallback(WallpaperByCatActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void onDataLoaded(boolean success, ArrayList list) {
      activity.progressBar.setVisibility(View.INVISIBLE);
      // A failed load and an empty successful load both show the empty view; loaded items are
      // appended to earlier ones, not replacing them.
      if (success && list.size() > 0) {
         activity.items.addAll(list);
         activity.emptyView.setVisibility(View.GONE);
         activity.recyclerView.setVisibility(View.VISIBLE);
         activity.updateAdapter();
      } else {
         activity.emptyView.setVisibility(View.VISIBLE);
         activity.recyclerView.setVisibility(View.GONE);
      }
   }

   @Override
   public void onItemSelected(int position) {
      activity.unlockType = activity.items.get(position).unlockType;
      activity.itemId = activity.items.get(position).id;
      activity.itemUrl = activity.items.get(position).imageUrl;
      boolean isUnlocked = activity.utils.isUnlocked(activity.itemId, activity.itemUrl);
      // Only unlock type 1 needs a reward, and only while that id and url are not already
      // unlocked.
      if (activity.unlockType == 1 && !isUnlocked) {
         activity.utils.requestReward(position, "reward");
      } else {
         WallpaperByCatActivity.openWallpaper(activity, position);
      }
   }

   @Override
   public void onRewardResult(int position, String type) {
      if (type.equals("reward")) {
         // The item is recorded as unlocked only when unlocking is enabled; the wallpaper opens
         // after a reward either way.
         if (AppState.unlockEnabled) {
            AppState.unlockedEntries
                    .add(new UnlockEntry(activity.itemId, activity.itemUrl));
         }
         WallpaperByCatActivity.openWallpaper(activity, position);
      }
   }

   @Override
   public void onStart() {
      switch (this.type) {
         case 0:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               activity.isInMultiWindowMode();
            }
            break;
         default:
            // With no items loaded yet, this category's cached rows are deleted and the progress
            // bar is shown.
            if (activity.items.size() == 0) {
               // Quotes are doubled so the id stays inside the SQL string literal
               activity.dbHelper.executeSql("delete from 'catlist' where cid= '"
                       + String.valueOf(activity.categoryId).replace("'", "''") + "'");
               activity.progressBar.setVisibility(View.VISIBLE);
            }
            break;
      }
   }
}
