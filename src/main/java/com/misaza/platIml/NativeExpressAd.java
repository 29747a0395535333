/*
 * Drives a vivo native express ad. load resolves the position and creates the SDK listener on the
 * UI thread, startLoading requests a new view, and show either attaches a ready view or waits for
 * onAdReady to attach it. The view sits in a wrap-content frame inside a full-screen frame added
 * to the current activity, positioned by the item's position and the config's x and y offsets. A
 * close or a click removes the views, chains any follow-up ad and starts the next load, while
 * visibility and the on-screen region are reported to AdsCore.
 */
package com.misaza.platIml;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.misaza.api.IHeroAdsListener;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.json.JSONObject;

public class NativeExpressAd extends BaseAd {
    /**
     * outerContainer covers the whole content area and innerContainer wraps the ad view.
     * currentView is the latest loaded view, and previousView is the view it replaced, which the
     * next removeViews destroys.
     */
    public FrameLayout outerContainer = null;
    public FrameLayout innerContainer = null;
    public UnifiedVivoNativeExpressAd nativeExpressAd = null;
    public VivoNativeExpressView currentView = null;
    public VivoNativeExpressView previousView = null;
    public UnifiedVivoNativeExpressAdListener adListener = null;

    /**
     * Destroys the replaced view and detaches both containers. A container without a parent is
     * left as it is and keeps its reference. currentView is only removed from its parent here, not
     * destroyed.
     */
    public void removeViews() {
        if (previousView != null) {
            previousView.destroy();
            previousView = null;
        }
        if (innerContainer != null && innerContainer.getParent() != null) {
            innerContainer.removeAllViews();
            ((ViewGroup) innerContainer.getParent()).removeView(innerContainer);

            innerContainer = null;
        }
        if (outerContainer != null && outerContainer.getParent() != null) {
            ((ViewGroup) outerContainer.getParent()).removeView(outerContainer);
            outerContainer = null;
        }

    }

    /**
     * The extra argument is not passed on; the base receives null. The listener is created on the
     * UI thread before the first load, so show treats a null adListener as a load that never got
     * that far.
     */
    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        if (!super.load(platformKey, posName, null)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                adListener = new UnifiedVivoNativeExpressAdListener() {
                    @Override
                    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s show", NativeExpressAd.this.posName));
                        onAdShown();
                    }

                    @Override
                    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s close", NativeExpressAd.this.posName));
                        onAdDismissed();
                    }

                    // If a request is waiting, a failed load sends it back to AdsCore through
                    // tryShow, which also clears pendingShow.
                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        SdkUtils.logDebug(String.format("vivo %s failed code = %d, msg = %s", NativeExpressAd.this.posName, vivoAdError.getCode(), vivoAdError.getMsg()));
                        markFailed();
                        if (pendingShow) {
                            tryShow();
                        }
                    }

                    // The new view replaces currentView, and the old one is kept in previousView
                    // for removeViews to destroy; a waiting request is attached at once.
                    @Override
                    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s ready", NativeExpressAd.this.posName));
                        previousView = currentView;
                        currentView = vivoNativeExpressView;
                        markReady();
                        if (pendingShow) {
                            attachView(NativeExpressAd.this);
                        }
                    }

                    // A click is handled like a close: the ad is removed, any follow-up is chained
                    // and a new ad is loaded.
                    @Override
                    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s click", NativeExpressAd.this.posName));
                        onAdDismissed();
                    }
                };
                startLoading();
            }
        });
        return true;
    }

    /**
     * The flags are set on the calling thread. On the UI thread the current view is destroyed, and
     * a new SDK ad is built for posId with the configured width, only when that width is positive,
     * and created on AdsCore.currentActivity.
     */
    @Override
    public void startLoading() {
        super.startLoading();
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                if (currentView != null){
                    currentView.destroy();
                    currentView = null;
                }
                AdParams.Builder builder = new AdParams.Builder(posId);
                builder.setVideoPolicy(1);
                int width = getConfigWidth();
                if (width > 0) {
                    builder.setNativeExpressWidth(width);
                }
                nativeExpressAd = new UnifiedVivoNativeExpressAd(AdsCore.currentActivity, builder.build(), adListener);
                nativeExpressAd.loadAd();
            }
        });
    }

    /**
     * Returns true when there is no config. The value decides whether the full-screen outer
     * container consumes touches around the ad.
     */
    public boolean isClickable() {
        return adConfig != null ? adConfig.getExtraBoolean("clickable", true) : true;
    }

    /**
     * hide posts removeViews before startLoading posts its reload, and then the position is
     * reported as not visible.
     */
    public void onAdDismissed() {
        hide();
        showFinishAd();
        startLoading();
        AdsCore.setFakeVisible(posName, false);
    }

    /**
     * Runs when the SDK reports the ad on screen: the flags are cleared, the caller receives state
     * 0 through dismiss and is released, and the position is reported as visible.
     */
    public void onAdShown() {
        clearFlags();
        dismiss();
        AdsCore.setFakeVisible(posName, true);
    }

    /**
     * Attaches only when a view is loaded. The old containers are removed first, then a
     * full-screen outer frame is added to the activity, and the inner wrap-content frame holding
     * the view is placed inside it.
     */
    public static void attachView(NativeExpressAd adController) {
        if (adController.currentView != null) {
            adController.removeViews();

            adController.outerContainer = new FrameLayout(AdsCore.getContext());
            FrameLayout.LayoutParams outLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            AdsCore.currentActivity.addContentView(adController.outerContainer, outLayoutParams);

            adController.outerContainer.setClickable(adController.isClickable());

            adController.innerContainer = new FrameLayout(AdsCore.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            adController.outerContainer.addView(adController.innerContainer, layoutParams);

            adController.innerContainer.addView(adController.currentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            // Offsets apply only when the item and its position config exist. Example: position 1
            // with y = 10 puts the ad at top centre with a top margin of 10 dp converted to
            // pixels. Any position other than 1 or 2 uses the bottom with a bottom margin.
            // Position 2 centres the ad and uses neither offset.
            if (adController.innerContainer != null && null != adController.adItem && null != adController.adItem.posConfig) {
                FrameLayout.LayoutParams innerLayoutParams = (FrameLayout.LayoutParams) adController.innerContainer.getLayoutParams();
                int offsetX = 0;
                int offsetY = 0;
                if (adController.adConfig != null) {
                    JSONObject data = adController.adConfig.getExtraJson();
                    if (null != data) {
                        offsetX = data.optInt("x", 0);
                    }
                }
                if (adController.adConfig != null) {
                    JSONObject data = adController.adConfig.getExtraJson();
                    if (null != data) {
                        offsetY = data.optInt("y", 0);
                    }
                }

                int position = adController.adItem.itemConfig.position;
                switch (position) {
                    case 2:
                        innerLayoutParams.gravity = Gravity.CENTER;
                        break;
                    case 1:
                        innerLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                        offsetY = offsetY == 0 ? offsetY : SdkUtils.dpToPx(AdsCore.currentActivity, offsetY);
                        if (offsetY != 0) {
                            innerLayoutParams.topMargin = offsetY;
                        }
                        break;
                    default:
                        innerLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                        offsetY = offsetY == 0 ? offsetY : SdkUtils.dpToPx(AdsCore.currentActivity, offsetY);
                        if (offsetY != 0) {
                            innerLayoutParams.bottomMargin = offsetY;
                        }
                        break;
                }
                // a centered ad ignores the horizontal offset
                if (position != 2 && offsetX != 0) {
                    offsetX = SdkUtils.dpToPx(AdsCore.currentActivity, offsetX);
                    innerLayoutParams.leftMargin = offsetX;
                }
            }
            // The region is reported later, after a layout in which the container has a height.
            adController.reportVisibleRect();
        }
    }

    /**
     * Waits for a global layout in which innerContainer has a positive height, reports its
     * on-screen rectangle for posName and then unregisters. If the container has been removed in
     * the meantime, the listener unregisters without reporting.
     */
    public void reportVisibleRect() {
        if (innerContainer == null) {
            return;
        }
        final ViewTreeObserver observer = innerContainer.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (innerContainer == null) {
                    observer.removeOnGlobalLayoutListener(this);
                    return;
                }
                if(innerContainer.getHeight() <= 0) {
                    return;
                }
                observer.removeOnGlobalLayoutListener(this);
                Rect rect = new Rect();
                innerContainer.getGlobalVisibleRect(rect);
                AdsCore.setFakeRegion(posName, rect.left, rect.top, rect.right, rect.bottom);
            }
        });
    }

    /**
     * Returns true even when the UI task ends in dismiss. Without a created listener or SDK ad,
     * the request is answered with state 0. Otherwise it is marked pending and then attached now
     * if ready, loaded if idle, or left for onAdReady if a load is already in flight.
     */
    @Override
    public boolean show(AdItem item, IHeroAdsListener callback) {
        if (!super.show(item, callback)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                SdkUtils.logDebug(String.format("vivo %s", posName));
                if (adListener == null || nativeExpressAd == null) {
                    dismiss();
                }
                else {
                    pendingShow = true;
                    if (ready) {
                        attachView(NativeExpressAd.this);
                    }
                    else if (!loading) {
                        startLoading();
                    }
                }
            }
        });
        return true;
    }

    /**
     * Detaches the views on the UI thread without destroying currentView and without starting a
     * new load.
     */
    @Override
    public void hide() {
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                removeViews();
            }
        });
    }

}
