/*
 * Shows a vivo banner pinned to the top or bottom of the current activity. load only builds the
 * SDK listener. Each show then creates a fresh container and a fresh UnifiedVivoBannerAd and loads
 * it. The listener's ready callback puts the returned view into that container. A failure removes
 * the container and, while a show is pending, hands over to tryShow; close and hide both remove
 * the container and destroy the SDK ad. All view and SDK work is posted through
 * AdsCore.runOnUiThread.
 */
package com.misaza.platIml.vivo;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.ContainerAd;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd extends ContainerAd {
    public UnifiedVivoBannerAd bannerAd = null;
    public UnifiedVivoBannerAdListener adListener = null;

    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        // Nothing is built when the base load refuses, and the caller gets false.
        if (!super.load(platformKey, posName, null)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                // One listener serves every later banner; show treats a null listener as a load
                // that never ran.
                adListener = new UnifiedVivoBannerAdListener() {
                    @Override
                    public void onAdReady(View view) {
                        SdkUtils.logDebug(String.format("vivo %s ready", posName));
                        markReady();
                        // The container can already be gone, for example after hide, so a late
                        // view is then not added.
                        if (container != null) {
                            container.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        SdkUtils.logDebug(String.format("vivo %s failed code = %d, msg = %s", posName, vivoAdError.getCode(), vivoAdError.getMsg()));
                        markFailed();
                        removeContainer();
                        // Hands over to tryShow only when a show is still waiting on this ad.
                        if (pendingShow) {
                            tryShow();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        SdkUtils.logDebug(String.format("vivo %s show", posName));
                        clearFlags();
                        dismiss();
                    }

                    @Override
                    public void onAdClose() {
                        SdkUtils.logDebug(String.format("vivo %s close", posName));
                        hide();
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
                if (adListener == null) {
                    dismiss();
                    return;
                }
                hide();
                pendingShow = true;
                container = new FrameLayout(AdsCore.getContext());
                // Position 1 pins the banner to the top; 0 or any other value puts it at the
                // bottom.
                int gravity = adItem.itemConfig.position == 1 ? Gravity.TOP : Gravity.BOTTOM;
                AdsCore.currentActivity.addContentView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
                startLoading();
                // A new SDK ad is made on each show, bound to the current activity and posId, and
                // it reports to the shared listener.
                bannerAd = new UnifiedVivoBannerAd(AdsCore.currentActivity, new AdParams.Builder(posId).build(), adListener);
                bannerAd.loadAd();
            }
        });
        return true;
    }

    @Override
    public void hide() {
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                removeContainer();
                if (bannerAd != null) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
            }
        });
    }
}
