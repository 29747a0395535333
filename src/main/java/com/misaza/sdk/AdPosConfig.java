/*
 * Describes an ad position by name, with its item configs and a free-form extra string that is
 * parsed as JSON on demand.
 */
package com.misaza.sdk;

import org.json.JSONObject;

import java.util.ArrayList;

public class AdPosConfig {
    public String name;
    public String extraAdName;
    public String extra;
    public ArrayList<AdItemConfig> items = new ArrayList<AdItemConfig>();

    public JSONObject getExtraJson() {
        try {
            // Parses extra again on every call; a null extra and malformed JSON both give null
            // instead of throwing.
            return extra == null ? null : new JSONObject(extra);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getExtraBoolean(String key, boolean def) {
        JSONObject json = getExtraJson();
        // Returns def when extra is absent or unparsable, or when the key is missing or not
        // convertible to a boolean.
        return json != null ? json.optBoolean(key, def) : def;
    }
}
