/*
 * Serializable bean holding a version string and a copyFiles list of strings. Both fields are null
 * until they are set, and the list is stored and returned by reference.
 */
package com.alvetro.niuwa.logic.network.json;

import java.io.Serializable;
import java.util.List;

public final class CocosFontsConfigData implements Serializable {

    private List<String> copyFiles;
    private String version;

    public final List<String> getCopyFiles() {
        return copyFiles;
    }

    public final String getVersion() {
        return version;
    }

    public final void setCopyFiles(List<String> copyFiles) {
        this.copyFiles = copyFiles;
    }

    public final void setVersion(String version) {
        this.version = version;
    }
}
