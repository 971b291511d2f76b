/*
 * Closes this activity and every activity below it in the same task when the attached view is
 * clicked.
 */
package app.wallpaper.ui;

import android.view.View;

import com.app.gallery.wallpaper.Activity.GIFActivity;

public final class ExitClickListener implements View.OnClickListener {

   public final GIFActivity activity;

   public ExitClickListener(GIFActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      activity.finishAffinity();
   }
}
