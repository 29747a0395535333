// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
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
            // Hands back a blank View at once on the main thread, where the real SDK fetches an
            // ad.
            listener.onAdReady(new View(activity) {
                @Override
                protected void onAttachedToWindow() {
                    super.onAttachedToWindow();
                    handler.post(listener::onAdShow);
                }
            });
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
