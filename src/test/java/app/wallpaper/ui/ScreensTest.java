package app.wallpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.gallery.wallpaper.Activity.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import server.ApiServer;
import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

   private HttpServer server;

   @Before
   public void startServer() throws Exception {
      server = ApiServer.start(0);
      AppState.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      // requests run inside execute(); their results come when the main looper idles
      ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
   }

   @After
   public void stopServer() {
      server.stop(0);
   }

   /** The views that the screen built, in their order. */
   private static ViewGroup views(Activity activity) {
      return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
   }

   private static Intent tap(RecyclerView grid, int position) {
      grid.findViewHolderForAdapterPosition(position).itemView.performClick();
      return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
   }

   private static WallpaperByCatActivity openCategory(String cid) {
      return Robolectric.buildActivity(WallpaperByCatActivity.class, new Intent().putExtra("cid", cid)).setup().get();
   }

   @Test
   public void gifScreenSearchesOpensAndExits() {
      GIFActivity activity = Robolectric.setupActivity(GIFActivity.class);
      ((SearchView) views(activity).getChildAt(0)).setQuery("ROSES", true);
      ShadowLooper.idleMainLooper(1000);
      assertEquals(1, AppState.gifs.size());
      assertEquals(GIFsDetailsActivity.class.getName(), tap((RecyclerView) views(activity).getChildAt(2), 0).getComponent().getClassName());
      views(activity).getChildAt(1).performClick();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void gifDetailsFollowTheShownPage() {
      Robolectric.setupActivity(GIFActivity.class);
      GIFsDetailsActivity details = Robolectric.setupActivity(GIFsDetailsActivity.class);
      assertEquals("950", details.viewsView.getText().toString());
      details.viewPager.setCurrentItem(2);
      assertEquals("Have a nice day 5.0 2.5M 3/3", details.titleView.getText() + " " + details.ratingBar.getRating() + " "
              + details.viewsView.getText() + " " + details.getTitle());
   }

   @Test
   public void categoryOpensLockedItemsAfterTheReward() {
      WallpaperByCatActivity activity = openCategory("1");
      assertEquals(1, tap(activity.recyclerView, 1).getIntExtra("position", -1));
      assertTrue(activity.utils.isUnlocked("2", activity.items.get(1).imageUrl));
      assertEquals(View.VISIBLE, openCategory("3").emptyView.getVisibility());
   }

   @Test
   public void wallpaperDetailsLoadTheImageCycleTheSheetAndRate() {
      WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, tap(openCategory("2").recyclerView, 0)).setup().get();
      View page = details.viewPager.getChildAt(0);
      assertEquals(View.GONE, page.findViewById(R.id.pb_wall_details).getVisibility());
      for (int state : new int[]{3, 5, 4}) { // expanded, hidden, collapsed
         page.findViewById(R.id.iv_wall_details).performClick();
         ShadowLooper.idleMainLooper(1000);
         assertEquals(state, details.sheetBehavior.getState());
      }
      ViewGroup sheet = (ViewGroup) views(details).getChildAt(1);
      ((RatingBar) sheet.getChildAt(0)).setRating(4);
      sheet.getChildAt(1).performClick();
      ShadowLooper.idleMainLooper(1000);
      assertEquals("Rated. Average 4.0 from 1 ratings", ((TextView) details.findViewById(com.google.android.material.R.id.snackbar_text)).getText());
   }

   @Test
   public void bannerIsRemovedWithTheScreen() {
      ActivityController<GIFActivity> controller = Robolectric.buildActivity(GIFActivity.class).setup();
      ViewGroup banner = (ViewGroup) views(controller.get()).getChildAt(3);
      assertEquals(1, banner.getChildCount());
      controller.destroy();
      assertEquals(0, banner.getChildCount());
   }
}
