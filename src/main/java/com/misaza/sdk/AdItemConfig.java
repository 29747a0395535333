/*
 * Holds one ad item's settings; adType selects the ShowAdTask branch.
 */
package com.misaza.sdk;

public class AdItemConfig {
    public String adType;
    public int position;
    public int retryDelay;
}
