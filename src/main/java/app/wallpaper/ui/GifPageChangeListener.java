/*
 * Keeps the GIF details screen in step with the pager: on each page selection it reads that GIF
 * from the shared AppState list, copies its id, url, rating, views and title into the activity,
 * then asks the activity to refresh.
 */
package app.wallpaper.ui;

import androidx.viewpager.widget.ViewPager;

import com.app.gallery.wallpaper.Activity.GIFsDetailsActivity;

import java.util.ArrayList;

import model.GifItem;
import util.AppState;

public final class GifPageChangeListener implements ViewPager.OnPageChangeListener {

   public final GIFsDetailsActivity activity;

   public GifPageChangeListener(GIFsDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

   }

   @Override
   public void onPageSelected(int position) {
      // The pager's current item replaces the passed position, so pager pages must line up
      // one-to-one with AppState.gifs indices.
      position = activity.viewPager.getCurrentItem();
      ArrayList<GifItem> gifs = AppState.gifs;
      activity.gifId = gifs.get(position).id;
      activity.gifUrl = gifs.get(position).url;
      activity.setupPage();
      activity.showPosition(position);
      // Rating and views are stored as text; non-numeric values make these parses throw
      // NumberFormatException.
      activity.ratingBar.setRating(Float.parseFloat(gifs.get(position).rating));
      activity.viewsView.setText(activity.utils.formatCount(Double.parseDouble(gifs.get(position).views)));
      activity.titleView.setText(gifs.get(position).title);
      activity.onPageChanged(position);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }
}
