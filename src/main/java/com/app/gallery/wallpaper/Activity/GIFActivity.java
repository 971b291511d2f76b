/*
 * Shows a searchable two-column grid of GIFs under a search box, an exit button and an ad banner.
 * openList builds the request URL and runs RequestTask. Its type 1 ResultCallback parses the reply
 * into the shared AppState.gifs list and refreshes this grid. Tapping a cell opens
 * GIFsDetailsActivity at that position.
 */
package com.app.gallery.wallpaper.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.utils.Methods;

import app.wallpaper.ui.*;
import task.RequestTask;
import task.ResultCallback;
import util.AppState;

public class GIFActivity extends AppCompatActivity {

   public static GIFActivity navigator;
   SearchView search;
   Button exit;
   public RecyclerView grid;
   LinearLayout banner;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      navigator = this;
      Methods utils = new Methods(this, null);
      utils.showColumn(search = new SearchView(this), exit = new Button(this), banner = new LinearLayout(this), grid = new RecyclerView(this));
      search.setOnQueryTextListener(new SearchQueryListener());
      exit.setText("Exit");
      exit.setOnClickListener(new ExitClickListener(this));
      // This must run before openList, which calls grid.getAdapter(); the GridAdapter constructor
      // is what attaches the adapter to the grid.
      new GridAdapter(grid, AppState.gifs,
              position -> startActivity(new Intent(this, GIFsDetailsActivity.class).putExtra("position", position)));
      utils.showBanner(banner);
      openList(0, "latest_gif", true, false, AppState.searchCategory);
   }

   public void openList(int page, String type, boolean clear, boolean append, String category) {
      if (clear) {
         AppState.gifs.clear();
         grid.getAdapter().notifyDataSetChanged();
      }
      // With page 0, type latest_gif and an empty category this gives baseUrl +
      // "latest_gif?page=0&cat="; only search_gif also carries the encoded query.
      String url = AppState.baseUrl + type + "?page=" + page + "&cat=" + category;
      if (type.equals("search_gif")) url += "&q=" + Uri.encode(AppState.searchQuery);
      new RequestTask(new ResultCallback(1, this, append)).execute(url);
   }
}
