/*
 * Adds a frame container to the base controller, retries a failed hand-back after the item's
 * configured delay, and detaches the container only while it has a parent.
 */
package com.misaza.platIml;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ContainerAd extends BaseAd {
    public FrameLayout container = null;

    @Override
    public boolean tryShow() {
        boolean result = super.tryShow();
        if (!result) {
            scheduleRetry();
        }
        return result;
    }

    /**
     * A container that was never attached is left in place and keeps its reference.
     */
    public void removeContainer() {
        if (container != null && container.getParent() != null) {
            container.removeAllViews();
            ((ViewGroup) container.getParent()).removeView(container);
            container = null;
        }
    }
}
