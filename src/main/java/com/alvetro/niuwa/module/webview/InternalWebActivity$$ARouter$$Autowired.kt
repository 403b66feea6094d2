/*
 * Copies the key_url and key_title intent extras into an InternalWebActivity's url and title
 * fields. When the extras are missing or a key is absent, each field keeps its current value.
 */
package com.alvetro.niuwa.module.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InternalWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        // inject expects target to be an InternalWebActivity; any other object, or null, makes
        // this cast throw.
        val substitute = target as InternalWebActivity
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString(
                "key_url", substitute.url
        )
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras?.getString(
                "key_title", substitute.title
        )
    }
}
