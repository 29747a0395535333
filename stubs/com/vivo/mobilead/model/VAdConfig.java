// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.model;

public class VAdConfig {
    public String mediaId;

    public static class Builder {
        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setCustomController(VCustomController customController) {
            // Ignores the controller here, unlike vivo's real SDK.
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
