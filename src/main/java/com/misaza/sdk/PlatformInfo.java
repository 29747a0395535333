/*
 * A platform's name plus named string parameters, such as position ids per ad type.
 */
package com.misaza.sdk;

import java.util.HashMap;

public class PlatformInfo {
    public String name;
    public HashMap<String, String> params = new HashMap<String, String>();
}
