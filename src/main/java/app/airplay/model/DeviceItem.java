/*
 * Mutable holder for one discovered device: a display name, a uuid, the underlying device object
 * and an int type tag. Each setter returns the same instance, so a whole item can be built in one
 * chained expression.
 */
package app.airplay.model;

public class DeviceItem {
    public String name;
    public String uuid;
    public Object device;
    public int type;

    public String getName() {

        return  name;
    }

    public String getUuid() {
        return uuid;
    }

    public Object getDevice() {
        return device;
    }

    public int getType() {
        return type;
    }

    public DeviceItem setName(String name) {
        this.name = name;
        return  this;
    }

    public DeviceItem setUuid(String uuid) {
        this.uuid = uuid;
        return  this;
    }

    public DeviceItem setDevice(Object device) {
        this.device = device;
        return this;
    }

    public DeviceItem setType(int type) {
        this.type = type;
        return  this;
    }
}
