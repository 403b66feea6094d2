package com.alvetro.buy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BuyLessonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /** The route's extras "source" and "from"; a field keeps its value when its extra is missing. */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as BuyLessonActivity
        val extras = substitute.intent.extras ?: return
        substitute.mSource = extras.getString("source", substitute.mSource)
        substitute.mFrom = extras.getString("from", substitute.mFrom)
    }
}
