/*
 * Drives both flows end to end under Robolectric against a local Python server. The first test
 * covers GIF search, details and exit; the second covers a wallpaper category, a locked wallpaper,
 * its bottom sheet and rating. Each test starts its own server and points AppState.baseUrl at it
 * before any activity is built, because item URLs are fixed when parsed.
 */
package com.app.gallery.wallpaper.Activity;

import static org.junit.Assert.*;
import static com.google.android.material.bottomsheet.BottomSheetBehavior.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;

import java.util.Scanner;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

   private Process server;

   @Before
   public void startServer() throws Exception {
      server = new ProcessBuilder("python3", "stubs/server.py", "0").redirectError(ProcessBuilder.Redirect.DISCARD).start();
      // The first line the server prints is taken as its port.
      AppState.baseUrl = "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine() + "/";
      // requests run in line; their results come when the main looper idles
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
   }

   @After
   public void stopServer() {
      server.destroy();
   }

   private static Intent tap(RecyclerView grid, int position) {
      grid.findViewHolderForAdapterPosition(position).itemView.performClick();
      // Returns the intent the tap started, which the test then uses to build the next screen.
      return shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
   }

   @Test
   public void gifScreensSearchPageExitAndTakeTheBannerAlong() {
      ActivityController<GIFActivity> controller = Robolectric.buildActivity(GIFActivity.class).setup();
      GIFActivity activity = controller.get();
      // This submits the query; idling the looper then delivers the search reply to the grid.
      activity.search.setQuery("MORNING", true);
      ShadowLooper.idleMainLooper(1000);
      GIFsDetailsActivity details = Robolectric.buildActivity(GIFsDetailsActivity.class, tap(activity.grid, 0)).setup().get();
      details.viewPager.setCurrentItem(1);
      // Two results give the title "2/2" for the second page.
      assertEquals("Good morning roses 3.5 1.2K 2/2", details.titleView.getText() + " " + details.ratingBar.getRating() + " "
              + details.viewsView.getText() + " " + details.getTitle());
      activity.exit.performClick();
      assertTrue(activity.isFinishing());
      controller.destroy();
      // showBanner's destroy observer should have removed the ad.
      assertEquals(0, activity.banner.getChildCount());
   }

   @Test
   public void wallpaperScreensOpenALockedOneAfterTheRewardCycleTheSheetAndRate() {
      WallpaperByCatActivity category = Robolectric.buildActivity(WallpaperByCatActivity.class, new Intent().putExtra("cid", "1")).setup().get();
      WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, tap(category.recyclerView, 1)).setup().get();
      // requestReward reports the reward at once, so unlocking can finish within the tap.
      assertTrue(category.utils.isUnlocked("2", category.items.get(1).imageUrl));
      // Each click on the details image should move the sheet to the next state in this order.
      for (int state : new int[]{STATE_EXPANDED, STATE_HIDDEN, STATE_COLLAPSED}) {
         details.findViewById(R.id.iv_wall_details).performClick();
         ShadowLooper.idleMainLooper(1000);
         assertEquals(state, details.sheetBehavior.getState());
      }
      details.ratingBar.setRating(4);
      details.rate.performClick();
      ShadowLooper.idleMainLooper(1000);
      assertEquals("Rated. Average 4.0 from 1 ratings", ((TextView) details.findViewById(R.id.snackbar_text)).getText());
   }
}
