// Stand-in for the vendor DLNA SDK's XML node (upnp.dlna.xml), which no registry serves: an
// element with a value, attributes, children, a parent and user data, written out as XML.
package upnp.dlna.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XmlNode {
    private final String name;
    private String value = "";
    private XmlNode parent;
    private Object userData;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final List<XmlNode> nodes = new ArrayList<>();

    public XmlNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public XmlNode getParent() {
        return parent;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object data) {
        userData = data;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public void setIntValue(int value) {
        setValue(Integer.toString(value));
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public void setNamespace(String ns) {
        setAttribute("xmlns", ns);
    }

    public void addNamespace(String prefix, String ns) {
        setAttribute("xmlns:" + prefix, ns);
    }

    public void addNode(XmlNode node) {
        insertNode(node, nodes.size());
    }

    public void insertNode(XmlNode node, int index) {
        node.parent = this;
        nodes.add(Math.min(index, nodes.size()), node);
    }

    public boolean hasNodes() {
        return !nodes.isEmpty();
    }

    public int getNodeCount() {
        return nodes.size();
    }

    public XmlNode getNodeAt(int index) {
        return nodes.get(index);
    }

    /** The first child of that name (a namespace prefix aside), or null. */
    public XmlNode getNode(String name) {
        for (XmlNode node : nodes) {
            if (node.name.equals(name) || node.name.endsWith(":" + name)) {
                return node;
            }
        }
        return null;
    }

    /** The value of the first child of that name, "" when there is none. */
    public String getNodeValue(String name) {
        XmlNode node = getNode(name);
        return node == null ? "" : node.value;
    }

    public void setNodeValue(String name, String value) {
        XmlNode node = getNode(name);
        if (node == null) {
            node = new XmlNode(name);
            addNode(node);
        }
        node.setValue(value);
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        write(out);
        return out.toString();
    }

    private void write(StringBuilder out) {
        out.append('<').append(name);
        for (Map.Entry<String, String> a : attributes.entrySet()) {
            out.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue())).append('"');
        }
        out.append('>').append(escape(value));
        for (XmlNode node : nodes) {
            node.write(out);
        }
        out.append("</").append(name).append('>');
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
