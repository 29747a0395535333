// Stand-in: vivo's SDK is in no registry.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public String positionId;

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        /**
         * Ignored in this stub, unlike vivo's builder, which records it.
         */
        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
