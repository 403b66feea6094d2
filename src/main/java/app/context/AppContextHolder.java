/*
 * Static application Context holder; it stays null until some code assigns it.
 */
package app.context;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;
}
