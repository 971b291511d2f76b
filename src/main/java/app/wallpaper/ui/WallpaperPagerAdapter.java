/*
 * Supplies one zoomable image page per wallpaper in AppState.wallpapers to the details pager. Each
 * page is inflated fresh, its image loaded by URL into the TouchImageView, and a click on the
 * image toggles the activity's bottom sheet; the pager removes pages from the container when it
 * destroys them.
 */
package app.wallpaper.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;
import com.app.utils.TouchImageView;

import image.ImageLoader;
import image.ImageRequest;
import task.ResultCallback;
import util.AppState;

public final class WallpaperPagerAdapter extends PagerAdapter {

   public final WallPaperDetailsActivity activity;
   public final LayoutInflater inflater;

   public WallpaperPagerAdapter(WallPaperDetailsActivity activity) {
      this.activity = activity;
      this.inflater = activity.getLayoutInflater();
   }

   @Override
   public int getCount() {
      // The count is read live from the shared list, so the pager sees changes to it only after
      // notifyDataSetChanged.
      return AppState.wallpapers.size();
   }

   @Override
   public boolean isViewFromObject(View view, Object o) {
      // instantiateItem returns the page view itself as the key, so comparing the two directly is
      // enough.
      return view.equals(o);
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      View view = inflater.inflate(R.layout.layout_vp_wall, container, false);
      TouchImageView img = view.findViewById(R.id.iv_wall_details);
      ProgressBar pb = view.findViewById(R.id.pb_wall_details);
      // The image loads asynchronously behind a placeholder. This adapter and the page's progress
      // bar go to the ResultCallback.
      ImageRequest request = ImageLoader.instance().load(AppState.wallpapers.get(position).imageUrl);
      request.placeholder(R.drawable.placeholder_wall);
      request.into(img, new ResultCallback(3, this, pb));
      container.addView(view, 0);
      img.setOnClickListener(new SheetToggleListener(this));
      return view;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
   }
}
