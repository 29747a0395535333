/*
 * Shows a vivo splash ad in a container that fills the current activity. load only prepares the
 * listener. show adds the full-screen container, creates a new UnifiedVivoSplashAd and loads it,
 * and onAdReady puts the splash view inside. Skipping and timing out share one teardown: it clears
 * flags, dismisses, removes the container and calls showFinishAd. A failure removes the container
 * and passes a pending show to tryShow.
 */
package com.misaza.platIml.vivo;

import android.view.View;
import android.widget.FrameLayout;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.ContainerAd;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class VivoSplashAd extends ContainerAd {
    public UnifiedVivoSplashAd splashAd = null;
    public UnifiedVivoSplashAdListener adListener = null;

    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        if (!super.load(platformKey, posName, null)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                adListener = new UnifiedVivoSplashAdListener() {
                    @Override
                    public void onAdReady(View view) {
                        SdkUtils.logDebug(String.format("vivo %s ready", posName));
                        markReady();
                        // Adds the view only while the container still exists.
                        if (container != null) {
                            container.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        SdkUtils.logDebug(String.format("vivo %s failed code = %d, msg = %s", posName, vivoAdError.getCode(), vivoAdError.getMsg()));
                        markFailed();
                        removeContainer();
                        if (pendingShow) {
                            tryShow();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        SdkUtils.logDebug(String.format("vivo %s skip", posName));
                        // Skipping is treated exactly like the splash running out of time.
                        onAdTimeOver();
                    }

                    @Override
                    public void onAdTimeOver() {
                        SdkUtils.logDebug(String.format("vivo %s time over", posName));
                        clearFlags();
                        dismiss();
                        removeContainer();
                        showFinishAd();
                    }
                };
                SdkUtils.logDebug(String.format("vivo %s prepared", posName));
            }
        });
        return true;
    }

    @Override
    public boolean show(AdItem item, IHeroAdsListener callback) {
        if (!super.show(item, callback)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                // A null listener means load never prepared this ad, so the show ends at once.
                if (adListener == null) {
                    dismiss();
                    return;
                }
                // Any container left by an earlier show is removed before a new one is added.
                removeContainer();
                pendingShow = true;
                container = new FrameLayout(AdsCore.getContext());
                // MATCH_PARENT in both directions covers the whole content area, hiding the game
                // until the splash ends.
                AdsCore.currentActivity.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                startLoading();
                // A new SDK ad is built for each show, with posId and the shared listener.
                splashAd = new UnifiedVivoSplashAd(AdsCore.currentActivity, new AdParams.Builder(posId).build(), adListener);
                splashAd.loadAd();
            }
        });
        return true;
    }
}
