/*
 * Shows a vivo interstitial ad that is loaded ahead of time. load builds the listener and starts
 * the first load. Every startLoading call creates a new UnifiedVivoInterstitialAd and loads it on
 * the UI thread. show displays the ad at once when ready; otherwise it marks the show pending so
 * onAdReady displays it. Closing the ad starts the next preload.
 */
package com.misaza.platIml.vivo;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.BaseAd;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class InlineAd extends BaseAd {
    public UnifiedVivoInterstitialAd interstitialAd = null;
    public UnifiedVivoInterstitialAdListener adListener = null;

    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        if (!super.load(platformKey, posName, null)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                adListener = new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady() {
                        SdkUtils.logDebug(String.format("vivo %s ready", posName));
                        markReady();
                        // A load that finishes while a show waits displays the ad straight away.
                        if (pendingShow) {
                            showAd();
                        }
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        SdkUtils.logDebug(String.format("vivo %s failed code = %d, msg = %s", posName, vivoAdError.getCode(), vivoAdError.getMsg()));
                        markFailed();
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
                        showFinishAd();
                        // Preloads the next ad right after close, so the following show can be
                        // immediate.
                        startLoading();
                    }
                };
                // Runs after adListener is set, because the SDK ad built in startLoading takes
                // that listener.
                startLoading();
            }
        });
        return true;
    }

    @Override
    public void startLoading() {
        super.startLoading();
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                // Each load replaces the previous SDK ad object.
                interstitialAd = new UnifiedVivoInterstitialAd(AdsCore.currentActivity, new AdParams.Builder(posId).build(), adListener);
                loadAd();
            }
        });
    }

    public void loadAd() {
        interstitialAd.loadAd();
    }

    /**
     * Called only once an SDK ad exists: from onAdReady, or from a show that finds the ad ready.
     */
    public void showAd() {
        interstitialAd.showAd();
    }

    @Override
    public boolean show(AdItem item, IHeroAdsListener callback) {
        if (!super.show(item, callback)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                // interstitialAd stays null until the first load task has run, so a show before
                // then ends at once.
                if (interstitialAd == null) {
                    dismiss();
                } else {
                    pendingShow = true;
                    if (ready) {
                        showAd();
                    } else if (!loading) {
                        startLoading();
                    }
                }
            }
        });
        return true;
    }
}
