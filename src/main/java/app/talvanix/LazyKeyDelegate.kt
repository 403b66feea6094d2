package app.talvanix

import app.service.ServiceLocator
import kotlin.reflect.KProperty

class LazyKeyDelegate(private val targetClass: Class<*>, private val key: String? = null) {
    /**
     * The lookup runs once, on first read, under Kotlin's default synchronized lazy, and its
     * result is kept even when it is null.
     */
    private val lazyValue: Lazy<Any?> = lazy { ServiceLocator.getService(targetClass, key) }

    fun getLazyValue(): Any? = lazyValue.value

    fun readValue(thisRef: Any, property: KProperty<*>): Any? {
        return getLazyValue()
    }

}
