/*
 * A vivo feed-banner ad that adds no members of its own to NativeExpressAd.
 */
package com.misaza.platIml.vivo;

import com.misaza.platIml.NativeExpressAd;

public class FeedBannerAd extends NativeExpressAd {
}
