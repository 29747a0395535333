/*
 * Shows a vivo native express ad as a centred box over a dimmed, full-screen layer. load only
 * prepares the listener. show builds the overlay and its centred container and starts the SDK
 * load, and the ready callback places the express view in the container. Close and click both
 * remove the views and call showFinishAd. A failure passes a pending show on to tryShow.
 */
package com.misaza.platIml.vivo;

import android.view.Gravity;
import android.widget.FrameLayout;

import com.misaza.api.IHeroAdsListener;
import com.misaza.platIml.FeedInterstitialContainerAd;
import com.misaza.sdk.AdItem;
import com.misaza.sdk.AdsCore;
import com.misaza.sdk.SdkUtils;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class FeedInterstitialAdLoader extends FeedInterstitialContainerAd {
    public UnifiedVivoNativeExpressAd nativeExpressAd = null;
    public UnifiedVivoNativeExpressAdListener adListener = null;

    @Override
    public boolean load(String platformKey, String posName, Object extra) {
        if (!super.load(platformKey, posName, null)) {
            return false;
        }
        AdsCore.runOnUiThread(new AdsCore.UiTask() {
            @Override
            public void run() {
                // Built once and passed to every UnifiedVivoNativeExpressAd that show creates;
                // show dismisses at once while it is still null.
                adListener = new UnifiedVivoNativeExpressAdListener() {
                    @Override
                    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s show", posName));
                        clearFlags();
                        dismiss();
                    }

                    @Override
                    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s close", posName));
                        removeViews();
                        showFinishAd();
                    }

                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        SdkUtils.logDebug(String.format("vivo %s failed code = %d, msg = %s", posName, vivoAdError.getCode(), vivoAdError.getMsg()));
                        markFailed();
                        removeViews();
                        if (pendingShow) {
                            tryShow();
                        }
                    }

                    @Override
                    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s ready", posName));
                        markReady();
                        // Skips the view when the container has already been removed.
                        if (container != null) {
                            container.addView(vivoNativeExpressView);
                        }
                    }

                    @Override
                    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                        SdkUtils.logDebug(String.format("vivo %s click", posName));
                        // A click is handled as a close, so the overlay goes away as soon as the
                        // user taps the ad.
                        onAdClose(vivoNativeExpressView);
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
                removeViews();
                pendingShow = true;
                overlayContainer = new FrameLayout(AdsCore.getContext());
                // ARGB colour: alpha 0x99 over black, about 60% opaque, dims the game behind the
                // ad.
                overlayContainer.setBackgroundColor(0x99000000);
                // A clickable view consumes touches, so taps on the dimmed area do not reach the
                // game underneath.
                overlayContainer.setClickable(true);
                AdsCore.currentActivity.addContentView(overlayContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                container = new FrameLayout(AdsCore.getContext());
                // The ad container wraps its content and sits in the middle of the overlay.
                overlayContainer.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                startLoading();
                // A fresh SDK ad is built on every show, using posId and the shared listener.
                nativeExpressAd = new UnifiedVivoNativeExpressAd(AdsCore.currentActivity, new AdParams.Builder(posId).build(), adListener);
                nativeExpressAd.loadAd();
            }
        });
        return true;
    }
}
