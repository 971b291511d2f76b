// Stand-in for the ad SDK's rewarded ad, which no registry here serves: shown, it gives the reward.
package com.google.android.gms.ads;

import android.content.Context;

public class RewardedAd {

   public RewardedAd(Context context) {
   }

   public void show(Runnable onRewardEarned) {
      onRewardEarned.run();
   }
}
