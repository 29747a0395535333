/*
 * Timer task that, when it fires, posts a ShowAdTask for its item to the UI thread, ignoring the
 * reported states.
 */
package com.misaza.sdk;

import java.util.TimerTask;

public class AdRetryTask extends TimerTask {
    public AdItem item;

    public AdRetryTask(AdItem item) {
        this.item = item;
    }

    @Override
    public void run() {
        AdsCore.runOnUiThread(new ShowAdTask(item, new EmptyAdsListener()));
    }
}
