// Stand-in for the vendor DLNA SDK's renderer record store (app.dmr.sdk.keeper.data.store), which
// no registry serves: keeps each package's renderer record (its uuid) in a properties file in the
// temporary-files folder (the app's cache folder on a device), so a renderer keeps its uuid.
package app.dmr.sdk.keeper.data.store;

import com.iqiyi.android.sdk.dlna.keeper.DmrInfor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class DmrInfoStore {
    private static final DmrInfoStore INSTANCE = new DmrInfoStore();
    private final File file = new File(System.getProperty("java.io.tmpdir"), "dmr_info.properties");

    public static DmrInfoStore getInstance() {
        return INSTANCE;
    }

    private synchronized Properties read() {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (Exception ignored) {
            // nothing kept yet
        }
        return properties;
    }

    public synchronized DmrInfor load(String packageName) {
        String uuid = read().getProperty(packageName + ".uuid");
        if (uuid == null) {
            return null;
        }
        DmrInfor infor = new DmrInfor();
        infor.setUuid(uuid);
        return infor;
    }

    public synchronized void save(DmrInfor infor, String packageName) {
        Properties properties = read();
        properties.setProperty(packageName + ".uuid", infor.getUuid());
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, null);
        } catch (Exception ignored) {
            // not kept: the next start makes a new uuid
        }
    }
}
