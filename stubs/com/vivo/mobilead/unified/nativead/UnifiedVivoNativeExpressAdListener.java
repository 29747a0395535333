// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdShow(VivoNativeExpressView vivoNativeExpressView);

    void onAdClose(VivoNativeExpressView vivoNativeExpressView);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady(VivoNativeExpressView vivoNativeExpressView);

    void onAdClick(VivoNativeExpressView vivoNativeExpressView);
}
