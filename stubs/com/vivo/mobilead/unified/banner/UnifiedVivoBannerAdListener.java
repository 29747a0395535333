// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow();

    void onAdClose();
}
