/*
 * Unchecked exception type that carries only a message string.
 */
package com.xj.anchortask.library;

/**
 * Anchor任务异常类
 *
 */
public final class AnchorTaskException extends RuntimeException
{
    public AnchorTaskException(String msg)
    {
        super(msg);
    }
}
