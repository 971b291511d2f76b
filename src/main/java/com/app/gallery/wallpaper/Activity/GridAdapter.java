package com.app.gallery.wallpaper.Activity;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;

import java.util.List;

import image.ImageLoader;
import listener.ItemClickListener;
import model.*;

/** Both grids, of GIFs or of wallpapers: an image a cell, taps to the listener. */
public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   public final List<?> items;
   public final ItemClickListener listener;

   public GridAdapter(List<?> items, ItemClickListener listener) {
      this.items = items;
      this.listener = listener;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImageView view = new ImageView(parent.getContext());
      view.setLayoutParams(new RecyclerView.LayoutParams(-1, 300));
      return new RecyclerView.ViewHolder(view) {
      };
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Object item = items.get(position);
      String url = item instanceof GifItem ? ((GifItem) item).url : ((WallpaperItem) item).imageUrl;
      ImageLoader.instance().load(url).placeholder(R.drawable.placeholder_wall).into((ImageView) holder.itemView, null);
      holder.itemView.setOnClickListener(view -> listener.onItemSelected(holder.getAdapterPosition()));
   }

   @Override
   public int getItemCount() {
      return items.size();
   }
}
