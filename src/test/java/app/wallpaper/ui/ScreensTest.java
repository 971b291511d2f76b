package app.wallpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.DatabaseUtils;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.*;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.gallery.wallpaper.Activity.*;
import com.google.android.gms.ads.AdView;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import server.ApiServer;
import util.AppState;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

   private HttpServer server;

   @Before
   public void startServer() throws Exception {
      server = ApiServer.start(0);
      AppState.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      AppState.unlockedEntries.clear();
   }

   @After
   public void stopServer() {
      server.stop(0);
   }

   /** Runs the main looper until done holds, while requests run in the background. */
   private static void waitFor(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
         Thread.sleep(50);
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      assertTrue(done.getAsBoolean());
   }

   private static WallpaperByCatActivity openCategory(String cid) throws InterruptedException {
      WallpaperByCatActivity activity = Robolectric.buildActivity(WallpaperByCatActivity.class, new Intent().putExtra("cid", cid)).setup().get();
      waitFor(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
      return activity;
   }

   private static Intent tap(Activity activity, RecyclerView grid, int position) {
      grid.findViewHolderForAdapterPosition(position).itemView.performClick();
      return shadowOf(activity).getNextStartedActivity();
   }

   private static void rate(WallPaperDetailsActivity details, float stars, String message) throws Exception {
      ((RatingBar) details.findViewById(R.id.rating)).setRating(stars);
      details.findViewById(R.id.rate).performClick();
      waitFor(() -> details.findViewById(com.google.android.material.R.id.snackbar_text) != null);
      assertEquals(message, ((TextView) details.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
   }

   @Test
   public void gifScreenSearchesOpensAndExits() throws Exception {
      GIFActivity activity = Robolectric.setupActivity(GIFActivity.class);
      ((SearchView) activity.findViewById(R.id.search)).setQuery("ROSES", true);
      waitFor(() -> AppState.gifs.size() == 1);
      assertEquals("Good morning roses", AppState.gifs.get(0).title);
      assertEquals(GIFsDetailsActivity.class.getName(), tap(activity, activity.findViewById(R.id.grid), 0).getComponent().getClassName());
      activity.findViewById(R.id.exit).performClick();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void gifDetailsFollowTheShownPage() throws Exception {
      Robolectric.setupActivity(GIFActivity.class);
      waitFor(() -> AppState.gifs.size() == 3);
      GIFsDetailsActivity details = Robolectric.setupActivity(GIFsDetailsActivity.class);
      assertEquals("950", details.viewsView.getText().toString());
      details.viewPager.setCurrentItem(2);
      assertEquals("Have a nice day 5.0 2.5M 3/3", details.titleView.getText() + " " + details.ratingBar.getRating() + " "
              + details.viewsView.getText() + " " + details.getTitle());
   }

   @Test
   public void categoryOpensLockedItemsAfterTheReward() throws Exception {
      AppState.unlockEnabled = true;
      WallpaperByCatActivity activity = openCategory("1");
      assertEquals(2, ((GridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanSizeLookup().getSpanSize(6));
      assertEquals(0, tap(activity, activity.recyclerView, 0).getIntExtra("position", -1));
      assertTrue(AppState.unlockedEntries.isEmpty());
      assertEquals(1, tap(activity, activity.recyclerView, 1).getIntExtra("position", -1));
      assertTrue(activity.utils.isUnlocked("2", activity.items.get(1).imageUrl));
      AppState.unlockedEntries.clear();
      AppState.unlockEnabled = false;
      assertNotNull(tap(activity, activity.recyclerView, 1));
      assertTrue(AppState.unlockedEntries.isEmpty());
   }

   @Test
   public void emptyAndFailedLoadsShowTheEmptyViewAndStartClearsTheCategoryRows() throws Exception {
      ActivityController<WallpaperByCatActivity> controller = Robolectric.buildActivity(WallpaperByCatActivity.class,
              new Intent().putExtra("cid", "it's")).create();
      controller.get().dbHelper.getWritableDatabase().execSQL("insert into catlist (cid) values (?), (?)", new Object[]{"it's", "1"});
      controller.start();
      assertEquals(1, DatabaseUtils.queryNumEntries(controller.get().dbHelper.getReadableDatabase(), "catlist"));
      waitFor(() -> controller.get().emptyView.getVisibility() == View.VISIBLE);
      AppState.baseUrl = "http://127.0.0.1:1/";
      assertEquals(View.VISIBLE, openCategory("1").emptyView.getVisibility());
   }

   @Test
   public void wallpaperDetailsLoadTheImageCycleTheSheetAndRate() throws Exception {
      WallpaperByCatActivity category = openCategory("2");
      WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, tap(category, category.recyclerView, 0)).setup().get();
      View page = details.viewPager.getChildAt(0);
      waitFor(() -> page.findViewById(R.id.pb_wall_details).getVisibility() == View.GONE);
      for (int state : new int[]{3, 5, 4}) { // expanded, hidden, collapsed
         page.findViewById(R.id.iv_wall_details).performClick();
         shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
         assertEquals(state, details.sheetBehavior.getState());
      }
      rate(details, 0, details.getString(R.string.enter_rating));
      rate(details, 4, "Rated. Average 4.0 from 1 ratings");
      shadowOf((ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
      rate(details, 3, details.getString(R.string.internet_not_connected));
   }

   @Test
   public void bannerIsRemovedAndDestroyedWithTheScreen() {
      ActivityController<GIFActivity> controller = Robolectric.buildActivity(GIFActivity.class).setup();
      LinearLayout banner = controller.get().findViewById(R.id.banner);
      AdView ad = (AdView) banner.getChildAt(0);
      controller.destroy();
      assertEquals(0, banner.getChildCount());
      assertTrue(ad.destroyed);
   }
}
