// Stand-in: vivo's SDK is in no registry.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VivoUnionSDK {
    public static String appId;
    public static VivoConfigInfo configInfo;
    public static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        VivoUnionSDK.appId = appId;
        VivoUnionSDK.configInfo = configInfo;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        // Always reports a cancelled login here, whereas vivo's SDK shows its login screen.
        new Handler(Looper.getMainLooper()).post(() -> accountCallback.onVivoAccountLoginCancel());
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onGetRealNameInfoSucc(false, 0));
    }
}
