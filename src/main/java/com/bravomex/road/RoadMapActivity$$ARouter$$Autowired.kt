/*
 * Copies the "subject", "level" and "where" string extras from a RoadMapActivity's launching
 * intent into its matching fields. A field keeps its current value when the intent has no extras
 * bundle or lacks that key. A SerializationService is also looked up through ARouter first.
 */
package com.bravomex.road

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoadMapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not a RoadMapActivity makes this cast throw.
        val substitute = target as RoadMapActivity
        substitute.mSubject = if (substitute.intent.extras == null) substitute.mSubject else substitute.intent.extras!!.getString("subject", substitute.mSubject)
        substitute.mLevel = if (substitute.intent.extras == null) substitute.mLevel else substitute.intent.extras!!.getString("level", substitute.mLevel)
        substitute.mWhere = if (substitute.intent.extras == null) substitute.mWhere else substitute.intent.extras!!.getString("where", substitute.mWhere)
    }
}
