package com.app.gallery.wallpaper.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.*;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.utils.Methods;
import com.google.android.gms.internal.measurement.m3_2;

import app.wallpaper.ui.*;
import listener.ItemClickListener;
import task.RequestTask;
import util.AppState;

public class GIFActivity extends AppCompatActivity implements ItemClickListener {

   public static GIFActivity navigator;
   public GridAdapter adapter;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_gif);
      navigator = this;
      adapter = new GridAdapter(AppState.gifs, this);
      RecyclerView grid = findViewById(R.id.grid);
      grid.setLayoutManager(new GridLayoutManager(this, 2));
      grid.setAdapter(adapter);
      ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchQueryListener());
      findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));
      new Methods(this, this).showBanner(findViewById(R.id.banner));
      openList(0, "latest_gif", true, false, AppState.searchCategory);
   }

   /** type is the server's list; clear empties the grid now, append keeps it when the list comes. */
   public void openList(int page, String type, boolean clear, boolean append, String category) {
      if (clear) {
         AppState.gifs.clear();
         adapter.notifyDataSetChanged();
      }
      String url = AppState.baseUrl + type + "?page=" + page + "&cat=" + Uri.encode(category);
      if (type.equals("search_gif")) url += "&q=" + Uri.encode(AppState.searchQuery);
      new RequestTask(new m3_2(1, this, append)).execute(url);
   }

   @Override
   public void onItemSelected(int position) {
      startActivity(new Intent(this, GIFsDetailsActivity.class).putExtra("position", position));
   }

   @Override
   public void onRewardResult(int position, String type) {
   }
}
