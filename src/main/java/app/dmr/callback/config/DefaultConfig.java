/*
 * The constructor calls the retry-count, host and path setters with zero and empty values; each
 * setter body is empty, so the calls store nothing.
 */
package app.dmr.callback.config;

public class DefaultConfig {

	public DefaultConfig() {
        this.setRetryCount(0);
		this.setHost("");
		this.setPath("");
	}
	
	public void setRetryCount(int i) {
	}

    public void setPath(String path) {
    }

    public void setHost(String host) {
    }

	
}
