/*
 * Base for an ad platform. Its init hooks publish the application context, this platform and the
 * current activity into AdsCore's statics. Subclasses implement one show method per ad type, and
 * ShowAdTask dispatches to these. applicationInit must run before any ShowAdTask, because run
 * reads AdsCore.platform.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.content.Context;

import com.misaza.api.IHeroAdsListener;

public abstract class BaseSdkActivity {
    public Activity activity = null;

    public Activity getActivity() {
        return activity;
    }

    public void applicationInit(Context context) {
        AdsCore.context = context;
        AdsCore.platform = this;
    }

    /**
     * Only the main activity is kept on this instance as well as in AdsCore.
     */
    public void mainActivityInit(Activity activity) {
        this.activity = activity;
        AdsCore.currentActivity = activity;
    }

    public void splashActivityInit(Activity activity) {
        // Updates AdsCore.currentActivity but leaves this.activity as it was, so getActivity still
        // returns the main activity, or null if none was set.
        AdsCore.currentActivity = activity;
    }

    public abstract void hideBanner();

    /**
     * Each show method receives the item and the listener, which it can pass to
     * AdsCore.showWithRetry to fall back to the position's next item.
     */
    public abstract void showBanner(AdItem item, IHeroAdsListener listener);

    public abstract void showInterstitial(AdItem item, IHeroAdsListener listener);

    public abstract void showFullScreen(AdItem item, IHeroAdsListener listener);

    public abstract void showReward(AdItem item, IHeroAdsListener listener);

    public abstract void showSplashAd(AdItem item, IHeroAdsListener listener);

    public abstract void showFloat(AdItem item, IHeroAdsListener listener);

    public abstract void showFeed(AdItem item, IHeroAdsListener listener);

    public abstract void showFeedBanner(AdItem item, IHeroAdsListener listener);

    public abstract void showFeedInterstitial(AdItem item, IHeroAdsListener listener);

    public abstract void showFeedFloat(AdItem item, IHeroAdsListener listener);

    public abstract void showFeedSplash(AdItem item, IHeroAdsListener listener);
}
