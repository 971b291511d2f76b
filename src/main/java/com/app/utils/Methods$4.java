package com.app.utils;

import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdView;

class Methods$4 implements LifecycleObserver {
    public final LinearLayout val$container;
    public final AdView val$adView;

    /**
     * Runs when the observed owner is destroyed.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Detach before destroying so the layout never holds a destroyed ad view.
        this.val$container.removeView(this.val$adView);
        this.val$adView.destroy();
    }

    public Methods$4(LinearLayout layout, AdView view) {
        val$container = layout;
        val$adView = view;
    }
}
