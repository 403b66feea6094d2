// Stand-in for the vendor DLNA SDK's device settings (upnp.dlna.device.config), which no registry
// serves: what a device keeps on its description element: ports, lease, description path and
// file, location, the last SSDP message, its servers and advertiser.
package upnp.dlna.device.config;

import com.iqiyi.android.dlna.sdk.dlnahttpserver.QiyiHttpServerList;

import org.cybergarage.http.HTTPServerList;
import org.cybergarage.upnp.ssdp.SSDPSearchSocketList;

import java.io.File;
import java.net.InetAddress;

import upnp.dlna.device.advertise.Advertiser;
import upnp.dlna.device.ssdp.SsdpMessage;
import upnp.dlna.xml.XmlNode;

public class DeviceConfig {
    private XmlNode node;
    private Advertiser advertiser;
    private File descriptionFile;
    private String descriptionUri;
    private String location = "";
    private String baseUrl;
    private SsdpMessage ssdpMessage;
    private int leaseTime;
    private int basePort = dlna.device.DlnaDevice.DEFAULT_PORT;
    private int privatePort;
    private int serverPort;
    private int ssdpPort;
    private int ttl;
    private final HTTPServerList httpServerList = new HTTPServerList();
    private final QiyiHttpServerList privateServerList = new QiyiHttpServerList();
    private final SSDPSearchSocketList ssdpSearchSocketList = new SSDPSearchSocketList();

    public void setNode(XmlNode node) {
        this.node = node;
    }

    public Advertiser getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(Advertiser advertiser) {
        this.advertiser = advertiser;
    }

    /** No fixed addresses: the device answers on every address of this machine. */
    public InetAddress[] getBindAddresses() {
        return null;
    }

    public File getDescriptionFile() {
        return descriptionFile;
    }

    public void setDescriptionFile(File file) {
        descriptionFile = file;
    }

    public String getDescriptionUri() {
        return descriptionUri;
    }

    public void setDescriptionUri(String uri) {
        descriptionUri = uri;
    }

    /** Where the device's description was read from (a found device). */
    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setBaseUrl(String url) {
        baseUrl = url;
    }

    public SsdpMessage getSsdpMessage() {
        return ssdpMessage;
    }

    public void setSsdpMessage(SsdpMessage message) {
        ssdpMessage = message;
    }

    public int getLeaseTime() {
        return leaseTime;
    }

    public int getLeaseSeconds() {
        return leaseTime;
    }

    public void setLeaseTime(int seconds) {
        leaseTime = seconds;
    }

    public int getCacheSeconds() {
        return 1800;
    }

    /** How many SSDP requesters a device answers again at each advertisement. */
    public int getMaxCount() {
        return 3;
    }

    public int getBasePort() {
        return basePort;
    }

    public void setBasePort(int port) {
        basePort = port;
    }

    public void setPort(int port) {
        basePort = port;
    }

    public int getPrivatePort() {
        return privatePort;
    }

    public void setPrivatePort(int port) {
        privatePort = port;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int port) {
        serverPort = port;
    }

    public void setSsdpPort(int port) {
        ssdpPort = port;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public HTTPServerList getHttpServerList() {
        return httpServerList;
    }

    public QiyiHttpServerList getPrivateServerList() {
        return privateServerList;
    }

    public SSDPSearchSocketList getSsdpSearchSocketList() {
        return ssdpSearchSocketList;
    }
}
