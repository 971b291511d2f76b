package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.TopIdeaDesign.Arabic.Gifs.GoodMorningWishes.R;
import com.app.utils.Methods;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.wallpaper.ui.*;
import task.RequestTask;

public class WallPaperDetailsActivity extends AppCompatActivity {

   public View rootLayout;
   public ViewPager viewPager;
   public BottomSheetBehavior sheetBehavior;
   public RequestTask requestTask;
   public Methods utils;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_wallpaper_details);
      utils = new Methods(this, null);
      rootLayout = findViewById(R.id.root);
      viewPager = findViewById(R.id.pager);
      viewPager.setAdapter(new WallpaperPagerAdapter(this));
      viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
      sheetBehavior = BottomSheetBehavior.from(findViewById(R.id.sheet));
      findViewById(R.id.rate).setOnClickListener(new RatingClickListener(this, findViewById(R.id.rating)));
   }
}
