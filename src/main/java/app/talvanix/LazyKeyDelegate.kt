/*
 * Property delegate that resolves the service through ServiceLocator.getService on first read,
 * then keeps returning that cached instance.
 */
package app.talvanix

import app.service.ServiceLocator
import kotlin.reflect.KProperty

class LazyKeyDelegate<T>(private val targetClass: Class<T>, private val key: String? = null) {
    private val lazyValue: Lazy<T> = lazy { ServiceLocator.getService(targetClass, key) }

    fun getLazyValue(): T = lazyValue.value

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getLazyValue()
    }

}
