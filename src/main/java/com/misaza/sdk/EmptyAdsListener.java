/*
 * Listener that ignores every state, for use when no caller awaits a result.
 */
package com.misaza.sdk;

import com.misaza.api.IHeroAdsListener;

public class EmptyAdsListener implements IHeroAdsListener {
    @Override
    public void onAdsCurrentState(int state) {
    }
}
