/*
 * Shows the wallpapers in a ViewPager that fills a CoordinatorLayout, with a bottom sheet holding
 * a rating bar and a Rate button over it. Pages come from WallpaperPagerAdapter, and rating goes
 * through RatingClickListener. rootLayout and sheetBehavior are public so other classes can reach
 * them.
 */
package com.app.gallery.wallpaper.Activity;

import android.os.Bundle;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.utils.Methods;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.wallpaper.ui.*;
import task.RequestTask;

public class WallPaperDetailsActivity extends AppCompatActivity {

   public CoordinatorLayout rootLayout;
   public ViewPager viewPager;
   public BottomSheetBehavior sheetBehavior = new BottomSheetBehavior();
   public RequestTask requestTask;
   public Methods utils = new Methods(this, null);
   RatingBar ratingBar;
   Button rate;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CoordinatorLayout root = new CoordinatorLayout(this);
      root.addView(viewPager = new ViewPager(this));
      LinearLayout sheet = new LinearLayout(this);
      sheet.addView(ratingBar = new RatingBar(this), -2, -2);
      sheet.addView(rate = new Button(this));
      rate.setText("Rate");
      rate.setOnClickListener(new RatingClickListener(this, ratingBar));
      CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -2);
      params.setBehavior(sheetBehavior);
      // This lets the sheet reach the hidden state as well as expanded and collapsed.
      sheetBehavior.setHideable(true);
      root.addView(sheet, params);
      // rootLayout is where ResultCallback shows the rating result snackbar.
      setContentView(rootLayout = root);
      viewPager.setAdapter(new WallpaperPagerAdapter(this));
      viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
   }
}
