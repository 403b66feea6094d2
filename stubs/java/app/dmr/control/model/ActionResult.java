// Stand-in for the vendor DLNA SDK's DMR control result (app.dmr.control.model), which no registry
// serves: success, a value and a description.
package app.dmr.control.model;

import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.RESULT_DESCRIPTION;

public class ActionResult {
    private final boolean success;
    private final String value;
    private final RESULT_DESCRIPTION description;

    public ActionResult(boolean success, String value, RESULT_DESCRIPTION description) {
        this.success = success;
        this.value = value;
        this.description = description;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getValue() {
        return value;
    }

    public RESULT_DESCRIPTION getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "{\"Result\":" + success + ",\"Value\":" + org.json.JSONObject.quote(value) + ",\"Description\":\"" + description + "\"}";
    }
}
