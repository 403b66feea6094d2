// Stand-in for the vendor DLNA SDK's UPnP globals (dlna.device), which no registry serves: the
// XML parser (a file, an http: or file: URL, or XML text, read with the platform's DOM parser),
// the user agent and new device uuids.
package dlna.device;

import org.cybergarage.xml.ParserException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import upnp.dlna.xml.XmlNode;

public class Upnp {
    private static final Parser PARSER = new Parser();

    public static void init() {
    }

    public static Parser getParser() {
        return PARSER;
    }

    public static String getUserAgent() {
        return System.getProperty("os.name") + "/" + System.getProperty("os.version") + " UPnP/1.0 DLNADOC/1.50";
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }

    public static class Parser {
        /** Reads the document at a path or URL. */
        public XmlNode parse(String location) throws ParserException {
            try (InputStream in = location.contains("://") ? new URL(location).openStream()
                    : new FileInputStream(new File(location))) {
                return parse(in);
            } catch (ParserException e) {
                throw e;
            } catch (Exception e) {
                throw new ParserException(e);
            }
        }

        public XmlNode parseText(String xml) throws ParserException {
            return parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        }

        public XmlNode parse(InputStream in) throws ParserException {
            try {
                return convert(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
            } catch (Exception e) {
                throw new ParserException(e);
            }
        }

        private static XmlNode convert(Element element) {
            XmlNode node = new XmlNode(element.getTagName());
            StringBuilder text = new StringBuilder();
            NodeList children = element.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child instanceof Element) {
                    node.addNode(convert((Element) child));
                } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                    text.append(child.getNodeValue());
                }
            }
            for (int i = 0; i < element.getAttributes().getLength(); i++) {
                Node a = element.getAttributes().item(i);
                node.setAttribute(a.getNodeName(), a.getNodeValue());
            }
            node.setValue(text.toString().trim());
            return node;
        }
    }
}
