/*
 * Only the requested height is kept here: the width given to setExpressViewAcceptedSize and the
 * image size below are dropped, while the SDK's AdSlot stores both sizes.
 */
package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK's ad request: the code id and the sizes asked for. */
public class AdSlot {
    private String codeId;
    private float expressHeightDp;

    public String getCodeId() {
        return codeId;
    }

    float getExpressHeightDp() {
        return expressHeightDp;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
