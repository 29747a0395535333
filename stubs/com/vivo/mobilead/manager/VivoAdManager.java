// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();
    public VAdConfig config;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(config.mediaId)) {
                callback.failed(new VivoAdError(402, "media id is empty"));
            } else {
                callback.suceess();
            }
        });
    }
}
