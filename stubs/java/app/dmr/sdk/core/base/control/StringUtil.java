// Stand-in for the vendor DLNA SDK's string helper (repackaged as app.dmr.sdk), which no
// registry serves: only the member the SDK's enums call.
package app.dmr.sdk.core.base.control;

public class StringUtil {
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
