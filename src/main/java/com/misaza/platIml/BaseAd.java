/*
 * Holds the shared state and default flow for ad controllers. load resolves a position id and a
 * position config, show records the item and listener, and subclasses drive the pendingShow,
 * loading and ready flags through the helper methods as SDK callbacks arrive. tryShow hands a
 * failed request back to AdsCore.showWithRetry, scheduleRetry re-queues the item after its
 * configured delay, and showFinishAd chains a follow-up ad after one closes. The base hide does
 * nothing.
 */
package com.misaza.platIml;

import com.misaza.api.IHeroAdsListener;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdRetryTask;
import com.misaza.sdk.AdPosConfig;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.EmptyAdsListener;
import com.misaza.sdk.PlatformInfo;
import com.misaza.sdk.SdkUtils;
import com.misaza.sdk.ShowAdTask;

import java.util.Random;
import java.util.Timer;

import org.json.JSONObject;

public class BaseAd implements AdController {
    public String posId;
    public String posName;
    public Object extra;
    /**
     * pendingShow means a show was requested and is waiting for the ad, loading means an SDK
     * request is in flight, and ready means a loaded ad can be attached; the helpers below set
     * these flags in pairs.
     */
    public boolean pendingShow = false;
    public boolean loading = false;
    public boolean ready = false;
    public AdItem adItem = null;
    public IHeroAdsListener listener = null;
    public AdPosConfig adConfig = null;

    /**
     * Reads "w" from the position config's extra JSON. The result is 0 when there is no config, no
     * extra JSON or no such key, and callers treat 0 as "not configured".
     */
    public int getConfigWidth() {
        int width = 0;
        if (adConfig != null) {
            JSONObject extraJson = adConfig.getExtraJson();
            if (extraJson != null) {
                width = extraJson.optInt("w", 0);
            }
        }
        return width;
    }

    public int getConfigHeight() {
        int height = 0;
        if (adConfig != null) {
            JSONObject extraJson = adConfig.getExtraJson();
            if (extraJson != null) {
                height = extraJson.optInt("h", 0);
            }
        }
        return height;
    }

    public void startLoading() {
        loading = true;
        ready = false;
    }

    public void clearFlags() {
        pendingShow = false;
        ready = false;
    }

    public void markReady() {
        ready = true;
        loading = false;
    }

    public void markFailed() {
        ready = false;
        loading = false;
    }

    /**
     * Reports state 0 to the stored listener once and then drops it, so a later dismiss cannot
     * report again for the same request.
     */
    public void dismiss() {
        if (listener != null) {
            listener.onAdsCurrentState(0);
            listener = null;
        }
        pendingShow = false;
    }
    
    /**
     * Resolves posId from the platform's params under posName. With no registered platform the
     * fixed literal is kept; with a platform but no entry, posId becomes empty and load returns
     * false. adConfig is looked up as "<posName>Config" before that check, so it is set even when
     * load fails. Example: "a,b,c" yields one of the three at random; ",a" splits to ["", "a"] and
     * fails when the empty id is picked; "," splits to an empty array and fails.
     */
    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        this.extra = extra;
        this.posName = posName;
        PlatformInfo info = AdsCore.platformRegistry.getPlatform(platformKey);
        this.posId = "123";
        if (info != null) {
            if (info.params.containsKey(this.posName)) {
                this.posId = info.params.get(this.posName);
            } else {
                this.posId = "";
                SdkUtils.logDebug(String.format("get %s pos id error", this.posName));
            }
        }

        this.adConfig = AdsCore.adConfigs.getPosConfig(String.format("%sConfig", this.posName));
        if (this.posId == null || this.posId.isEmpty()) {
            return false;
        }
        // several comma-separated ids: pick one at random
        String[] pids = this.posId.split(",");
        if (pids != null && pids.length > 0) {
            this.posId = pids[new Random().nextInt(pids.length)];
            if (this.posId == null || this.posId.isEmpty()) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Re-submits the current item through an AdRetryTask on a new Timer after retryDelay seconds,
     * e.g. 3 becomes 3000 ms. A delay of 0 or less, or a missing item, schedules nothing, and any
     * exception is swallowed.
     */
    public void scheduleRetry() {
        if (adItem == null) {
            return;
        }
        try {
            if (adItem.itemConfig.retryDelay > 0) {
                new Timer().schedule(new AdRetryTask(adItem), adItem.itemConfig.retryDelay * 1000);
            }
        } catch (Exception e) {}
    }

    /**
     * After an ad closes, shows the position named by extraAdName, if one is set, on the UI thread
     * with a listener that discards events. The chain is skipped when the follow-up has the same
     * adType as the closed ad, or when the closed ad is one of the two combined
     * Inline/FeedInterstitial types.
     */
    public void showFinishAd() {
        if (null == adItem) {
            return;
        }
        String posName = adItem.posConfig.extraAdName;
        if (null == posName || posName.isEmpty()) {
            return;
        }
        IHeroAdsListener callback = new EmptyAdsListener();
        try {
            SdkUtils.logDebug(String.format("showFinishAD posName = %s", posName));
            AdItem item = AdsCore.adConfigs.getAdItem(posName, 1, false);
            if (item == null) {
                SdkUtils.logDebug("showFinishAD item = null");
                return;
            }
            String prevAdType = adItem.itemConfig.adType;
            String nextAdType = item.itemConfig.adType;
            if (prevAdType.equals(nextAdType) || prevAdType.equals("InlineFeedInterstitial") || prevAdType.equals("FeedInterstitialInline")) {
                SdkUtils.logDebug("prev ad type equal cur");
                return;
            }
            AdsCore.runOnUiThread(new ShowAdTask(item, callback));
        } catch (Exception e) {
        }
    }


    /**
     * Clears pendingShow and then passes the stored request back to AdsCore; returns false when
     * there is no stored item or listener to pass on.
     */
    public boolean tryShow() {
        pendingShow = false;
        if (adItem == null || listener == null) {
            return false;
        }
        return AdsCore.showWithRetry(adItem, listener);
    }

    /**
     * Refuses a new request while one is pending and reports state 0 to the new callback.
     * Otherwise it stores the item and callback and returns true, leaving the actual display to
     * subclasses.
     */
    @Override
    public boolean show(AdItem item, IHeroAdsListener callback) {
        if (this.pendingShow) {
            callback.onAdsCurrentState(0);
            return false;
        }
        adItem = item;
        listener = callback;
        return true;
    }

    @Override
    public void hide() {
    }

}
