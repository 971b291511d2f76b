/*
 * Helpers tied to one activity and an optional ItemClickListener, which the screens use to build
 * their layout, show messages and format counts. requestReward needs a non-null listener, and
 * isUnlocked reads the shared AppState.unlockedEntries.
 */
package com.app.utils;

import android.net.*;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.*;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import listener.ItemClickListener;
import util.AppState;

public final class Methods {

   public final AppCompatActivity activity;
   public final ItemClickListener listener;

   public Methods(AppCompatActivity activity, ItemClickListener listener) {
      this.activity = activity;
      this.listener = listener;
   }

   public boolean isOnline() {
      NetworkInfo info = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
      // No active network gives null, which counts as offline.
      return info != null && info.isConnected();
   }

   public void showSnackbar(View view, String message) { Snackbar.make(view, message, Snackbar.LENGTH_LONG).show(); }

   public String formatCount(double count) {
      // exp is the count's power of 1000. For 1234, log10 is 3.09, so exp is 1 and the result is
      // "1.2K". For 0, exp is a huge negative number, but counts under 1000 never reach charAt and
      // print as whole numbers.
      int exp = (int) (Math.log10(count) / 3);
      return count < 1000 ? "" + (long) count : String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
   }

   public boolean isUnlocked(String id, String url) { return AppState.unlockedEntries.stream().anyMatch(entry -> entry.id.equals(id) && entry.url.equals(url)); }

   /** With no ad SDK here, the rewarded ad is taken as watched at once. */
   public void requestReward(int position, String type) { listener.onRewardResult(position, type); }

   /** Shows views one under another, the last filling the rest. */
   public void showColumn(View... views) {
      LinearLayout column = new LinearLayout(activity);
      column.setOrientation(LinearLayout.VERTICAL);
      for (View view : views) column.addView(view, -1, -2);
      // The last view gets height 0 and weight 1 so it takes the leftover space; at least one view
      // must be passed.
      views[views.length - 1].setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
      activity.setContentView(column);
   }

   public void showBanner(LinearLayout container) {
      AdView adView = new AdView(activity);
      container.addView(adView, -1, 150);
      // On destroy the ad is detached and destroyed, which leaves the container empty.
      activity.getLifecycle().addObserver(new LifecycleObserver() {
         @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
         public void onDestroy() {
            container.removeView(adView);
            adView.destroy();
         }
      });
   }
}
