// Stand-in for the ad SDK's banner, which no registry here serves: an empty View.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

   public AdView(Context context) { super(context); }

   /**
    * This does nothing here, while the SDK's destroy releases the ad's resources.
    */
   public void destroy() {
   }
}
