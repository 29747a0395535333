// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseWifiState();

    String getImei();

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseWriteExternal();

    boolean isCanPersonalRecommend();
}
