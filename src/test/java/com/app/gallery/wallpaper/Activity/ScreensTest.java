package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import server.ApiServer;
import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

   @Before
   public void startServer() throws Exception {
      AppState.baseUrl = "http://127.0.0.1:" + ApiServer.start(0).getAddress().getPort() + "/";
      // requests run inside execute(); their results come when the main looper idles
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
   }

   private static Intent tap(RecyclerView grid, int position) {
      grid.findViewHolderForAdapterPosition(position).itemView.performClick();
      return shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
   }

   @Test
   public void gifScreenSearchesOpensAndExits() {
      GIFActivity activity = Robolectric.setupActivity(GIFActivity.class);
      activity.search.setQuery("ROSES", true);
      ShadowLooper.idleMainLooper(1000);
      assertEquals(1, AppState.gifs.size());
      assertEquals(GIFsDetailsActivity.class.getName(), tap(activity.grid, 0).getComponent().getClassName());
      activity.exit.performClick();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void gifDetailsFollowTheShownPage() {
      Robolectric.setupActivity(GIFActivity.class);
      GIFsDetailsActivity details = Robolectric.setupActivity(GIFsDetailsActivity.class);
      details.viewPager.setCurrentItem(2);
      assertEquals("Have a nice day 5.0 2.5M 3/3", details.titleView.getText() + " " + details.ratingBar.getRating() + " "
              + details.viewsView.getText() + " " + details.getTitle());
   }

   @Test
   public void categoryOpensLockedItemsAfterTheReward() {
      WallpaperByCatActivity activity = Robolectric.buildActivity(WallpaperByCatActivity.class, new Intent().putExtra("cid", "1")).setup().get();
      assertEquals(1, tap(activity.recyclerView, 1).getIntExtra("position", -1));
      assertTrue(activity.utils.isUnlocked("2", activity.items.get(1).imageUrl));
   }

   @Test
   public void wallpaperDetailsCycleTheSheetAndRate() {
      RecyclerView grid = Robolectric.buildActivity(WallpaperByCatActivity.class, new Intent().putExtra("cid", "2")).setup().get().recyclerView;
      WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, tap(grid, 0)).setup().get();
      assertEquals(View.GONE, details.findViewById(R.id.pb_wall_details).getVisibility());
      for (int state : new int[]{3, 5, 4}) { // expanded, hidden, collapsed
         details.findViewById(R.id.iv_wall_details).performClick();
         ShadowLooper.idleMainLooper(1000);
         assertEquals(state, details.sheetBehavior.getState());
      }
      details.ratingBar.setRating(4);
      details.rate.performClick();
      ShadowLooper.idleMainLooper(1000);
      assertEquals("Rated. Average 4.0 from 1 ratings", ((TextView) details.findViewById(R.id.snackbar_text)).getText());
   }

   @Test
   public void bannerIsRemovedWithTheScreen() {
      ActivityController<GIFActivity> controller = Robolectric.buildActivity(GIFActivity.class).setup();
      assertEquals(1, controller.get().banner.getChildCount());
      controller.destroy();
      assertEquals(0, controller.get().banner.getChildCount());
   }
}
