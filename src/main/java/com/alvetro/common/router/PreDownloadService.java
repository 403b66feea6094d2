/*
 * ARouter provider contract that stops an ongoing pre-download.
 */
package com.alvetro.common.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PreDownloadService extends IProvider {
    void stopPreDownload();
}
