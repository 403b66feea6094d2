/*
 * Copies the "key_flutter_url" extra from the target activity's intent into mJlgg. If the intent
 * has no extras or no such key, the field keeps its current value.
 */
package com.bravomex.flutter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FlutterMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FlutterMainActivity
        val bundle = substitute.intent.extras
        substitute.mJlgg =
            if (bundle == null) substitute.mJlgg else bundle.getString("key_flutter_url", substitute.mJlgg)
    }
}
