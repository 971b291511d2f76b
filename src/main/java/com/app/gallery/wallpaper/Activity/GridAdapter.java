/*
 * Binds a shared list of GifItem or WallpaperItem objects to a two-column grid of 300-pixel-high
 * images and reports taps by position. The constructor attaches itself and its layout manager to
 * the grid, so callers change the list they passed and notify through grid.getAdapter().
 */
package com.app.gallery.wallpaper.Activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.*;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;

import java.util.List;
import java.util.function.IntConsumer;

import app.wallpaper.ui.GridSpanLookup;
import image.ImageLoader;
import model.*;

public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public final List<?> items;
   public final IntConsumer onTap;

   public GridAdapter(RecyclerView grid, List<?> items, IntConsumer onTap) {
      this.items = items;
      this.onTap = onTap;
      GridLayoutManager layoutManager = new GridLayoutManager(grid.getContext(), 2);
      layoutManager.setSpanSizeLookup(new GridSpanLookup());
      grid.setLayoutManager(layoutManager);
      grid.setAdapter(this);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImageView view = new ImageView(parent.getContext());
      view.setLayoutParams(new RecyclerView.LayoutParams(-1, 300));
      // ViewHolder is abstract, hence the empty anonymous subclass.
      return new RecyclerView.ViewHolder(view) {
      };
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Object item = items.get(position);
      // Anything that is not a GifItem is cast to WallpaperItem, so the list must hold only these
      // two types.
      String url = item instanceof GifItem ? ((GifItem) item).url : ((WallpaperItem) item).imageUrl;
      ImageLoader.instance().load(url).placeholder(R.drawable.placeholder_wall).into((ImageView) holder.itemView, null);
      // The position is read at click time instead of capturing position, so it stays right if
      // items moved since binding.
      holder.itemView.setOnClickListener(view -> onTap.accept(holder.getAdapterPosition()));
   }

   @Override
   public int getItemCount() { return items.size(); }
}
