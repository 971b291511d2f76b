/*
 * Sends the user's star rating for the wallpaper shown in the pager to the server, after checking
 * that a rating was picked and the device is online; otherwise a snackbar says why nothing was
 * sent. The request runs through a RequestTask kept on the activity, with a progress dialog handed
 * to its ResultCallback.
 */
package app.wallpaper.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.gallery.wallpaper.Activity.WallPaperDetailsActivity;

import task.RequestTask;
import task.ResultCallback;
import util.AppState;

public final class RatingClickListener implements View.OnClickListener {

   public final WallPaperDetailsActivity activity;
   public final RatingBar ratingBar;

   public RatingClickListener(WallPaperDetailsActivity activity, RatingBar ratingBar){
      this.activity = activity;
      this.ratingBar = ratingBar;
   }

   @Override
   public void onClick(View view) {
      // A zero rating means no stars were chosen, so it counts as missing input.
      if (ratingBar.getRating() != 0) {
         if (activity.utils.isOnline()) {
            final String stRating = String
                    .valueOf(ratingBar.getRating());
            final ProgressDialog dialog = new ProgressDialog(activity);
            dialog.setMessage("Rating...");
            activity.requestTask = new RequestTask(new ResultCallback(2, activity,
                    dialog));
            @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // The query carries the current page's wallpaper id, the device's Android ID and the
            // rating as text, e.g. 3.5 for three and a half stars.
            activity.requestTask.execute(AppState.baseUrl
                    + AppState.apiPath
                    + AppState.wallpapers.get(activity.viewPager
                    .getCurrentItem()).id + "&device_id="
                    + androidId + "&rate=" + stRating);

         } else {
            activity.utils.showSnackbar(
                    activity.rootLayout,
                    activity.getResources().getString(R.string.internet_not_connected));
         }
      } else {
         activity.utils.showSnackbar(
                 activity.rootLayout,
                 activity.getResources().getString(R.string.enter_rating));
      }
   }
}
