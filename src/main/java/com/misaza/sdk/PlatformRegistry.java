/*
 * Finds platform data by key; an unknown key gives null.
 */
package com.misaza.sdk;

import java.util.HashMap;

public class PlatformRegistry {
    public HashMap<String, PlatformInfo> platforms = new HashMap<String, PlatformInfo>();

    public PlatformInfo getPlatform(String key) {
        return platforms.get(key);
    }
}
