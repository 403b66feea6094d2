package com.bravomex.game.arouter

import android.content.Context
import app.debug.cocos.CocosPreloader
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvetro.common.router.PreDownloadService

/**
 * Lets other modules (the interactive speak widget before it records) pause the game module's
 * lesson package pre-download.
 */
@Route(path = "/game/pre_download_service")
class PreDownloadServiceImpl : PreDownloadService {

    override fun init(context: Context?) {
    }

    override fun stopPreDownload() {
        CocosPreloader.getInstance().stopPreDownload2()
    }
}
