// Stand-in for ViewBindingUtil of the ViewBindingKTX library (not served): inflates the
// ViewBinding named by the generic type argument of the owner's class or one of its superclasses.
package com.dylanc.viewbinding.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class ViewBindingUtil {
    private ViewBindingUtil() {}

    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflateWithGeneric(Object genericOwner, LayoutInflater inflater) {
        for (Class<?> c = genericOwner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (VB) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot inflate " + arg, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no ViewBinding type argument on " + genericOwner.getClass());
    }
}
