/*
 * Runs a UPnP/DLNA media renderer whose identity and services live in an XML description tree,
 * with a DeviceConfig attached to the device node for ports, sockets and SSDP state. start() first
 * shuts down, then loads or creates a persisted UUID and fills empty description fields. It then
 * opens the HTTP server, and optionally the private server and stream handler, then the SSDP
 * search sockets. Last it sends alive notifications and launches a background Advertiser;
 * shutdown() undoes these steps and can send byebye first. HTTP requests enter through onRequest
 * and SSDP searches through handleSsdpMessage; lookups recurse depth-first through embedded
 * deviceList nodes.
 */
package dlna.device;

import android.text.TextUtils;

import app.dmr.sdk.dlna.core.Defaults;
import app.dmr.callback.BooleanListener;
import app.dmr.callback.ByteListener;
import app.dmr.sdk.dlna.core.stream.StreamHandler;
import app.dmr.sdk.keeper.data.store.DmrInfoStore;

import com.iqiyi.android.dlna.sdk.dlnahttpserver.QiyiHttpServerList;
import com.iqiyi.android.sdk.dlna.keeper.DmrInfor;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import upnp.dlna.device.action.ActionFault;
import upnp.dlna.device.action.ActionRequest;
import upnp.dlna.device.action.ActionRequestBase;
import upnp.dlna.device.action.ActionResponse;
import upnp.dlna.device.action.EventRequest;
import upnp.dlna.device.advertise.Advertiser;
import upnp.dlna.device.advertise.SsdpListener;
import upnp.dlna.device.advertise.SsdpTargets;
import upnp.dlna.device.config.DeviceConfig;
import upnp.dlna.device.ssdp.IoUtil;
import upnp.dlna.device.ssdp.SsdpMessage;
import upnp.dlna.device.ssdp.SsdpNotifyMessage;
import upnp.dlna.device.ssdp.SsdpResponsePacket;
import upnp.dlna.device.ssdp.SsdpSocket;
import upnp.dlna.device.subscription.SidGenerator;
import upnp.dlna.device.subscription.Subscription;
import upnp.dlna.device.subscription.SubscriptionRequest;
import upnp.dlna.device.subscription.SubscriptionResponse;

import upnp.dlna.error.ErrorResponse;
import upnp.dlna.http.HttpExchange;
import upnp.dlna.http.HttpRequestListener;
import upnp.dlna.http.HttpResponse;
import upnp.dlna.http.UrlUtil;
import upnp.dlna.net.NetworkUtil;
import upnp.dlna.util.Checksum;
import upnp.dlna.util.ContentUtil;
import upnp.dlna.util.DeviceLog;
import upnp.dlna.util.ThreadUtil;
import upnp.dlna.util.Worker;

import org.cybergarage.http.HTTPServerList;
import org.cybergarage.upnp.ArgumentList;
import org.cybergarage.upnp.DeviceList;
import org.cybergarage.upnp.IconList;
import org.cybergarage.upnp.ServiceList;
import org.cybergarage.upnp.device.InvalidDescriptionException;
import org.cybergarage.upnp.ssdp.SSDPSearchSocketList;
import org.cybergarage.xml.ParserException;

import upnp.dlna.xml.XmlNode;

/**
 * Implements both listener interfaces so the HTTP server lists, the private server list and the
 * SSDP search socket list can all call back into the same instance.
 */
public class DlnaDevice implements HttpRequestListener, SsdpListener {

	/**
	 * Response bytes keyed by request URI, plus one "icon" entry, filled lazily by
	 * handleGetRequest. No code in this class removes entries, so a URI keeps its first bytes even
	 * if the tree changes later.
	 */
	public Map<String, byte[]> descriptionCache = Collections.synchronizedMap(new HashMap<String, byte[]>());

	public final static String ELEM_NAME = "device";

	/**
	 * CACHE_SECONDS is the lease sent in search responses and notify replies; LEASE_SECONDS is
	 * sent in alive notifications and is the lease init() stores in the config.
	 */
	public final static int CACHE_SECONDS = 1800;
	public final static int LEASE_SECONDS = 30;
	public int configId = Defaults.CONFIG_ID;
	/**
	 * configId, multicastTtl and ssdpVersion are copied into every alive notification and every
	 * full search response.
	 */
	public int multicastTtl = 3;
	public int ssdpVersion = Defaults.SSDP_VERSION;

	/**
	 * Description URI set by initDescription and init; request URIs must equal it exactly to get
	 * the root description.
	 */
	public final static String DEFAULT_PATH = "/description.xml";
	/**
	 * Starting HTTP port set by init; start() moves away from it whenever the server list cannot
	 * open it.
	 */
	public final static int DEFAULT_PORT = 4004;

	/**
	 * Image file read once, on the first icon request that misses every other lookup, and then
	 * cached under the key "icon".
	 */
	public String iconPath;
	/**
	 * Holds the UUID without the "uuid:" prefix; getUuid trusts it only when it is longer than 16
	 * characters.
	 */
	public String uuid;
	public XmlNode deviceXml;
	public XmlNode rootXml;
	public XmlNode specVersionNode;
	/**
	 * Only takes effect together with an INMPR03 node, when getRepeatCount raises the send count
	 * from 1 to 5.
	 */
	public boolean repeatAdvertise;

	/**
	 * Gates the private server list, the stream handler, and the private and server port fields in
	 * SSDP messages.
	 */
	public boolean privateServerEnabled = false;

	public String getDescriptionXml() {
		return descriptionXml;
	}

	public void setDescriptionXml(String x) {
		this.descriptionXml = x;
	}

	/**
	 * Serialized description. buildDescription rebuilds it when it is empty or lacks
	 * "PrivateServer"; getDescriptionData builds it only while it is still the initial empty
	 * value.
	 */
	public String descriptionXml = "";

	/**
	 * Wraps existing nodes without copying them. rootNode may be null for embedded devices, in
	 * which case getRootNode falls back to the device node's parent.
	 */
	public DlnaDevice(XmlNode rootNode, XmlNode devNode) {
		this.rootXml = rootNode;
		this.deviceXml = devNode;
		setRepeatAdvertise(true);
	}

	/**
	 * The explicit root wins; otherwise the parent of the device node is used, and null is
	 * returned when neither node exists.
	 */
	public XmlNode getRootNode() {
		XmlNode node = rootXml;

		if (node != null)
			return node;

		XmlNode devNode = deviceXml;

		if (devNode == null)
			return null;

		return devNode.getParent();
	}

	public XmlNode getDeviceNode() {
		return deviceXml;
	}

	/**
	 * Builds a fresh tree in this order: root with the UPnP and DLNA namespaces, specVersion with
	 * major and minor, then an empty device element. setUrlBase depends on this order, because it
	 * inserts URLBase at index 1, directly after specVersion.
	 */
	public void initDescription(int major, int minor) {
		rootXml = new XmlNode("root");
		rootXml.setNamespace("urn:schemas-upnp-org:device-1-0");
		rootXml.addNamespace("dlna", "urn:schemas-dlna-org:device-1-0");
		specVersionNode = new XmlNode("specVersion");
		XmlNode majorNode = new XmlNode("major");
		majorNode.setIntValue(major);
		specVersionNode.addNode(majorNode);
		XmlNode minorNode = new XmlNode("minor");
		minorNode.setIntValue(minor);
		specVersionNode.addNode(minorNode);
		rootXml.addNode(specVersionNode);
		deviceXml = new XmlNode(ELEM_NAME);
		rootXml.addNode(deviceXml);
		setRepeatAdvertise(true);
		setDescriptionPath(DEFAULT_PATH);
	}

	/**
	 * rootXml is assigned before the null check, so a failed parse leaves this instance with no
	 * root. Parser errors are rethrown as InvalidDescriptionException. After init the description
	 * file reference is cleared.
	 */
	public boolean loadDescription(String path) throws InvalidDescriptionException {
		try {
			XmlNode root = Upnp.getParser().parse(path);
			rootXml = root;
			if (root == null)
				throw new InvalidDescriptionException("Couldn't find a root node");
			deviceXml = root.getNode(ELEM_NAME);
			if (deviceXml == null)
				throw new InvalidDescriptionException("Couldn't find a root device node");
		} catch (ParserException e) {
			throw new InvalidDescriptionException(e);
		}
		if (init() == false)
			return false;
		setDescriptionFile(null);
		return true;
	}

	/**
	 * Resets the description path, lease and port to their defaults and assigns a UDN only when
	 * none exists. setLeaseTime also re-advertises if an advertiser is already running.
	 */
	public final boolean init() {
		setDescriptionPath(DEFAULT_PATH);
		setLeaseTime(LEASE_SECONDS);
		setPort(DEFAULT_PORT);
		if (hasUdn() == false)
			regenerateUdn();
		return true;
	}

	/**
	 * Writes only the fields that are empty, so values read by loadDescription survive. The UDN
	 * fallback comes from getUuid.
	 */
	public void fillDefaults() {
		if (TextUtils.isEmpty(getUdn()))
			setUdn(getUuid());
		if (TextUtils.isEmpty(getFriendlyName()))
			setFriendlyName("VIDEOBOX_TV");
		if (TextUtils.isEmpty(getManufacturer()))
			setManufacturer("videobox");
		if (TextUtils.isEmpty(getManufacturerUrl()))
			setManufacturerUrl("http://www.videobox.example");
		if (TextUtils.isEmpty(getModelName()))
			setModelName("VIDEOBOX AV Media Renderer Device");
		if (TextUtils.isEmpty(getModelNumber()))
			setModelNumber("1234");
		if (TextUtils.isEmpty(getModelUrl()))
			setModelUrl("http://www.videobox.example");
		if (TextUtils.isEmpty(getPackageName()))
			setPackageName("");
	}

	/**
	 * Returns the UDN text as stored, including any "uuid:" prefix, or "" when there is no device
	 * node.
	 */
	public String getUdn() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null)
			return "";
		return devNode.getNodeValue("UDN");
	}

	public boolean hasUdn() {
		String udn = getUdn();
		return !TextUtils.isEmpty(udn);
	}

	public final void regenerateUdn() {
		setUdn("uuid:" + getUuid());
	}

	/**
	 * Uses the cached UUID first. Otherwise it strips the five-character "uuid:" prefix from the
	 * UDN and caches the result: "uuid:abc" gives "abc". A UDN without the prefix is returned
	 * unchanged and is not cached.
	 */
	public String getUuid() {
		String current = this.uuid;
		if (current != null && current.length() > 16) {
			return this.uuid;
		}
		String udn = deviceXml.getNodeValue("UDN");
		if (!udn.startsWith("uuid:")) {
			return udn;
		}
		String stripped = udn.substring(5, udn.length());
		setUuid(stripped);
		return stripped;
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * The config is stored as user data on the device node, so every wrapper of the same node
	 * shares it. This matters because getEmbeddedDevices and getRootDevice create new wrappers on
	 * each call. A device node is required.
	 */
	public final DeviceConfig getConfig() {
		XmlNode node = getDeviceNode();
		DeviceConfig config = (DeviceConfig) node.getUserData();
		if (config == null) {
			config = new DeviceConfig();
			node.setUserData(config);
			config.setNode(node);
		}
		return config;
	}

	public final Advertiser getAdvertiser() {
		return getConfig().getAdvertiser();
	}

	public final void setAdvertiser(Advertiser advertiser) {
		getConfig().setAdvertiser(advertiser);
	}

	/**
	 * Depth-first search: each child is tested, then its whole subtree, before the next sibling is
	 * tried. Returns null when nothing matches.
	 */
	public DlnaDevice findDevice(String type) {
		DeviceList devices = getEmbeddedDevices();
		int quantity = devices.size();
		for (int i = 0; i < quantity; i++) {
			DlnaDevice inner = devices.getDevice(i);
			if (inner.matchesIdentity(type)) {
				return inner;
			}
			inner = inner.findDevice(type);
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	/**
	 * Same depth-first order as findDevice, but it matches on the exact description path held in
	 * each embedded device's config.
	 */
	public DlnaDevice findDeviceByPath(String path) {
		DeviceList devices = getEmbeddedDevices();
		int quantity = devices.size();
		for (int i = 0; i < quantity; i++) {
			DlnaDevice inner = devices.getDevice(i);
			if (inner.matchesDescriptionPath(path)) {
				return inner;
			}
			inner = inner.findDeviceByPath(path);
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	/**
	 * Empty names never match. Otherwise a name matches when it ends with the UDN, equals the
	 * friendly name, or ends with the device type, checked in that order.
	 */
	public boolean matchesIdentity(String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		if (name.endsWith(getUdn())) {
			return true;
		}
		if (name.equals(getFriendlyName())) {
			return true;
		}
		if (name.endsWith(getDeviceType())) {
			return true;
		}
		return false;
	}

	/**
	 * Both paths must be non-null and equal; a null on either side counts as no match.
	 */
	public final boolean matchesDescriptionPath(String path) {
		String descPath = descriptionPath();
		if (path != null && descPath != null) {
			return descPath.equals(path);
		}
		return false;
	}

	public String getDeviceType() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("deviceType");
		}
	}

	/**
	 * Checks this device's own services before descending into embedded devices. The first match
	 * in that order wins, so a duplicate service ID deeper in the tree is never returned.
	 */
	public DlnaService findService(String type) {
		ServiceList services = getServiceList();
		int quantity = services.size();
		for (int i = 0; i < quantity; i++) {
			DlnaService service = services.getService(i);
			if (service.matchesServiceId(type)) {
				return service;
			}
		}
		DeviceList devices = getEmbeddedDevices();
		int q = devices.size();
		for (int i = 0; i < q; i++) {
			DlnaDevice device = devices.getDevice(i);
			DlnaService service = device.findService(type);
			if (service != null) {
				return service;
			}
		}
		return null;
	}

	/**
	 * Same search order as findService, matched on the service's control path. dispatchRequest
	 * uses it to route SOAP POSTs.
	 */
	public DlnaService findServiceByPath(String type) {
		ServiceList services = getServiceList();
		int quantity = services.size();
		for (int i = 0; i < quantity; i++) {
			DlnaService service = services.getService(i);
			if (service.matchesPath(type)) {
				return service;
			}
		}
		DeviceList devices = getEmbeddedDevices();
		int q = devices.size();
		for (int i = 0; i < q; i++) {
			DlnaDevice device = devices.getDevice(i);
			DlnaService service = device.findServiceByPath(type);
			if (service != null) {
				return service;
			}
		}
		return null;
	}

	/**
	 * Same search order, matched on the event subscription URL. handleSubscription uses it for
	 * SUBSCRIBE and UNSUBSCRIBE.
	 */
	public DlnaService findServiceByEventUrl(String type) {
		ServiceList services = getServiceList();
		int quantity = services.size();
		for (int i = 0; i < quantity; i++) {
			DlnaService service = services.getService(i);
			if (service.matchesEventUrl(type)) {
				return service;
			}
		}
		DeviceList devices = getEmbeddedDevices();
		int q = devices.size();
		for (int i = 0; i < q; i++) {
			DlnaDevice devNode = devices.getDevice(i);
			DlnaService sNode = devNode.findServiceByEventUrl(type);
			if (sNode != null) {
				return sNode;
			}
		}
		return null;
	}

	/**
	 * Same search order, matched on the service description URL. handleGetRequest uses it after
	 * the device description lookups fail.
	 */
	public DlnaService findServiceByDescriptionUrl(String type) {
		ServiceList services = getServiceList();
		int quantity = services.size();
		for (int i = 0; i < quantity; i++) {
			DlnaService service = services.getService(i);
			if (service.matchesDescriptionUrl(type)) {
				return service;
			}
		}
		DeviceList devices = getEmbeddedDevices();
		int q = devices.size();
		for (int i = 0; i < q; i++) {
			DlnaDevice device = devices.getDevice(i);
			DlnaService service = device.findServiceByDescriptionUrl(type);
			if (service != null) {
				return service;
			}
		}
		return null;
	}

	/**
	 * Passing a null service name searches the actions of every service.
	 */
	public ActionRef findAction(String actionName) {
		return findActionByName(null, actionName);
	}

	/**
	 * When both names are null the result is null. A non-null serviceName skips any service whose
	 * ID differs. Own services are searched before embedded devices, and the first action found
	 * wins.
	 */
	public ActionRef findActionByName(String serviceName, String actionName) {
		if (serviceName == null && actionName == null) {
			return null;
		}
		ServiceList services = getServiceList();
		int quantity = services.size();
		for (int i = 0; i < quantity; i++) {
			DlnaService service = services.getService(i);
			if (serviceName != null && !service.getServiceId().equals(serviceName)) {
				continue;
			}
			ActionRef returnAction = service.findActionByName(actionName);
			if (returnAction != null) {
				return returnAction;
			}
		}
		DeviceList devices = getEmbeddedDevices();
		int q = devices.size();
		for (int i = 0; i < q; i++) {
			DlnaDevice device = devices.getDevice(i);
			ActionRef action = device.findActionByName(serviceName, actionName);
			if (action != null) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Sleeps 100 ms; advertiseAll and advertiseOn each call it so that bursts of alive packets are
	 * spaced out.
	 */
	public static final void pause() {
		ThreadUtil.sleep(100);
	}

	/**
	 * Uses the configured bind addresses if there are any, otherwise every interface address, and
	 * skips empty and loopback entries. Example: two interfaces with a repeat count of 5 give ten
	 * advertiseOn calls, which take at least 1.1 s of pauses. It is synchronized with byebyeAll,
	 * so the two never interleave.
	 */
	public synchronized void advertiseAll() {
		pause();
		InetAddress[] iAddrList = null;
		iAddrList = getConfig().getBindAddresses();
		String[] addressList;
		if (iAddrList != null) {
			addressList = new String[iAddrList.length];
			for (int i = 0; i < iAddrList.length; i++) {
				addressList[i] = iAddrList[i].getHostAddress();
			}
		} else {
			int size = NetworkUtil.getInterfaceCount();
			addressList = new String[size];
			for (int i = 0; i < addressList.length; i++) {
				addressList[i] = NetworkUtil.getInterfaceAddress(i);
			}
		}
		for (int i = 0; i < addressList.length; i++) {
			String addrBun = addressList[i];
			if (addrBun == null || addrBun.length() == 0) {
				continue;
			}
			if (NetworkUtil.isLoopback(addrBun)) {
				continue;
			}
			int repeatCount = getRepeatCount();
			for (int j = 0; j < repeatCount; j++) {
				advertiseOn(addrBun);
			}
		}
	}

	/**
	 * Sends one ssdp:alive NOTIFY whose location points at this address, but only when this is the
	 * root device. After the socket is closed it replays each remembered search request through
	 * propagateMessage, so recent searchers get fresh unicast answers too.
	 */
	public void advertiseOn(String addrBun) {
		pause();
		String rootDeviceUrl = buildAbsoluteUrl(addrBun);
		SsdpSocket sock = new SsdpSocket(addrBun);
		sock.open();

		SsdpNotifyMessage mansearch = new SsdpNotifyMessage();
		mansearch.setUserAgent(Upnp.getUserAgent());
		mansearch.setLocation(rootDeviceUrl);
		mansearch.setNts("ssdp:alive");
		mansearch.setLeaseTime(LEASE_SECONDS);
		mansearch.setFriendlyName(getFriendlyName());
		mansearch.setServer(getServerHeader());
		mansearch.setSecure(false);
		mansearch.setConfigId(configId);
		mansearch.setMulticastTtl(multicastTtl);
		mansearch.setSsdpVersion(ssdpVersion);
		if (isPrivateServerEnabled()) {
			mansearch.setPrivatePort(getPrivatePort());
			mansearch.setServerPort(getServerPort());
		}
		// Embedded devices build no alive packet here; only the root announces itself.
		if (isRootDevice()) {
			String notificationType = getRootNtOrUdn();
			String usn = getUsnForRoot();
			mansearch.setNt(notificationType);
			mansearch.setUsn(usn);
			sock.send(mansearch, null, -1);
		}
		sock.release();
		sock.disconnect();
		if (recentMessages.size() > 0) {
			Iterator<SsdpMessage> it = recentMessages.iterator();
			while (it.hasNext()) {
				SsdpMessage msg = it.next();
				propagateMessage(msg);
			}
		}
	}

	/**
	 * Unlike advertiseAll, this does not skip loopback addresses and does not pause between sends.
	 */
	public synchronized void byebyeAll() {
		InetAddress[] iAddrList = null;
		iAddrList = getConfig().getBindAddresses();
		String[] addressList;
		if (iAddrList != null) {
			addressList = new String[iAddrList.length];
			for (int i = 0; i < iAddrList.length; i++) {
				addressList[i] = iAddrList[i].getHostAddress();
			}
		} else {
			int size = NetworkUtil.getInterfaceCount();
			addressList = new String[size];
			for (int i = 0; i < addressList.length; i++) {
				addressList[i] = NetworkUtil.getInterfaceAddress(i);
			}
		}
		for (int i = 0; i < addressList.length; i++) {
			String addrBun = addressList[i];
			if (addrBun == null || addrBun.length() <= 0) {
				continue;
			}
			int repeatCount = getRepeatCount();
			for (int j = 0; j < repeatCount; j++) {
				byebyeOn(addrBun);
			}
		}
	}

	/**
	 * The byebye NOTIFY carries only NTS, NT and USN, and is sent only by the root device.
	 */
	public void byebyeOn(String addrBun) {
		DeviceLog.log("byebye:" + addrBun);
		SsdpSocket sock = new SsdpSocket(addrBun);
		sock.open();
		SsdpNotifyMessage mansearch = new SsdpNotifyMessage();
		mansearch.setNts("ssdp:byebye");
		if (isRootDevice()) {
			String notificationType = getRootNtOrUdn();
			String usn = getUsnForRoot();
			mansearch.setNt(notificationType);
			mansearch.setUsn(usn);
			sock.send(mansearch, null, -1);
		}
		sock.release();
		sock.disconnect();
	}

	public boolean stop() {
		return shutdown(true);
	}

	/**
	 * The advertiser is stopped first so it cannot send alive after the byebye. Then come the
	 * HTTP, private server and stream handler teardowns, then the SSDP sockets. Clearing the base
	 * URL last makes later description requests rebuild it. Always returns true.
	 */
	public final boolean shutdown(boolean doLeave) {
		Worker advertiser = getAdvertiser();
		if (advertiser != null) {
			advertiser.stop();
			setAdvertiser(null);
		}
		if (doLeave) {
			byebyeAll();
		}
		HTTPServerList httpServerList = getHttpServerList();
		httpServerList.stop();
		httpServerList.close();
		httpServerList.clear();
		if (isPrivateServerEnabled()) {
			QiyiHttpServerList privateServerList = getPrivateServerList();
			privateServerList.stop();
			privateServerList.close();
			privateServerList.clear();
		}
		if (isPrivateServerEnabled()) {
			if (streamHandler != null) {
				streamHandler.removeListener(connectListener);
				streamHandler.stop();
				streamHandler.release();
				streamHandler = null;
			}
		}
		SSDPSearchSocketList ssdpSearchSocketlist = getSsdpSocketList();
		ssdpSearchSocketlist.stop();
		ssdpSearchSocketlist.close();
		ssdpSearchSocketlist.clear();
		if (getConfig() != null) {
			getConfig().setBaseUrl(null);
		}
		return true;
	}

	/**
	 * Calls shutdown(false) first so a repeated start does not leave old sockets open and does not
	 * send byebye. The UUID is stored per package name, so the same package keeps the same UDN
	 * across runs.
	 */
	public boolean start() {
		shutdown(false);
		DeviceLog.log("++++device.start getPackageName = " + getPackageName());
		DmrInfor infor = DmrInfoStore.getInstance().load(getPackageName());
		if (infor == null || TextUtils.isEmpty(infor.getUuid())) {
			String temp = Upnp.newUuid();
			setUuid(temp);
			infor = new DmrInfor();
			infor.setUuid(temp);
			DmrInfoStore.getInstance().save(infor, getPackageName());
		} else {
			setUuid(infor.getUuid());
		}
		// setUdn adds the "uuid:" prefix here, so the stored UDN is "uuid:<uuid>".
		setUdn(getUuid());
		fillDefaults();
		int port = getBasePort();
		HTTPServerList httpServerList = getHttpServerList();
		// Each failed open asks the config for port + 10 and then re-reads the base port. After
		// the 101st failure it returns false without calling shutdown.
		int leftCount = 100;
		int httpTries = 0;
		while (httpServerList.open(port) == false) {
			if (leftCount < ++httpTries) {
				return false;
			}
			setPort(port + 10);
			port = getBasePort();
		}
		httpServerList.addRequestListener(this);
		httpServerList.start();
		String xml = buildDescription();
		// The server header is a checksum of the description XML, so it changes whenever the
		// served description text changes.
		setServerHeader(Checksum.compute(xml.getBytes(), xml.length()));
		// Private ports advance by 1 per failed open. After the 101st failure everything started
		// so far is shut down.
		if (isPrivateServerEnabled()) {
			QiyiHttpServerList privateServerList = getPrivateServerList();
			int privatePort = getPrivatePort();
			int iter = 100;
			int privateTries = 0;
			while (privateServerList.open(privatePort) == false) {
				if (iter < ++privateTries) {
					shutdown(false);
					return false;
				}
				setPrivatePort(++privatePort);
				privatePort = getPrivatePort();
			}
			privateServerList.addRequestListener(this);
			privateServerList.addControlPointConnectListener(connectListener);
			privateServerList.start();
		}
		// The stream port starts at the private port + 1 and carries over between addresses, so a
		// port bumped for one interface is the starting point for the next. attach, addListener
		// and start run once for each non-loopback address bound.
		if (isPrivateServerEnabled()) {
			if (streamHandler == null) {
				streamHandler = new StreamHandler();
				setNewPort(getPrivatePort() + 1);
				int streamPort = getServerPort();
				int size = NetworkUtil.getInterfaceCount();
				String[] addresses = new String[size];
				for (int i = 0; i < size; i++) {
					addresses[i] = NetworkUtil.getInterfaceAddress(i);
				}
				for (int i = 0; i < size; i++) {
					if (NetworkUtil.isLoopback(addresses[i])) {
						continue;
					}
					int innerCount = 100;
					int bindTries = 0;
					while (streamHandler.bind(addresses[i], streamPort) == false) {
						if (innerCount < ++bindTries) {
							shutdown(false);
							return false;
						}
						setNewPort(++streamPort);
						streamPort = getServerPort();
					}
					streamHandler.attach(this);
					streamHandler.addListener(connectListener);
					streamHandler.start();
				}
			}
		}
		// Without the SSDP search sockets the device cannot answer searches, so start gives up and
		// shuts everything down.
		SSDPSearchSocketList ssdpSearchSocketlist = getSsdpSocketList();
		if (ssdpSearchSocketlist.open() == false) {
			DeviceLog.log("ssdpSearchSocketlist is not opening");
			shutdown(false);
			return false;
		}
		ssdpSearchSocketlist.addSearchListener(this);
		ssdpSearchSocketlist.start();
		// Sends one round of alive immediately, then hands periodic re-announcement to the
		// Advertiser worker thread.
		advertiseAll();
		Advertiser advertiser = new Advertiser(this);
		setAdvertiser(advertiser);
		advertiser.launch("Advertiser");
		return true;
	}

	/**
	 * Returns the cached XML when it is non-empty and contains "PrivateServer". Otherwise it
	 * re-applies the namespaces, serializes the tree with an XML declaration and caches the
	 * result. A description without that text is therefore rebuilt on every call.
	 */
	public synchronized String buildDescription() {
		String content = getDescriptionXml();
		if (TextUtils.isEmpty(content) ||
				!content.contains("PrivateServer")) {
			XmlNode root = getRootNode();
			if (root == null) {
				return "";
			}

			root.setNamespace("urn:schemas-upnp-org:device-1-0");
			root.addNamespace("dlna", "urn:schemas-dlna-org:device-1-0");

			String xml = new String();
			xml += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
			xml += "\n";
			xml += root.toString();
			setDescriptionXml(xml);
		}
		return getDescriptionXml();
	}

	/**
	 * Builds the base URL from the given address and the base port with an empty path; setUrlBase
	 * ignores it on non-root devices.
	 */
	public final void updateUrlBase(String availableAddr) {
		String baseUrl = NetworkUtil.buildUrl(availableAddr, getBasePort(), "");
		setUrlBase(baseUrl);
	}

	/**
	 * Only the root device reports a URLBase; embedded devices and devices with no tree report "".
	 */
	public String getUrlBase() {
		if (isRootDevice() && getRootNode() != null) {
			return getRootNode().getNodeValue("URLBase");
		}
		return "";
	}

	public String getFriendlyName() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("friendlyName");
		}
	}

	public String getManufacturer() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("manufacturer");
		}
	}

	public String getManufacturerUrl() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("manufacturerURL");
		}
	}

	public String getModelName() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("modelName");
		}
	}

	public String getModelUrl() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("modelURL");
		}
	}

	public String getModelNumber() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("modelNumber");
		}
	}

	/**
	 * Builds a new list of new DlnaService wrappers on every call from the serviceList children
	 * that pass isServiceNode; the device node must exist.
	 */
	public ServiceList getServiceList() {
		ServiceList serviceList = new ServiceList();
		XmlNode serviceNodes = getDeviceNode().getNode("serviceList");
		if (serviceNodes == null) {
			return serviceList;
		}
		int nodeQuantity = serviceNodes.getNodeCount();
		for (int i = 0; i < nodeQuantity; i++) {
			XmlNode node = serviceNodes.getNodeAt(i);
			if (DlnaService.isServiceNode(node)) {
				DlnaService dmrService = new DlnaService(node);
				serviceList.add(dmrService);
			}
		}
		return serviceList;
	}

	/**
	 * Each child that passes isDeviceNode is wrapped with a null root. It still shares its config
	 * with other wrappers through the node's user data.
	 */
	public DeviceList getEmbeddedDevices() {
		DeviceList deviceList = new DeviceList();
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return deviceList;
		}
		XmlNode deviceNodes = devNode.getNode("deviceList");
		if (deviceNodes == null) {
			return deviceList;
		}
		int nodeQuantity = deviceNodes.getNodeCount();
		for (int i = 0; i < nodeQuantity; i++) {
			XmlNode node = deviceNodes.getNodeAt(i);
			if (isDeviceNode(node)) {
				DlnaDevice deviceDescription = new DlnaDevice(node);
				deviceList.add(deviceDescription);
			}
		}
		return deviceList;
	}

	/**
	 * Returns an empty list when there is no iconList node; otherwise it wraps only the children
	 * that pass isIconNode.
	 */
	public IconList getIcons() {
		IconList iconList = new IconList();
		XmlNode iconNodes = getDeviceNode().getNode("iconList");
		if (iconNodes == null) {
			return iconList;
		}
		int nodeQuantity = iconNodes.getNodeCount();
		for (int i = 0; i < nodeQuantity; i++) {
			XmlNode node = iconNodes.getNodeAt(i);
			if (DlnaIcon.isIconNode(node)) {
				DlnaIcon icon = new DlnaIcon(node);
				iconList.add(icon);
			}
		}
		return iconList;
	}

	/**
	 * Caches the first non-null lookup; a null result is looked up again on the next call.
	 */
	public DlnaService getPrivateService() {
		if (privateService == null) {
			privateService = findService("urn:upnp-org:serviceId:PrivateServer");
		}
		return privateService;
	}

	/**
	 * The mere presence of an INMPR03 child matters. It raises the repeat count, and it stops
	 * getDescriptionData from rewriting URLBase.
	 */
	public boolean hasInmpr() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return false;
		}
		XmlNode inmpNode = devNode.getNode("INMPR03");
		if (inmpNode == null) {
			return false;
		}
		return true;
	}

	/**
	 * Returns a new wrapper around the root's first device node each time, or null when the tree
	 * has no root or no device.
	 */
	public DlnaDevice getRootDevice() {
		XmlNode rootNode = getRootNode();
		if (rootNode == null)
			return null;
		XmlNode devNode = rootNode.getNode(ELEM_NAME);
		if (devNode == null)
			return null;
		return new DlnaDevice(rootNode, devNode);
	}

	/**
	 * True only when the UDN of the root's device child equals this device's UDN, so embedded
	 * wrappers with their own UDNs report false.
	 */
	public boolean isRootDevice() {
		XmlNode rootNode = getRootNode();
		if (rootNode == null)
			return false;
		XmlNode devNode = rootNode.getNode(ELEM_NAME);
		if (devNode == null)
			return false;
		String udn = devNode.getNodeValue("UDN");
		if (udn == null)
			return false;
		String myUdn = getUdn();
		return udn.equals(myUdn);
	}

	/**
	 * Empty names are rejected and return false, unlike the other setters, which write whatever
	 * they are given.
	 */
	public boolean setFriendlyName(String name) {
		if (TextUtils.isEmpty(name)) {
			return false;
		}
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("friendlyName", name);
			return true;
		} else {
			return false;
		}
	}

	public void setManufacturer(String manufacturer) {
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("manufacturer", manufacturer);
		}
	}

	public void setManufacturerUrl(String url) {
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("manufacturerURL", url);
		}
	}

	public void setModelName(String modelName) {
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("modelName", modelName);
		}
	}

	public void setModelNumber(String modelNumber) {
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("modelNumber", modelNumber);
		}
	}

	public void setModelUrl(String url) {
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("modelURL", url);
		}
	}

	public void setPackageName(String url) {
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("PackageName", url);
		}
	}

	public final void setDescriptionFile(File file) {
		getConfig().setDescriptionFile(file);
	}

	public String getPackageName() {
		XmlNode devNode = getDeviceNode();
		if (devNode == null) {
			return "";
		} else {
			return devNode.getNodeValue("PackageName");
		}
	}

	public File getDescriptionFile() {
		return getConfig().getDescriptionFile();
	}

	public String getDescriptionDir() {
		File descFile = getDescriptionFile();
		if (descFile == null) {
			return "";
		}
		return descFile.getAbsoluteFile().getParent();
	}

	public final void setDescriptionPath(String path) {
		getConfig().setDescriptionUri(path);
	}

	/**
	 * Non-root devices are left untouched. An existing URLBase is overwritten; otherwise a new one
	 * is inserted at index 1, which follows specVersion in a tree built by initDescription.
	 */
	public final void setUrlBase(String baseUrl) {
		if (!isRootDevice()) {
			return;
		}
		XmlNode rootNode = getRootNode();
		XmlNode urlBaseNode = rootNode.getNode("URLBase");
		if (urlBaseNode != null) {
			urlBaseNode.setValue(baseUrl);
		} else {
			XmlNode newUrlBaseNode = new XmlNode("URLBase");
			newUrlBaseNode.setValue(baseUrl);
			getRootNode().hasNodes();
			getRootNode().insertNode(newUrlBaseNode, 1);
		}
	}

	/**
	 * Adds the prefix unless "uuid:" appears anywhere in the value: "abc" becomes "uuid:abc",
	 * while "uuid:abc" is kept as is.
	 */
	public void setUdn(String uuid) {
		if (!uuid.contains("uuid:")) {
			uuid = "uuid:" + uuid;
		}
		XmlNode devNode = getDeviceNode();
		if (devNode != null) {
			devNode.setNodeValue("UDN", uuid);
		}
	}

	/**
	 * Builds an empty description with spec version 1.0.
	 */
	public DlnaDevice() {
		initDescription(1, 0);
	}

	/**
	 * Used for embedded devices, whose root is reached through the device node's parent.
	 */
	public DlnaDevice(XmlNode devNode) {
		this(null, devNode);
	}

	public boolean isPrivateServerEnabled() {
		return privateServerEnabled;
	}

	public int getPrivatePort() {
		return getConfig().getPrivatePort();
	}

	public void setPrivatePort(int privatePort) {
		getConfig().setPrivatePort(privatePort);
	}

	public final HTTPServerList getHttpServerList() {
		return getConfig().getHttpServerList();
	}

	public final QiyiHttpServerList getPrivateServerList() {
		return getConfig().getPrivateServerList();
	}

	public final SSDPSearchSocketList getSsdpSocketList() {
		return getConfig().getSsdpSearchSocketList();
	}

	public void closeConnection() {
		HttpExchange connection = getClientConnection();
		if (connection != null) {
			connection.close();
		}
	}

	/**
	 * Reads the port from the stored SSDP message's private port. If that port differs from the
	 * last one used, the connection is closed first. Port 0 returns false. The host comes from the
	 * stored message's location, and lastPort is updated before the post.
	 */
	public boolean sendOnline(String url) {
		HttpExchange connection = getClientConnection();
		if (connection != null) {
			int port = getCurrentPort();
			if (lastPort != 0 && port != lastPort) {
				connection.close();
				connection = getClientConnection();
				DeviceLog.log("port change!!!");
			}
			if (port == 0) {
				return false;
			}
			String url2 = getCurrentUrl();
			lastPort = port;
			return connection.postOnline(url2, port, url);
		} else {
			return false;
		}
	}


	public ByteListener getMessageListener() {
		return messageListener;
	}

	public boolean hasPort() {
		return getCurrentPort() != 0;
	}

	/**
	 * Only the root device has a current message: the one stored through setRecentMessage in the
	 * shared config.
	 */
	public SsdpMessage getCurrentMessage() {
		if (!isRootDevice()) {
			return null;
		}
		SsdpMessage current = getConfig().getSsdpMessage();
		return current;
	}

	/**
	 * Returns just the host of the stored message's location, or "" when no message is stored.
	 */
	public String getCurrentUrl() {
		SsdpMessage current = getCurrentMessage();
		String url = "";
		if (current != null) {
			String location = current.getLocation();
			url = UrlUtil.getHost(location);
		}
		return url;
	}

	public String getLocalAddress() {
		SsdpMessage current = getCurrentMessage();
		if (current == null) {
			return "";
		}
		return current.getLocalAddress();
	}

	/**
	 * Prefers the stored message's values, falling back to the config; getLocation below follows
	 * the same rule.
	 */
	public int getLeaseTime() {
		SsdpMessage current = getCurrentMessage();
		if (current != null) {
			return current.getLeaseTime();
		}
		return getConfig().getLeaseTime();
	}

	public String getLocation() {
		SsdpMessage current = getCurrentMessage();
		if (current != null) {
			return current.getLocation();
		}
		return getConfig().getLocation();
	}

	/**
	 * Has a side effect: it copies the stored message's private port into the config before
	 * reading it back. getNewPort does the same with the server port.
	 */
	public int getCurrentPort() {
		SsdpMessage current = getCurrentMessage();
		if (current != null) {
			setPrivatePort(current.getPrivatePort());
		}
		return getPrivatePort();
	}

	public int getNewPort() {
		SsdpMessage current = getCurrentMessage();
		if (current != null) {
			setNewPort(current.getServerPort());
		}
		return getServerPort();
	}

	/**
	 * Lazily cached by getPrivateService.
	 */
	public DlnaService privateService = null;
	/**
	 * Cached only when getSendMessageAction is called with create set to true; close() disconnects
	 * its client and clears it.
	 */
	public Action sendMessageAction = null;


	/**
	 * Created on demand by getClientConnection, and replaced in beforeConnectHost and close.
	 */
	public HttpExchange clientConnection = null;
	/**
	 * Port of the last online post; a different port on the next call forces the connection to
	 * close first.
	 */
	public int lastPort = 0;
	/**
	 * Receives only the first byte of each SendMessage request body.
	 */
	public ByteListener messageListener = null;
	/**
	 * Registered with both the private server list and the stream handler, and removed from the
	 * handler on shutdown.
	 */
	public BooleanListener connectListener = null;

	/**
	 * With create set to true the action is looked up once and cached. With false a fresh lookup
	 * is returned and the cache is left untouched. Either way the result is null when there is no
	 * private service.
	 */
	public synchronized Action getSendMessageAction(boolean create) {
		if (create) {
			if (sendMessageAction == null) {
				DlnaService service = getPrivateService();
				if (service != null) {
					sendMessageAction = service.getAction("SendMessage");
				}
			}
			return sendMessageAction;
		}
		DlnaService service = getPrivateService();
		return service != null ? service.getAction("SendMessage") : null;
	}

	public int getCacheSeconds() {
		return getConfig().getCacheSeconds();
	}

	public int getMaxCount() {
		return getConfig().getMaxCount();
	}

	public boolean isRepeatAdvertise() {
		return repeatAdvertise;
	}

	public void setRepeatAdvertise(boolean repeatAdvertise) {
		this.repeatAdvertise = repeatAdvertise;
	}

	/**
	 * Returns 5 only when an INMPR03 node exists and repeatAdvertise is set, and 1 otherwise. This
	 * count multiplies alive, byebye and search response sends.
	 */
	public int getRepeatCount() {
		if (hasInmpr() && isRepeatAdvertise()) {
			return 5;
		}
		return 1;
	}

	/**
	 * Returns silently when the port is 0 or the host is empty; I/O failures are only logged.
	 */
	public void sendUrgentData(String msg) {
		HttpExchange connection = getClientConnection();
		if (connection != null) {
			DeviceLog.log("online sendUrgentData p1 ");
			int port = getCurrentPort();
			if (port == 0) {
				return;
			}
			String host = getCurrentUrl();
			if (host.length() <= 0) {
				return;
			}
			try {
				DeviceLog.log("online sendUrgentData p2 data: " + msg);
				connection.postUrgentData(host, port, msg);
			} catch (IOException e) {
				DeviceLog.log("online sendUrgentData failed: " + e);
			}
		}
	}

	/**
	 * The requester is recorded before answering, so later alive rounds can replay the request to
	 * it.
	 */
	@Override
	public void handleSsdpMessage(SsdpMessage msg) {
		recordMessage(msg);
		propagateMessage(msg);
	}

	/**
	 * SendMessage requests are tested before the HTTP method. An empty body is dropped without any
	 * response, and a request with no listener set gets no response either. HEAD is served like
	 * GET, body included. Anything unrecognized gets a bad request.
	 */
	@Override
	public void onRequest(HttpExchange req) {
		if (req.isSendMessageRequest()) {
			if (getMessageListener() != null) {
				byte[] bs = req.getContent();
				if (bs == null || bs.length == 0) {
					return;
				}
				for (int i = 0; i < bs.length; i++) {
					DeviceLog.log("content byte [" + i + "] is " + bs[i]);
				}
				DeviceLog.log("SendMessageReceived done " + bs[0]);
				messageListener.onValueChanged(bs[0]);
			}
		} else if (req.isGetRequest()) {
			handleGetRequest(req);
		} else if (req.isHeadRequest()) {
			handleGetRequest(req);
		} else if (req.isPostRequest()) {
			handlePostRequest(req);
		} else if (req.isSubscribeRequest()) {
			handleSubscription(new SubscriptionRequest(req));
		} else if (req.isUnsubscribeRequest()) {
			handleSubscription(new SubscriptionRequest(req));
		} else {
			req.returnBadRequest();
		}
	}

	/**
	 * Lookups run in this order: the cache, the root description, an embedded device description,
	 * a service description, then the icon. Each successful lookup other than the cache stores its
	 * bytes under the URI. Example: "/description.xml_urn:x" is rewritten to "/_urn:x" before any
	 * lookup.
	 */
	public final void handleGetRequest(HttpExchange req) {
		String uri = req.getUri();
		DeviceLog.log("httpGetRequestRecieved = " + uri);
		if (uri == null) {
			req.returnBadRequest();
			return;
		}
		if (uri.startsWith("/description.xml_urn:")) {
			uri = uri.replace("/description.xml_urn:", "/_urn:");
			DeviceLog.log("redirect uri = " + uri);
		}
		byte[] cached = null;
		try {
			// Any exception from the map lookup is swallowed, and the request then falls through
			// to the other lookups.
			cached = descriptionCache.get(uri);
		} catch (Exception e) {
		}
		byte[] data;
		if (cached != null) {
			data = cached;
		} else if (matchesDescriptionPath(uri)) {
			String localAddr = req.getLocalAddress();
			// The local address of the connection decides the URLBase written into the
			// description, with the default address used when it is missing.
			data = getDescriptionData(localAddr == null || localAddr.length() <= 0 ? NetworkUtil.getDefaultAddress() : localAddr);
			DeviceLog.log("httpGetRequestReceived fresh cacheMap");
			descriptionCache.put(uri, data);
		} else {
			DlnaDevice embedded = findDeviceByPath(uri);
			if (embedded != null) {
				data = embedded.getDescriptionData(req.getLocalAddress());
				descriptionCache.put(uri, data);
			} else {
				DlnaService service = findServiceByDescriptionUrl(uri);
				if (service != null) {
					DeviceLog.log("uri:" + uri);
					data = service.getDescriptionData();
					descriptionCache.put(uri, data);
				} else {
					// Any other URI containing "icon" gets the single icon file; everything else
					// is rejected.
					if (!uri.contains("icon")) {
						req.returnBadRequest();
						return;
					}
					data = descriptionCache.get("icon");
					if (data == null) {
						data = ContentUtil.readFile(iconPath);
						descriptionCache.put("icon", data);
					}
				}
			}
		}
		HttpResponse res = new HttpResponse();
		// Anything that is not an XML file by this check is labelled as PNG, icons included.
		if (ContentUtil.isXmlFile(uri)) {
			res.setContentType("text/xml; charset=\"utf-8\"");
		} else {
			res.setContentType("image/png");
		}
		res.setStatusCode(200);
		res.setContent(data);
		res.setConnection("close");
		req.post(res);
	}

	/**
	 * Only POSTs carrying a SOAP action are routed; any other POST gets a bad request.
	 */
	public final void handlePostRequest(HttpExchange con) {
		if (con.isSoapAction()) {
			dispatchRequest(con);
		} else {
			con.returnBadRequest();
		}
	}

	/**
	 * Handles query controls. Unsupported actions and failed invocations both get fault 401.
	 */
	public final void handleAction(EventRequest ctrlReq, DlnaService service) {
		if (DeviceLog.isEnabled()) {
			ctrlReq.dump();
		}
		String actionName = ctrlReq.getActionName();
		if (service.supportsAction(actionName) == false) {
			sendInvalidAction(ctrlReq);
			return;
		}
		ActionRef action = findAction(actionName);
		if (action.invoke(ctrlReq, false) == false) {
			sendInvalidAction(ctrlReq);
		}
	}

	/**
	 * Synchronized, so control actions on this instance run one at a time.
	 */
	public final synchronized void dispatchAction(ActionRequest ctrlReq, DlnaService service) {
		if (DeviceLog.isEnabled()) {
			ctrlReq.dump();
		}
		String actionName = ctrlReq.getActionName();
		// Workaround: when the action name is not parsed, read it from the SOAP action header.
		if ((actionName == null) || actionName.equals("")) {
			actionName = "";
			DeviceLog.log("Failed to parse the action name...read it from origin data...");
			String originData = ctrlReq.getSoapAction();
			// The SOAP action header has the form "service#Action", and only exactly two parts are
			// accepted: "urn:x:service:AVTransport:1#Play" gives "Play". Any other form leaves the
			// name empty, and the action lookup then fails with 401.
			String strArray[] = originData.split("#");
			if (strArray.length == 2) {
				actionName = strArray[1];
			}
		}
		DeviceLog.log("Action Name: " + actionName);
		Action action = service.getAction(actionName);
		if (action == null) {
			sendInvalidAction(ctrlReq);
			return;
		}
		ArgumentList argList = action.getArguments();
		ArgumentList reqArgList = ctrlReq.getArgumentList();
		if (reqArgList != null) {
			//Workaround for QQ music: fill in the missing host of the URI.
			UpnpArgument curURI = reqArgList.getArgument("CurrentURI");
			if (curURI != null) {
				String messString = curURI.getValue();
				if (messString.contains("http://:")) {
					String targetIp = ctrlReq.getConnection().getSocket().getInetAddress().toString();
					String targetStr = "http:/" + targetIp + ":";
					String matchStr = "http://:";
					String result = messString.replace(matchStr, targetStr);
					DeviceLog.log("Workaroud for QQ music...URI=" + result);
					curURI.setValue(result);
				}
			}
		}
		// Workaround: when the action node is not parsed, rebuild the SetAVTransportURI arguments from the raw body.
		if (reqArgList == null) {
			DeviceLog.log("Failed to parse the action node...read it from origin data...");
			if (actionName.equals("SetAVTransportURI") == true) {
				DeviceLog.log("And yes, this is SetAVTransportURI...");
				String messString = ctrlReq.getBody();
				ArgumentList argumentList = new ArgumentList();
				String[] curUriTmpArray = messString.split("<CurrentURI>");
				if (curUriTmpArray.length >= 2) {
					String[] curUriTmpArray2 = curUriTmpArray[1].split("</CurrentURI>");
					if (curUriTmpArray2.length >= 1) {
						DeviceLog.log("Add CurrentURI = " + curUriTmpArray2[0]);
						UpnpArgument curArgument = new UpnpArgument();
						curArgument.setName("InstanceID");
						curArgument.setValue("0");
						argumentList.add(curArgument);
						curArgument = new UpnpArgument();
						curArgument.setName("CurrentURI");
						curArgument.setValue(curUriTmpArray2[0]);
						argumentList.add(curArgument);
						String[] metaDataTmpArray = messString.split("<CurrentURIMetaData>");
						if (metaDataTmpArray.length >= 2) {
							String[] metaDataTmpArray2 = metaDataTmpArray[1].split("</CurrentURIMetaData>");
							if (metaDataTmpArray2.length >= 1) {
								DeviceLog.log("Add CurrentURIMetaData = " + metaDataTmpArray2[0]);
								curArgument = new UpnpArgument();
								curArgument.setName("CurrentURIMetaData");
								curArgument.setValue(metaDataTmpArray2[0]);
								argumentList.add(curArgument);
							} else {
								curArgument = new UpnpArgument();
								curArgument.setName("CurrentURIMetaData");
								curArgument.setValue("");
								argumentList.add(curArgument);
							}

						} else {
							curArgument = new UpnpArgument();
							curArgument.setName("CurrentURIMetaData");
							curArgument.setValue("");
							argumentList.add(curArgument);
						}

						reqArgList = argumentList;
					}

				}
			}
		}
		// Missing arguments, or arguments rejected by setReqArgs, get fault 402; a failed
		// invocation afterwards gets 401.
		if (reqArgList == null) {
			DeviceLog.log("[ERROR] deviceActionControlRecieved reqArgList == null");
			sendActionFailed(ctrlReq);
			return;
		} else {
			try {
				argList.setReqArgs(reqArgList);
			} catch (Exception e) {
				DeviceLog.log("[ERROR] deviceActionControlRecieved setReqArgs Exception");
				e.printStackTrace();
				sendActionFailed(ctrlReq);
				return;
			}
		}
		if (action.invoke(ctrlReq) == false) {
			sendInvalidAction(ctrlReq);
		}
	}

	/**
	 * Posts a SOAP fault with UPnP error 401, Invalid Action.
	 */
	public final void sendInvalidAction(ActionRequestBase request) {
		ActionResponse response = new ActionFault();
		response.setFaultCode(401);
		request.post(response);
	}

	/**
	 * Posts a SOAP fault with UPnP error 402, Invalid Args.
	 */
	public final void sendActionFailed(ActionRequestBase request) {
		ActionResponse response = new ActionFault();
		response.setFaultCode(402);
		request.post(response);
	}

	/**
	 * Query controls go to handleAction; everything else goes to dispatchAction, with the request
	 * wrapped in the matching type.
	 */
	public final void routeAction(ActionRequestBase control, DlnaService dmrService) {
		if (control.isQueryControl()) {
			handleAction(new EventRequest(control), dmrService);
		} else {
			dispatchAction(new ActionRequest(control), dmrService);
		}
	}

	/**
	 * Finds the target service by matching the request URI against the control paths in the whole
	 * tree, and answers 400 when none matches.
	 */
	public final void dispatchRequest(HttpExchange con) {
		String serviceFilePath = con.getUri();
		DlnaService dmrService = findServiceByPath(serviceFilePath);
		if (dmrService != null) {
			ActionRequestBase reqCtrl = new ActionRequest(con);
			routeAction(reqCtrl, dmrService);
		} else {
			sendBadRequest(con);
		}
	}

	public final void sendBadRequest(HttpExchange con) {
		HttpResponse httpRes = new ErrorResponse();
		httpRes.setStatusCode(400);
		con.post(httpRes);
	}

	/**
	 * 412 is the GENA Precondition Failed status, used for all subscription errors here.
	 */
	private final static int SUBSCRIPTION_ERROR = 412;

	/**
	 * Checks run in a fixed order. A request with neither callback nor SID gets 412; then
	 * UNSUBSCRIBE is handled; then a callback means a new subscription; then a SID means a
	 * renewal. A SUBSCRIBE that has both a callback and a SID is therefore treated as new.
	 */
	public final void handleSubscription(SubscriptionRequest req) {
		DlnaService service = findServiceByEventUrl(req.getUri());

		if (service == null) {
			req.returnBadRequest();
			return;
		}
		if (!req.hasCallback() && !req.hasSid()) {
			sendErrorResponse(req, SUBSCRIPTION_ERROR);
		} else if (req.isUnsubscribeRequest()) {
			DeviceLog.log("sub: receive unsub");
			handleUnsubscribe(service, req);
		} else if (req.hasCallback()) {
			DeviceLog.log("sub: receive sub");
			handleSubscribe(service, req);
		} else if (req.hasSid()) {
			DeviceLog.log("sub: receive resub");
			handleRenew(service, req);
		} else {
			sendErrorResponse(req, SUBSCRIPTION_ERROR);
		}
	}

	public final void sendErrorResponse(SubscriptionRequest req, int code) {
		SubscriptionResponse res = new SubscriptionResponse();
		res.setErrorCode(code);
		req.postResponse(res);
	}

	/**
	 * The callback must parse as a java.net.URL or 412 is sent. A new SID is generated, and the
	 * timeout is the one the client asked for. A non-empty external header marks the subscription
	 * as external. afterSubscribe runs only after the response has been posted.
	 */
	public final void handleSubscribe(DlnaService service, SubscriptionRequest req) {
		String url = req.getCallback();
		try {
			new URL(url);
		} catch (Exception e) {
			sendErrorResponse(req, SUBSCRIPTION_ERROR);
			return;
		}
		long suggestedTimeout = req.getTimeout();
		String sid = SidGenerator.generate();

		Subscription sub = new Subscription();
		sub.setCallback(url);
		sub.setTimeout(suggestedTimeout);
		sub.setSid(sid);
		String external = req.getExternal();
		boolean isExternal = false;
		if (external != null && external.length() > 0) {
			DeviceLog.log("sub: subscribe received with external true");
			isExternal = true;
		}
		service.addSubscription(sub, isExternal);
		SubscriptionResponse res = new SubscriptionResponse();
		res.setStatusCode(200);
		res.setSid(sid);
		res.setTimeout(suggestedTimeout);
		if (DeviceLog.isEnabled()) {
			res.print();
		}
		req.postResponse(res);
		if (DeviceLog.isEnabled()) {
			res.print();
		}
		service.afterSubscribe(isExternal);
	}

	/**
	 * Unknown SIDs get 412. A found subscription takes the newly requested timeout and is touched
	 * to restart its lease.
	 */
	public final void handleRenew(DlnaService service, SubscriptionRequest req) {
		String sid = req.getSid();
		String external = req.getExternal();
		boolean isExternal = false;
		if (external != null && external.length() > 0) {
			DeviceLog.log("sub: renew subscribe received with external true");
			isExternal = true;
		}
		Subscription sub = service.renewSubscription(sid, isExternal);
		if (sub == null) {
			sendErrorResponse(req, SUBSCRIPTION_ERROR);
			return;
		}
		long suggestedTimeout = req.getTimeout();
		sub.setTimeout(suggestedTimeout);
		sub.touch();

		SubscriptionResponse res = new SubscriptionResponse();
		res.setStatusCode(200);
		res.setSid(sid);
		res.setTimeout(suggestedTimeout);
		req.postResponse(res);
		if (DeviceLog.isEnabled()) {
			res.print();
		}
	}

	/**
	 * Looks the subscription up through renewSubscription, which also touches it, then removes it.
	 * An unknown SID gets 412.
	 */
	public final void handleUnsubscribe(DlnaService service, SubscriptionRequest req) {
		String sid = req.getSid();
		String external = req.getExternal();
		boolean isExternal = false;
		if (external != null && external.length() > 0) {
			DeviceLog.log("sub: renew subscribe received with external true");
			isExternal = true;
		}
		Subscription sub = service.renewSubscription(sid, isExternal);
		if (sub == null) {
			sendErrorResponse(req, SUBSCRIPTION_ERROR);
			return;
		}
		service.removeSubscription(sub, isExternal);
		SubscriptionResponse res = new SubscriptionResponse();
		res.setStatusCode(200);
		req.postResponse(res);
		if (DeviceLog.isEnabled()) {
			res.print();
		}
	}

	/**
	 * Returns "upnp:rootdevice" for the root and the bare UDN for embedded devices.
	 */
	public final String getRootNtOrUdn() {
		if (isRootDevice() == false)
			return getUdn();
		return "upnp:rootdevice";
	}

	/**
	 * For the root this appends the root device type: "uuid:abc" gives
	 * "uuid:abc::upnp:rootdevice".
	 */
	public final String getUsnForRoot() {
		if (isRootDevice() == false)
			return getUdn();
		return getUdn() + "::" + "upnp:rootdevice";
	}

	public String getServerHeader() {
		return serverHeader;
	}

	public void setServerHeader(String var) {
		serverHeader = var;
	}

	/**
	 * Set by start() to the description checksum and sent as the SERVER value in alive and search
	 * responses.
	 */
	public String serverHeader = "";

	/**
	 * Created in start() only when null, and released and cleared in shutdown.
	 */
	public StreamHandler streamHandler = null;

	public static boolean isDeviceNode(XmlNode root) {
		String name = root.getName();
		return ELEM_NAME.equals(name);
	}

	/**
	 * Unicasts a reply to the searcher's address and port, with the location built by the root
	 * device for the interface the search arrived on. A search whose local address equals its
	 * remote address is treated as answered, so nothing is sent. The date is the class load time,
	 * and the packet is sent repeat-count times.
	 */
	public boolean sendSearchResponse(SsdpMessage ssdpReq, String nt, String usn) {
		String host = ssdpReq.getLocalAddress();
		String destination = ssdpReq.getRemoteAddress();
		int port = ssdpReq.getRemotePort();
		DlnaDevice rootDev = getRootDevice();
		if (rootDev == null) {
			DeviceLog.log("Oops, rootDev null");
			return false;
		}
		String rootDeviceUrl = rootDev.buildAbsoluteUrl(host);
		if (host.equals(destination))
			return true;

		SsdpResponsePacket ssdpRes = new SsdpResponsePacket();
		ssdpRes.setLeaseTime(getLeaseTime());
		ssdpRes.setDate(startTime);
		ssdpRes.setSt(nt);
		ssdpRes.setUsn(usn);
		ssdpRes.setLocation(rootDeviceUrl);
		// This overwrites the lease set above, so responses always carry CACHE_SECONDS (1800).
		ssdpRes.setLeaseTime(CACHE_SECONDS);
		ssdpRes.setFriendlyName(getFriendlyName());
		ssdpRes.setServer(getServerHeader());
		ssdpRes.setSecure(false);
		ssdpRes.setConfigId(configId);
		ssdpRes.setMulticastTtl(multicastTtl);
		ssdpRes.setSsdpVersion(ssdpVersion);
		if (isPrivateServerEnabled()) {
			ssdpRes.setPrivatePort(getPrivatePort());
			ssdpRes.setServerPort(getServerPort());
		}

		IoUtil utils = new IoUtil();
		if (DeviceLog.isEnabled()) {
			ssdpRes.print();
		}
		int repeatCount = getRepeatCount();
		for (int i = 0; i < repeatCount; i++) {
			utils.send(destination, port, ssdpRes);
		}
		return true;
	}

	/**
	 * Like sendSearchResponse, but sends only lease, date, ST, USN and location, without the
	 * server, friendly name or port fields.
	 */
	public boolean sendNotify(SsdpMessage ssdpMsg, String nt, String usn) {
		String host = ssdpMsg.getLocalAddress();
		String destination = ssdpMsg.getRemoteAddress();
		int port = ssdpMsg.getRemotePort();
		DlnaDevice rootDev = getRootDevice();
		if (rootDev == null) {
			DeviceLog.log("Oops, rootDev null");
			return false;
		}
		String rootDeviceUrl = rootDev.buildAbsoluteUrl(host);

		if (host.equals(destination))
			return true;

		SsdpResponsePacket ssdpRes = new SsdpResponsePacket();
		ssdpRes.setLeaseTime(CACHE_SECONDS);
		ssdpRes.setDate(startTime);
		ssdpRes.setSt(nt);
		ssdpRes.setUsn(usn);
		ssdpRes.setLocation(rootDeviceUrl);

		IoUtil utils = new IoUtil();
		if (DeviceLog.isEnabled()) {
			ssdpRes.print();
		}
		int repeatCount = getRepeatCount();
		for (int i = 0; i < repeatCount; i++) {
			utils.send(destination, port, ssdpRes);
		}
		return true;
	}

	/**
	 * The stored message drives getCurrentMessage, and with it the host, ports, lease and start
	 * time used by the online, offline and urgent sends.
	 */
	public void setRecentMessage(SsdpMessage ssdpMsg) {
		getConfig().setSsdpMessage(ssdpMsg);
	}

	public void setNewPort(int port) {
		getConfig().setServerPort(port);
	}

	public int getLeaseSeconds() {
		return getConfig().getLeaseSeconds();
	}

	/**
	 * When an advertiser is already running, it re-advertises at once and restarts the worker so
	 * the new lease takes effect.
	 */
	public void setLeaseTime(int seconds) {
		getConfig().setLeaseTime(seconds);
		Worker advertiser = getAdvertiser();
		if (advertiser != null) {
			advertiseAll();
			advertiser.start("Advertiser");
		}
	}

	public void setTtl(int ttl) {
		getConfig().setTtl(ttl);
	}

	public void setSsdpPort(int port) {
		getConfig().setSsdpPort(port);
	}

	public void setPort(int port) {
		getConfig().setPort(port);
	}

	public int getBasePort() {
		return getConfig().getBasePort();
	}

	public void setBasePort(int port) {
		getConfig().setBasePort(port);
	}

	public int getServerPort() {
		return getConfig().getServerPort();
	}

	/**
	 * A copy-on-write list lets advertiseOn iterate while the SSDP thread records new requesters,
	 * without locking.
	 */
	public CopyOnWriteArrayList<SsdpMessage> recentMessages = new CopyOnWriteArrayList<SsdpMessage>();

	// Remembers up to three distinct requesters (by address and port) so new adverts can answer them again.
	public final void recordMessage(SsdpMessage ssdpRequest) {
		boolean alreadyRecord = false;
		if (recentMessages.isEmpty() == false) {
			Iterator<SsdpMessage> it = recentMessages.iterator();
			while (it.hasNext()) {
				SsdpMessage msg = it.next();
				if (msg.getRemoteAddress().equals(ssdpRequest.getRemoteAddress())) {
					if (msg.getRemotePort() == ssdpRequest.getRemotePort()) {
						alreadyRecord = true;
						break;
					}
				}
			}
			if (!alreadyRecord) {
				// With three entries the oldest is dropped before adding: A, B, C plus D gives B,
				// C, D. A repeat requester keeps its old position and its old message.
				if (recentMessages.size() > 2) {
					recentMessages.remove(0);
				}
				recentMessages.add(ssdpRequest);
			}
		} else {
			recentMessages.add(ssdpRequest);
		}
	}

	/**
	 * Messages without a search target are ignored. ssdp:all gets 3 responses from the root or 2
	 * from an embedded device, each multiplied by the repeat count, so a root with INMPR03 sends
	 * 15. The root and uuid targets require this device to be the root or the exact UDN. A device
	 * type match sends both a response and a notify. Services and embedded devices then see the
	 * message.
	 */
	public void propagateMessage(SsdpMessage ssdpRequest) {
		String destination = ssdpRequest.getSearchTarget();
		if (destination == null)
			return;
		boolean isRoot = isRootDevice();
		String rootUDN = getUdn();
		String rootUSN = rootUDN;
		if (isRoot) {
			rootUSN += "::upnp:rootdevice";
		}
		if (SsdpTargets.isAll(destination)) {
			String nt = getRootNtOrUdn();
			int loopCnt = isRoot ? 3 : 2;
			for (int i = 0; i < loopCnt; i++) {
				sendSearchResponse(ssdpRequest, nt, rootUSN);
			}
		} else if (SsdpTargets.isRoot(destination)) {
			String nt = "upnp:rootdevice";
			if (isRoot)
				sendSearchResponse(ssdpRequest, nt, rootUSN);
		} else if (SsdpTargets.isUuid(destination)) {
			String nt = getUdn();
			if (destination.equals(nt))
				sendSearchResponse(ssdpRequest, nt, rootUSN);
		} else if (SsdpTargets.isDeviceType(destination)) {
			String nt = getDeviceType();
			if (destination.equals(nt)) {
				String usn = getUdn();
				usn += "::";
				usn += nt;
				sendSearchResponse(ssdpRequest, nt, usn);
				sendNotify(ssdpRequest, nt, usn);
			}
		}
		ServiceList serviceList = getServiceList();
		int serviceCount = serviceList.size();
		for (int i = 0; i < serviceCount; i++) {
			serviceList.getService(i).receiveMessage(ssdpRequest);
		}
		DeviceList devices = getEmbeddedDevices();
		int quantity = devices.size();
		for (int i = 0; i < quantity; i++) {
			DlnaDevice dev = devices.getDevice(i);
			dev.propagateMessage(ssdpRequest);
		}
	}

	/**
	 * Combines the given host with this device's base port and description path to give the
	 * location advertised in SSDP.
	 */
	public String buildAbsoluteUrl(String fileName) {
		return NetworkUtil.buildUrl(fileName, getBasePort(), descriptionPath());
	}

	public final String descriptionPath() {
		return getConfig().getDescriptionUri();
	}

	public String resolveAbsoluteUrl(String relativePath) {
		String baseUrl = null;
		String host = null;
		DlnaDevice root = getRootDevice();
		if (root != null) {
			baseUrl = root.getUrlBase();
			host = root.getLocation();
			int index = host.indexOf("/", 10);
			if (index > 0) {
				host = host.substring(0, index);
			}
		}
		return resolveUrl(relativePath, baseUrl, host);
	}

	public final String combine(String a, String b) {
		String c = null;
		if (a.endsWith("/") && b.startsWith("/")) {
			String d = a + b.substring(1);
			try {
				URL url = new URL(d);
				c = url.toString();
				return c;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			String d = a + b;
			try {
				URL url = new URL(d);
				c = url.toString();
				return c;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String d = UrlUtil.resolveUrl(a, b);
		try {
			URL url = new URL(d);
			c = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return c;
	}

	/**
	 * An absolute URL is returned as normalized by java.net.URL. Otherwise, with no base URL, it
	 * tries the local address, then builds a base from the root location's host and port. It then
	 * tries the base URL, and as a last resort returns the path unchanged. Empty input gives "".
	 */
	public String resolveUrl(String fileName, String baseUrl, String localAddr) {
		if (TextUtils.isEmpty(fileName)) {
			return "";
		}
		try {//check url validation.
			URL url = new URL(fileName);
			return url.toString();
		} catch (Exception e) {
			e.printStackTrace();
			if (TextUtils.isEmpty(baseUrl)) {
				if (!TextUtils.isEmpty(localAddr)) {
					String absoluteUrl = combine(localAddr, fileName);
					if (!TextUtils.isEmpty(absoluteUrl))
						return absoluteUrl;
				}
				DlnaDevice rootDev = getRootDevice();
				if (rootDev != null) {
					String alternativeBase = rootDev.getLocation();
					baseUrl = UrlUtil.buildBaseUrl(UrlUtil.getHost(alternativeBase), UrlUtil.getPort(alternativeBase));
				}
			}
			if (!TextUtils.isEmpty(baseUrl)) {
				String absoluteUrl = combine(baseUrl, fileName);
				if (!TextUtils.isEmpty(absoluteUrl))
					return absoluteUrl;
			}
			return fileName;
		}
	}

	/**
	 * Returns 0 when no message is stored, which makes getUptimeSeconds huge and isFresh false.
	 */
	public long getStartTime() {
		long startTime = 0;
		SsdpMessage current = getCurrentMessage();
		if (current != null) {
			startTime = current.getTimestamp();
		}
		return startTime;
	}

	/**
	 * Fresh means under 30 seconds since the stored message's timestamp, which getUptimeSeconds
	 * treats as milliseconds.
	 */
	public boolean isFresh() {
		long secondsDelta = getUptimeSeconds();
		final long FRESH_SECONDS = 30;
		return (secondsDelta < FRESH_SECONDS);
	}

	public long getUptimeSeconds() {
		long now = System.currentTimeMillis();
		long startTime = getStartTime();
		long delta = now - startTime;
		return delta / 1000;
	}

	/**
	 * Discards any old connection and creates a new one. It connects the SendMessage action's
	 * client to the host and port of the stored location, then connects the new connection to that
	 * host on the private port. Port 0 skips both, and any exception is only printed.
	 */
	public void beforeConnectHost() {
		DeviceLog.log("online beforeHandConnectHost() ");
		if (clientConnection != null) {
			clientConnection.close();
			clientConnection = null;
		}
		HttpExchange connection = getClientConnection();
		if (connection != null) {
			DeviceLog.log("online beforeHandConnectHost() p1 ");
			int port = getCurrentPort();
			if (port == 0) {
				return;
			}
			String host = getCurrentUrl();
			try {
				String location = getCurrentMessage().getLocation();
				URL url = new URL(location);
				getSendMessageAction(true).getClient().connect(url.getHost(), url.getPort(), true);
				DeviceLog.log("online beforeHandConnectHost() p2 ");
				connection.connect(host, port);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Synchronized so it cannot interleave with getSendMessageAction while the cached action is
	 * cleared.
	 */
	public synchronized void close() {
		if (sendMessageAction != null) {
			sendMessageAction.getClient().disconnect();
			sendMessageAction = null;
		}
		if (clientConnection != null) {
			clientConnection.close();
			clientConnection = null;
		}
	}

	/**
	 * Lazily creates a single shared connection, reused by the online, offline and urgent sends
	 * until close() or beforeConnectHost replaces it.
	 */
	public final HttpExchange getClientConnection() {
		if (clientConnection == null) {
			clientConnection = new HttpExchange();
		}
		return clientConnection;
	}

	public void setSubscriptionListener(HttpExchange.ExchangeListener subscriptionListener) {
		this.subscriptionListener = subscriptionListener;
	}

	/**
	 * Installed on the client connection at each sendOffline call when set.
	 */
	public HttpExchange.ExchangeListener subscriptionListener = null;
	/**
	 * Server port of the last offline post; a change closes the connection before the next post.
	 */
	public int lastSecondaryPort = 0;

	/**
	 * Mirrors sendOnline but uses the server port from getNewPort and posts an offline message;
	 * port 0 returns false.
	 */
	public boolean sendOffline(String url) {
		HttpExchange connection = getClientConnection();
		if (subscriptionListener != null) {
			connection.setExchangeListener(subscriptionListener);
		}
		if (connection != null) {
			int secondaryPort = getNewPort();
			if (lastSecondaryPort != 0 && lastSecondaryPort != secondaryPort) {
				connection.close();
				connection = getClientConnection();
				DeviceLog.log("port change!!!");
			}
			if (secondaryPort == 0) {
				return false;
			}
			String url2 = getCurrentUrl();
			lastSecondaryPort = secondaryPort;
			return connection.postOffline(url2, secondaryPort, url);
		} else {
			return false;
		}
	}

	/**
	 * Unless an INMPR03 node exists, it first rewrites URLBase for the requesting address. The XML
	 * is built only while the cached text is still the initial empty value, so after that URLBase
	 * changes reach the tree but not the returned bytes. A missing root gives an empty array.
	 */
	public final synchronized byte[] getDescriptionData(String addr) {
		if (!hasInmpr()) {
			updateUrlBase(addr);
		}
		if (getDescriptionXml() == "") {
			XmlNode node = getRootNode();

			if (node == null) {
				return new byte[0];
			}

			String xml = new String();
			xml += "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
			xml += "\n";
			xml += node.toString();
			setDescriptionXml(xml);
			DeviceLog.log("getDescriptionData new description: " + xml);
			return xml.getBytes();
		} else {
			return getDescriptionXml().getBytes();
		}
	}

	/**
	 * Captured once when the class loads and sent as the date in every search response and notify
	 * reply.
	 */
	public static Calendar startTime;

	static {
		// Runs once per class load, before any instance is created, so Upnp's parser and user
		// agent are ready for loadDescription and advertiseOn.
		Upnp.init();
		startTime = Calendar.getInstance();
	}
}
