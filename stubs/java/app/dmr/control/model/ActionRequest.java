// Stand-in for the vendor DLNA SDK's DMR control request (app.dmr.control.model), which no
// registry serves: an action and its argument values.
package app.dmr.control.model;

import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION;
import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.ACTION_ARGUMENT;

import java.util.Hashtable;

public class ActionRequest {
    private final ACTION action;
    private final Hashtable<ACTION_ARGUMENT, String> arguments;

    public ActionRequest(ACTION action, Hashtable<ACTION_ARGUMENT, String> arguments) {
        this.action = action;
        this.arguments = arguments;
    }

    public ACTION getAction() {
        return action;
    }

    public Hashtable<ACTION_ARGUMENT, String> getArguments() {
        return arguments;
    }
}
