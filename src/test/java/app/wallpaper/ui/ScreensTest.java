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

   /** The view at index of the column that the screen shows. */
   private static View view(Activity activity, int index) {
      return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
   }

   /** Taps the grid's cell at position and gives the screen that this starts. */
   private static Intent tap(Activity activity, int position) {
      ((RecyclerView) view(activity, 2)).findViewHolderForAdapterPosition(position).itemView.performClick();
      return shadowOf(activity).getNextStartedActivity();
   }

   private static WallpaperByCatActivity category(String cid) {
      return Robolectric.buildActivity(WallpaperByCatActivity.class, new Intent().putExtra("cid", cid)).setup().get();
   }

   @Test
   public void gifScreenSearchesOpensAndExits() {
      GIFActivity activity = Robolectric.setupActivity(GIFActivity.class);
      ((SearchView) view(activity, 0)).setQuery("ROSES", true);
      ShadowLooper.idleMainLooper(1000);
      assertEquals(1, AppState.gifs.size());
      assertEquals(GIFsDetailsActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
      view(activity, 1).performClick();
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
      WallpaperByCatActivity activity = category("1");
      assertEquals(1, tap(activity, 1).getIntExtra("position", -1));
      assertTrue(activity.utils.isUnlocked("2", activity.items.get(1).imageUrl));
   }

   @Test
   public void wallpaperDetailsCycleTheSheetAndRate() {
      WallPaperDetailsActivity details = Robolectric.buildActivity(WallPaperDetailsActivity.class, tap(category("2"), 0)).setup().get();
      assertEquals(View.GONE, details.findViewById(R.id.pb_wall_details).getVisibility());
      for (int state : new int[]{3, 5, 4}) { // expanded, hidden, collapsed
         details.findViewById(R.id.iv_wall_details).performClick();
         ShadowLooper.idleMainLooper(1000);
         assertEquals(state, details.sheetBehavior.getState());
      }
      ViewGroup sheet = (ViewGroup) ((ViewGroup) details.rootLayout).getChildAt(1);
      ((RatingBar) sheet.getChildAt(0)).setRating(4);
      sheet.getChildAt(1).performClick();
      ShadowLooper.idleMainLooper(1000);
      assertEquals("Rated. Average 4.0 from 1 ratings", ((TextView) details.findViewById(R.id.snackbar_text)).getText());
   }

   @Test
   public void bannerIsRemovedWithTheScreen() {
      ActivityController<GIFActivity> controller = Robolectric.buildActivity(GIFActivity.class).setup();
      ViewGroup banner = (ViewGroup) view(controller.get(), 3);
      assertEquals(1, banner.getChildCount());
      controller.destroy();
      assertEquals(0, banner.getChildCount());
   }
}
