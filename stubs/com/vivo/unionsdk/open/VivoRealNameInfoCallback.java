// Stand-in: vivo's SDK is in no registry.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean identified, int age);

    void onGetRealNameInfoFailed();
}
