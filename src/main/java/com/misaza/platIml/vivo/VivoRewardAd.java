/*
 * Loads and shows vivo rewarded videos and reports whether the reward was earned. load builds the
 * listener and starts the first load, and each startLoading call builds a new
 * UnifiedVivoRewardVideoAd. show plays the video at once when ready, or marks the show pending for
 * onAdReady. onRewardVerify sets rewarded, and onAdClose turns it into the state sent to the
 * listener, resets it and preloads the next video.
 */
package com.misaza.platIml.vivo;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.BaseAd;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VivoRewardAd extends BaseAd {
    public UnifiedVivoRewardVideoAd rewardAd = null;
    public UnifiedVivoRewardVideoAdListener adListener = null;
    /**
     * Set by onRewardVerify for the current video and reset on every close, so one video's reward
     * never carries into the next.
     */
    public boolean rewarded = false;

    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        if (!super.load(platformKey, posName, null)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                adListener = new UnifiedVivoRewardVideoAdListener() {
                    @Override
                    public void onAdReady() {
                        SdkUtils.logDebug(String.format("vivo %s ready", posName));
                        markReady();
                        if (pendingShow) {
                            rewardAd.showAd(AdsCore.currentActivity);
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

                    // Unlike the other ad kinds, showing ends nothing here; the result is reported
                    // only on close.
                    @Override
                    public void onAdShow() {
                        SdkUtils.logDebug(String.format("vivo %s show", posName));
                    }

                    @Override
                    public void onRewardVerify() {
                        SdkUtils.logDebug(String.format("vivo %s reward verify", posName));
                        rewarded = true;
                    }

                    @Override
                    public void onAdClose() {
                        SdkUtils.logDebug(String.format("vivo %s close", posName));
                        if (listener != null) {
                            // Reports 1 when the reward was verified before close and 0 otherwise;
                            // for example, verify then close gives 1, while closing early gives 0.
                            listener.onAdsCurrentState(rewarded ? 1 : 0);
                            // Cleared so the same caller is never told twice.
                            listener = null;
                        }
                        rewarded = false;
                        clearFlags();
                        showFinishAd();
                        // Starts the next load at once, so another rewarded show can play without
                        // waiting.
                        startLoading();
                    }
                };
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
                rewardAd = new UnifiedVivoRewardVideoAd(AdsCore.currentActivity, new AdParams.Builder(posId).build(), adListener);
                rewardAd.loadAd();
            }
        });
    }

    @Override
    public boolean show(AdItem item, IHeroAdsListener callback) {
        if (!super.show(item, callback)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                // rewardAd is null until the first load task runs; a show before that ends
                // immediately.
                if (rewardAd == null) {
                    dismiss();
                } else {
                    pendingShow = true;
                    if (ready) {
                        rewardAd.showAd(AdsCore.currentActivity);
                    } else if (!loading) {
                        startLoading();
                    }
                }
            }
        });
        return true;
    }
}
