/*
 * Holds the vivo app id; the tests assign the field directly.
 */
package com.misaza.sdk;

public class GameValue {
    public String vivoAppid;

    public String getVivoAppid() {
        return vivoAppid;
    }
}
