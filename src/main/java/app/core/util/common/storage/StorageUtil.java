package app.core.util.common.storage;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the storage that downloads are written to.
 */
public class StorageUtil {

    /**
     * Bytes available on the data partition.
     */
    public static long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
