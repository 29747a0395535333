/*
 * Holds the SDK's shared static state: the registered platform, the context and current activity,
 * the ad configs, the ready-condition names, and per-position fakeVisible and fakeRegion values.
 * Ads are shown by posting a ShowAdTask to the main thread. When an item is not shown,
 * showWithRetry moves on to the next item of the same position.
 */
package com.misaza.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.misaza.api.IHeroAdsListener;

import java.util.HashMap;
import java.util.HashSet;

public class AdsCore {
    /**
     * Runnable subtype that marks which tasks runOnUiThread accepts.
     */
    public interface UiTask extends Runnable {
    }

    public static GameValue gameValue = new GameValue();
    public static PlatformRegistry platformRegistry = new PlatformRegistry();
    public static AdConfigs adConfigs = new AdConfigs();
    public static Activity currentActivity = null;
    public static Context context = null;
    public static BaseSdkActivity platform = null;
    public static HashSet<String> readyConditions = new HashSet<String>();
    public static HashMap<String, Boolean> fakeVisible = new HashMap<String, Boolean>();
    public static HashMap<String, Rect> fakeRegion = new HashMap<String, Rect>();

    public static Context getContext() {
        return context;
    }

    public static void markConditionOk(String name) {
        // A set, so marking the same name twice has no further effect.
        readyConditions.add(name);
    }

    /**
     * Keyed by position name; a later call for the same position replaces the earlier value.
     */
    public static void setFakeVisible(String posName, boolean visible) {
        fakeVisible.put(posName, visible);
    }

    public static void setFakeRegion(String posName, int left, int top, int right, int bottom) {
        fakeRegion.put(posName, new Rect(left, top, right, bottom));
    }

    /**
     * On the main looper the task runs inline and finishes before this returns; from any other
     * thread it is posted and this returns at once.
     */
    public static void runOnUiThread(UiTask task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static boolean showWithRetry(AdItem item, IHeroAdsListener listener) {
        // Looks up the item one order later in the same position; for example, a failed order 0
        // leads to a lookup of order 1.
        AdItem next = adConfigs.getAdItem(item.posConfig.name, item.order + 1, true);
        if (next == null) {
            // With no item left, the listener gets state 0 and the caller gets false.
            listener.onAdsCurrentState(0);
            return false;
        }
        runOnUiThread(new ShowAdTask(next, listener));
        return true;
    }
}
