/*
 * Pairs one position's config with one of its item configs and that item's order, which
 * AdsCore.showWithRetry adds one to when it looks for the next fallback item.
 */
package com.misaza.sdk;

public class AdItem {
    public AdPosConfig posConfig;
    public AdItemConfig itemConfig;
    public int order;

    public AdItem(AdPosConfig posConfig, AdItemConfig itemConfig, int order) {
        this.posConfig = posConfig;
        this.itemConfig = itemConfig;
        this.order = order;
    }
}
