/*
 * Holds one generated integer string resource id constant in a class that cannot be instantiated.
 */
package com.dortaza.rxbus;

public final class R$string {
    public static final int app_name = 2131820641;

    private R$string() {
    }
}
