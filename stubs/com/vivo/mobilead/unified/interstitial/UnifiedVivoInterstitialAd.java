// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd {
    private final AdParams adParams;
    private final UnifiedVivoInterstitialAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        // This stub never fetches an ad: readiness follows only from a non-empty position id,
        // unlike vivo's networked load.
        handler.post(() -> {
            if (adParams.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError(402, "no position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void loadVideoAd() {
        loadAd();
    }

    public void showAd() {
        handler.post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }

    public void showVideoAd(Activity activity) {
        showAd();
    }
}
