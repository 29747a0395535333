// Stand-in: vivo's SDK is in no registry.
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String userName);

    void onVivoAccountLogout(int result);

    void onVivoAccountLoginCancel();
}
