// Stand-in for the vendor DLNA SDK's error response (upnp.dlna.error), which no registry serves.
package upnp.dlna.error;

import upnp.dlna.http.HttpResponse;

public class ErrorResponse extends HttpResponse {
    public ErrorResponse() {
        setConnection("close");
    }
}
