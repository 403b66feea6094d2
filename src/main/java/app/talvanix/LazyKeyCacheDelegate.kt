/*
 * Property delegate that asks ServiceLocator.getNamedService for the class and optional key on
 * first read, then keeps returning that same instance.
 */
package app.talvanix

import app.service.ServiceLocator
import kotlin.reflect.KProperty

class LazyKeyCacheDelegate<T>(private val targetClass: Class<T>, private val key: String? = null) {
    private val lazyValue: Lazy<T> = lazy { ServiceLocator.getNamedService(targetClass, key) }

    fun getLazyValue(): T = lazyValue.value

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getLazyValue()
    }
}
