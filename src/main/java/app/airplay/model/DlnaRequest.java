/*
 * Plain data holder for a DLNA message. It has four top-level fields and a nested RequestAuth
 * value, each filled through its setter or by writing the public field directly.
 */
package app.airplay.model;

/**
 * The JSON message pushed to a DLNA renderer, and its answer: {type, command, version, value}.
 */
public class DlnaRequest {
    public String type;
    public String command;
    public String version;
    /**
     * The nested payload; it stays null until setValue is called or the field is written directly.
     */
    public RequestAuth value;

    public void setType(String type) {
        this.type = type;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setValue(RequestAuth value) {
        this.value = value;
    }

    public RequestAuth getValue() {
        return value;
    }

    /**
     * The message's payload. Only success has a getter, and success has no setter, so it stays
     * false unless the field is written directly.
     */
    public static class RequestAuth {
        public String code;
        public String title;
        public String appId;
        public String appName;
        public String type;
        public boolean success;

        public void setCode(String code) {
            this.code = code;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
