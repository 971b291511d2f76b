/*
 * Pages through the GIFs already held in AppState.gifs, one image per page, under a title, a
 * rating bar and a view count. It opens at the "position" intent extra and hands page changes to a
 * GifPageChangeListener that is given this activity.
 */
package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.*;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.utils.Methods;

import app.wallpaper.ui.GifPageChangeListener;
import image.ImageLoader;
import task.RequestTask;
import util.AppState;

public class GIFsDetailsActivity extends AppCompatActivity {

   public ViewPager viewPager;
   public String gifId, gifUrl;
   public RatingBar ratingBar;
   public TextView viewsView, titleView;
   public Methods utils = new Methods(this, null);

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      utils.showColumn(titleView = new TextView(this), ratingBar = new RatingBar(this), viewsView = new TextView(this),
              viewPager = new ViewPager(this));
      // showColumn gave every view full width; this sets the rating bar back to wrap content (-2).
      ratingBar.getLayoutParams().width = -2;
      viewPager.setAdapter(new PagerAdapter() {
         @Override
         public int getCount() { return AppState.gifs.size(); }

         @Override
         public boolean isViewFromObject(View view, Object o) { return view == o; }

         @Override
         public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, and instantiateItem returns that view itself, so
            // isViewFromObject can compare by identity and destroyItem can remove the object
            // directly.
            ImageView view = new ImageView(container.getContext());
            ImageLoader.instance().load(AppState.gifs.get(position).url).placeholder(R.drawable.placeholder_wall).into(view, null);
            container.addView(view);
            return view;
         }

         @Override
         public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
      });
      viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
      GifPageChangeListener listener = new GifPageChangeListener(this);
      viewPager.addOnPageChangeListener(listener);
      // The listener was added after setCurrentItem, so it missed that first selection; calling it
      // by hand sets up the opening page.
      listener.onPageSelected(viewPager.getCurrentItem());
   }

   /**
    * No callback is passed, so the reply to this view request is fetched and then dropped.
    */
   public void setupPage() { new RequestTask(null).execute(AppState.baseUrl + "view?id=" + gifId); }

   /**
    * Position 1 in a list of 2 gives the title "2/2".
    */
   public void showPosition(int position) { setTitle((position + 1) + "/" + AppState.gifs.size()); }

   public void onPageChanged(int position) { getIntent().putExtra("position", position); }
}
