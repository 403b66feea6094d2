/*
 * Holds the absolute path of the app cache directory, read once when the class loads.
 */
package cache;

import app.core.AppContext;
import app.core.util.common.file.FileUtil;

public class CachePaths {
    public static final String CACHE_DIR1 = FileUtil.getCacheDir(AppContext.getContext()).getAbsolutePath();
}
