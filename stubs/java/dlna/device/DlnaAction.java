// Stand-in for the vendor DLNA SDK's action call (dlna.device), which no registry serves: one
// action of a found device's service, called by a SOAP request to the service's control URL.
// validate checks that every input argument has a value and then calls the action; the answer's
// output arguments, or the UPnP error turned into a result description, are kept.
package dlna.device;

import com.iqiyi.android.dlna.sdk.stddmrcontroller.enums.RESULT_DESCRIPTION;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import upnp.dlna.xml.XmlNode;

public class DlnaAction {
    private final DlnaService service;
    private final XmlNode node;
    private final Map<String, String> input = new LinkedHashMap<>();
    private final Map<String, String> output = new HashMap<>();
    private RESULT_DESCRIPTION errorDescription;

    DlnaAction(DlnaService service, XmlNode node) {
        this.service = service;
        this.node = node;
    }

    public void setArgument(String name, String value) {
        input.put(name, value);
    }

    public boolean validate() {
        XmlNode list = node.getNode("argumentList");
        StringBuilder args = new StringBuilder();
        for (int i = 0; list != null && i < list.getNodeCount(); i++) {
            XmlNode argument = list.getNodeAt(i);
            if (!"in".equals(argument.getNodeValue("direction"))) {
                continue;
            }
            String name = argument.getNodeValue("name");
            if (!input.containsKey(name)) {
                errorDescription = RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES;
                return false;
            }
            args.append('<').append(name).append('>').append(XmlNode.escape(input.get(name))).append("</").append(name).append('>');
        }
        String name = node.getNodeValue("name");
        String type = service.getServiceType();
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + name + " xmlns:u=\"" + type + "\">"
                + args + "</u:" + name + "></s:Body></s:Envelope>";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(service.getControlURL()).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(5000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPACTION", "\"" + type + "#" + name + "\"");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            String reply;
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while (in != null && (n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                reply = bytes.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
            XmlNode answer = Upnp.getParser().parseText(reply).getNode("Body").getNodeAt(0);
            if (status == 200) {
                for (int i = 0; i < answer.getNodeCount(); i++) {
                    output.put(answer.getNodeAt(i).getName(), answer.getNodeAt(i).getValue());
                }
                return true;
            }
            String code = answer.getNode("detail").getNode("UPnPError").getNodeValue("errorCode");
            if ("401".equals(code) || "602".equals(code)) {
                errorDescription = RESULT_DESCRIPTION.FAIL_NOT_IMPLEMENTED;
            } else if ("402".equals(code) || "600".equals(code) || "601".equals(code)) {
                errorDescription = RESULT_DESCRIPTION.FAIL_INVALID_ARGUMENT_VALUES;
            } else {
                errorDescription = RESULT_DESCRIPTION.FAIL_NO_RESPONSE;
            }
        } catch (Exception e) {
            errorDescription = RESULT_DESCRIPTION.FAIL_NO_RESPONSE;
        }
        return false;
    }

    public RESULT_DESCRIPTION getErrorDescription() {
        return errorDescription;
    }

    public String getOutputArgument(String name) {
        return output.get(name);
    }
}
