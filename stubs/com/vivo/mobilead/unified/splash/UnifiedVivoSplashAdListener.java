// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.splash;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoSplashAdListener {
    void onAdReady(View view);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdSkip();

    void onAdTimeOver();
}
