/*
 * Finishes a RequestTask or ImageRequest on the main thread, acting on an owner and an extra
 * according to type. Types 0 and 1 parse the body as one record per line, with tab-separated
 * fields.
 */
package task;

import android.app.ProgressDialog;
import android.view.View;

import com.app.gallery.wallpaper.Activity.*;

import java.util.ArrayList;

import listener.LoadListener;
import model.*;
import util.AppState;

/** What to do with a result: 0 wallpapers, 1 GIFs (appended if extra), 2 rating sent, 3 image loaded. */
public final class ResultCallback {

   public final int type;
   public final Object owner, extra;

   public ResultCallback(int type, Object owner, Object extra) {
      this.type = type;
      this.owner = owner;
      this.extra = extra;
      // Type 2 shows its dialog at once, while the request runs; onResult dismisses it.
      if (type == 2) ((ProgressDialog) extra).show();
   }

   public void onResult(String body) {
      ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
      if (type == 1 && !(Boolean) extra) AppState.gifs.clear();
      // A null or empty body parses nothing, and neither does type 2 or 3. Type 0 still reports
      // success when the body is empty but not null.
      for (String line : body == null || body.isEmpty() || type > 1 ? new String[0] : body.split("\n")) {
         if (type == 0) wallpapers.add(new WallpaperItem(line.split("\t")));
         else AppState.gifs.add(new GifItem(line.split("\t")));
      }
      if (type == 0) ((LoadListener) owner).onDataLoaded(body != null, wallpapers);
      if (type == 1) ((GIFActivity) owner).grid.getAdapter().notifyDataSetChanged();
      if (type == 2) {
         ((ProgressDialog) extra).dismiss();
         ((WallPaperDetailsActivity) owner).utils.showSnackbar(((WallPaperDetailsActivity) owner).rootLayout, body);
      }
      if (type == 3) ((View) extra).setVisibility(View.GONE);
   }
}
