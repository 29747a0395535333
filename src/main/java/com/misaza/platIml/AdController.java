/*
 * Contract for one ad type: load a position by name, show it with a listener, hide it.
 */
package com.misaza.platIml;

import com.misaza.api.IHeroAdsListener;
import com.misaza.sdk.AdItem;

public interface AdController {
    boolean load(String platformKey, String posName, Object extra);

    boolean show(AdItem item, IHeroAdsListener callback);
    void hide();
}
