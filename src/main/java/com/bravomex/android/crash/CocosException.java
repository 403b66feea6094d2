/*
 * Checked exception with the four standard Exception constructors; @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.bravomex.android.crash;

import androidx.annotation.Keep;

/**
 * 自定义 Cocos 异常类
 */

@Keep
public final class CocosException extends Exception {

    public CocosException() {
    }

    public CocosException(String message) {
        super(message);
    }

    public CocosException(Throwable cause) {
        super(cause);
    }

    public CocosException(String message, Throwable cause) {
        super(message, cause);
    }
}
