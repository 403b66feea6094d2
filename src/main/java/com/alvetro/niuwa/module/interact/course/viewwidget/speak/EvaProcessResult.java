/*
 * Callback contract for reporting evaluation errors and successes, plus a query on whether the
 * evaluation screen has finished.
 */
package com.alvetro.niuwa.module.interact.course.viewwidget.speak;

public interface EvaProcessResult {
    void processEvaErrorResult(String type);

    void processEvaSuccessResult(String message);

    boolean isEvaActivityFinish();
}
