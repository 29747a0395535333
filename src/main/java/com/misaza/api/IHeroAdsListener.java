/*
 * Callback through which ad code reports an integer state to its caller.
 */
package com.misaza.api;

public interface IHeroAdsListener {
    void onAdsCurrentState(int state);
}
