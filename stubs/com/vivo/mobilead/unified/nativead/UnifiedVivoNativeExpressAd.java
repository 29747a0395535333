// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoNativeExpressAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams adParams, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (adParams.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError(402, "no position id"));
                return;
            }
            // Hands back an empty view with no ad request, unlike the real SDK.
            listener.onAdReady(new VivoNativeExpressView(activity) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    handler.post(() -> listener.onAdShow(this));
                }
            });
        });
    }
}
