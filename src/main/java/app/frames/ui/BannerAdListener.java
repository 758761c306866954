/*
 * Sets ThirdActivity's banner height from the ad load result. A loaded ad passes the height of the
 * AdView's AdSize to setBannerHeight, and a failed load passes 0 in place of a height.
 */
package app.frames.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mvltr.rainphotoframes.ThirdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
   public final ThirdActivity activity;

   @Override
   public void onAdLoaded() {
      // The AdView is looked up through the activity on each load, so the height is read after the
      // ad has loaded.
      AdView mAdView = (AdView) this.activity.findView(ViewIds.adView);
      Intrinsics.checkNotNullExpressionValue(mAdView, "adView");
      AdSize adSize = mAdView.getAdSize();
      Intrinsics.checkNotNullExpressionValue(adSize, "adView.adSize");
      ThirdActivity.setBannerHeight(this.activity, adSize.getHeight());
   }

   @Override
   public void onAdFailedToLoad(int errorCode) {
      ThirdActivity.setBannerHeight(this.activity, 0);
   }

   public BannerAdListener(ThirdActivity activity) {
      super();
      this.activity = activity;
   }
}
