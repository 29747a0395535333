// Stand-in: vivo's SDK is in no registry.
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    public boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }
}
