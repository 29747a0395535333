/*
 * Plays a full-screen video through the interstitialAd field it inherits from InlineAd, loading
 * with loadVideoAd and showing on AdsCore's current activity.
 */
package com.misaza.platIml.vivo;

import com.misaza.sdk.AdsCore;

public class FullScreenVideoAd extends InlineAd {
    @Override
    public void loadAd() {
        interstitialAd.loadVideoAd();
    }

    @Override
    public void showAd() {
        interstitialAd.showVideoAd(AdsCore.currentActivity);
    }
}
