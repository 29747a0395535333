/*
 * Sends one ad item to the matching show method of AdsCore.platform according to its adType
 * string, running on the main thread when posted through AdsCore.runOnUiThread. An unrecognised
 * type hands the item to showWithRetry, which tries the position's next item or reports state 0.
 */
package com.misaza.sdk;

import com.misaza.api.IHeroAdsListener;

public class ShowAdTask implements AdsCore.UiTask {
    public AdItem item;
    public IHeroAdsListener listener;

    public ShowAdTask(AdItem item, IHeroAdsListener listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Read when the task runs, not when it is built, so applicationInit must have set the
        // platform by then.
        BaseSdkActivity platform = AdsCore.platform;
        // A switch on a null String throws NullPointerException, and matching is case-sensitive,
        // so "banner" goes to default.
        switch (item.itemConfig.adType) {
            case "Banner":
                platform.showBanner(item, listener);
                break;
            // Type names differ from method names here: "Inline" goes to showInterstitial and
            // "NativeIcon" to showFloat.
            case "Inline":
                platform.showInterstitial(item, listener);
                break;
            case "FullScreenVideo":
                platform.showFullScreen(item, listener);
                break;
            case "RewardedVideo":
                platform.showReward(item, listener);
                break;
            case "Splash":
                platform.showSplashAd(item, listener);
                break;
            case "NativeIcon":
                platform.showFloat(item, listener);
                break;
            case "Feed":
                platform.showFeed(item, listener);
                break;
            case "FeedBanner":
                platform.showFeedBanner(item, listener);
                break;
            case "FeedInterstitial":
                platform.showFeedInterstitial(item, listener);
                break;
            case "FeedFloat":
                platform.showFeedFloat(item, listener);
                break;
            case "FeedSplash":
                platform.showFeedSplash(item, listener);
                break;
            default:
                // For example, an unknown adType at order 0 ends up here, and order 1 of the same
                // position is tried.
                AdsCore.showWithRetry(item, listener);
                break;
        }
    }
}
