package app.talvanix

import app.service.ServiceLocator
import kotlin.reflect.KProperty

class LazyKeyCacheDelegate(private val targetClass: Class<*>, private val key: String? = null) {
    /**
     * Same as the unnamed delegate, but uses the named lookup. It runs once on first read, and a
     * null result is kept too.
     */
    private val lazyValue: Lazy<Any?> = lazy { ServiceLocator.getNamedService(targetClass, key) }

    fun getLazyValue(): Any? = lazyValue.value

    fun readValue(thisRef: Any, property: KProperty<*>): Any? {
        return getLazyValue()
    }
}
