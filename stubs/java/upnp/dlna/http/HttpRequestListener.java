// Stand-in for the vendor DLNA SDK's HTTP server callback (upnp.dlna.http), which no registry serves.
package upnp.dlna.http;

public interface HttpRequestListener {
    void onRequest(HttpExchange request);
}
