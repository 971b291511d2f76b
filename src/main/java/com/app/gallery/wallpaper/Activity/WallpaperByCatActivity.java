/*
 * Lists the wallpapers of one category, given by the "cid" intent extra, in a two-column grid over
 * this activity's own items list. WallpaperByCatCallback receives the request result through a
 * type 0 ResultCallback. It also receives grid taps, the start event and, via Methods, reward
 * results. openWallpaper shares the list through AppState and opens the details screen.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.*;

import java.util.ArrayList;

import app.wallpaper.ui.WallpaperByCatCallback;
import model.WallpaperItem;
import task.RequestTask;
import task.ResultCallback;
import util.AppState;

public class WallpaperByCatActivity extends AppCompatActivity {

   public ProgressBar progressBar;
   public TextView emptyView;
   public RecyclerView recyclerView;
   public final ArrayList<WallpaperItem> items = new ArrayList<>();
   public int unlockType;
   public String itemId, itemUrl, categoryId;
   final WallpaperByCatCallback callback = new WallpaperByCatCallback(this, 1);
   /**
    * This field must stay below callback: fields initialise in order, so moving it up would pass
    * null as the listener.
    */
   public Methods utils = new Methods(this, callback);
   public DBHelper dbHelper = new DBHelper(this);

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      categoryId = getIntent().getStringExtra("cid");
      utils.showColumn(progressBar = new ProgressBar(this), emptyView = new TextView(this), recyclerView = new RecyclerView(this));
      emptyView.setText("No wallpapers here");
      emptyView.setVisibility(View.GONE);
      new GridAdapter(recyclerView, items, callback::onItemSelected);
      // With cid "1" this requests baseUrl + "wallpapers?cid=1".
      new RequestTask(new ResultCallback(0, callback, null)).execute(AppState.baseUrl + "wallpapers?cid=" + categoryId);
   }

   @Override
   protected void onStart() {
      super.onStart();
      callback.onStart();
   }

   public void updateAdapter() { recyclerView.getAdapter().notifyDataSetChanged(); }

   public static void openWallpaper(WallpaperByCatActivity activity, int position) {
      // This shares the list itself, not a copy, so the details screen sees the same items.
      AppState.wallpapers = activity.items;
      activity.startActivity(new Intent(activity, WallPaperDetailsActivity.class).putExtra("position", position));
   }
}
