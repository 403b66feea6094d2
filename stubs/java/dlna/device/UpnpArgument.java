// Stand-in for the vendor DLNA SDK's action argument (dlna.device), which no registry serves: a
// name, a value and a direction ("in" or "out") as the service description gives them.
package dlna.device;

public class UpnpArgument {
    private String name = "";
    private String value = "";
    private String direction = "in";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    public boolean isInDirection() {
        return "in".equalsIgnoreCase(direction);
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
