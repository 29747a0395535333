/*
 * Holds an ad's content and overlay frame layouts and detaches both from their parent views on
 * request.
 */
package com.misaza.platIml;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FeedInterstitialContainerAd extends BaseAd {
    public FrameLayout container = null;
    public FrameLayout overlayContainer = null;
    public void removeViews() {
        // A container with no parent is left untouched and keeps its reference.
        if (container != null && container.getParent() != null) {
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);

            container = null;
        }
        // Unlike the content container, the overlay keeps its children when detached.
        if (overlayContainer != null && overlayContainer.getParent() != null) {
            ((ViewGroup) overlayContainer.getParent()).removeView(overlayContainer);

            overlayContainer = null;
        }
    }
}
