// Stand-in for the vendor DLNA SDK's checksum (upnp.dlna.util), which no registry serves: CRC-32
// of the first bytes, in hex.
package upnp.dlna.util;

import java.util.zip.CRC32;

public class Checksum {
    public static String compute(byte[] data, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, Math.min(length, data.length));
        return Long.toHexString(crc.getValue());
    }
}
