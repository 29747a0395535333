/*
 * Holds ad positions by name and builds the AdItem for a numbered item of a position.
 */
package com.misaza.sdk;

import java.util.HashMap;

public class AdConfigs {
    public HashMap<String, AdPosConfig> positions = new HashMap<String, AdPosConfig>();

    public AdPosConfig getPosConfig(String name) {
        return positions.get(name);
    }

    public AdItem getAdItem(String posName, int order, boolean retry) {
        AdPosConfig posConfig = getPosConfig(posName);
        // order is 1-based: with two items, order 2 gives items.get(1) and order 3 gives null.
        if (posConfig == null || order > posConfig.items.size()) {
            return null;
        }
        return new AdItem(posConfig, posConfig.items.get(order - 1), order);
    }
}
