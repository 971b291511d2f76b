/*
 * Stores a submitted search in AppState and opens the search results list through GIFActivity's
 * navigator; typing without submitting keeps SearchView's default handling.
 */
package app.wallpaper.ui;

import androidx.appcompat.widget.SearchView;

import com.app.gallery.wallpaper.Activity.GIFActivity;

import util.AppState;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {

   @Override
   public boolean onQueryTextSubmit(String query) {
      AppState.searchQuery = query;
      GIFActivity.navigator.openList(0, "search_gif", true, false, AppState.searchCategory);
      return true;
   }

   @Override
   public boolean onQueryTextChange(String newText) {
      return false;
   }
}
