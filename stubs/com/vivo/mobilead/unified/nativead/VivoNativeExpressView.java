// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

public class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context) {
        super(context);
        setMinimumHeight(100);
    }

    public void destroy() {
        removeAllViews();
    }
}
