// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoSplashAd(Activity activity, AdParams adParams, UnifiedVivoSplashAdListener listener) {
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
            // Gives an empty View instead of vivo's rendered splash ad.
            listener.onAdReady(new View(activity));
            handler.postDelayed(listener::onAdTimeOver, 5000);
        });
    }
}
