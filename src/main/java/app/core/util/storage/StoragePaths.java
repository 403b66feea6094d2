/*
 * Resolves the data directory path once, at class load, so AppContext.init must run before this
 * class is first used.
 */
package app.core.util.storage;

import app.core.AppContext;
import app.core.util.common.file.FileUtil;

public class StoragePaths {

    public static final String dataDirPath = FileUtil.getDataDir(AppContext.getContext()).getAbsolutePath();
}
