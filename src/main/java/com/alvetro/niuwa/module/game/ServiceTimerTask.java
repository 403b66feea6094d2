/*
 * Timer task that, each time it runs, posts a job to the Cocos GL thread so that
 * Cocos2dxRenderer.functionsToPerform runs on that thread.
 */
package com.alvetro.niuwa.module.game;

import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class ServiceTimerTask extends TimerTask {
    @Override
    public void run() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxRenderer.functionsToPerform();
            }
        });
    }
}
