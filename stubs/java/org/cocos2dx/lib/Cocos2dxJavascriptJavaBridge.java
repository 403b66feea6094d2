package org.cocos2dx.lib;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the Cocos2d-x JS bridge (native, not served): there is no script engine, so the
 * script sent to the game is only logged, and a caller plays the script's side through
 * {@link #callStaticMethod}.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.d("Cocos2dxJsBridge", value);
        return 0;
    }

    /**
     * What the game script's jsb.reflection.callStaticMethod does: calls the public static method
     * of that name and argument count of a Java class (named with slashes or dots), on the
     * caller's thread, and gives back its result.
     */
    public static Object callStaticMethod(String className, String methodName, Object... args) throws ReflectiveOperationException {
        for (Method method : Class.forName(className.replace('/', '.')).getMethods()) {
            if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == args.length) {
                return method.invoke(null, args);
            }
        }
        throw new NoSuchMethodException(className + "." + methodName);
    }
}
