package com.bravomex.flutter

import com.alibaba.android.arouter.facade.annotation.Route

/** The Flutter container held in landscape. */
@Route(path = "/flutter/landscape_parent")
class FlutterMainLandScapeActivity : FlutterMainNewActivity() {
    override fun needPortrait(): Boolean = false
}
