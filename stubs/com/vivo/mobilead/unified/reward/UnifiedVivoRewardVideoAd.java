// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd {
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (adParams.positionId.isEmpty()) {
                listener.onAdFailed(new VivoAdError(402, "no position id"));
            } else {
                listener.onAdReady();
            }
        });
    }

    public void showAd(Activity activity) {
        // Shows nothing: show, reward and close fire at once, whereas vivo's SDK plays a video
        // first.
        handler.post(() -> {
            listener.onAdShow();
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }
}
