/*
 * Holds string keys for analytics logging: property names under TYPE_NAME and event names under
 * Events. These are plain constants with no behaviour.
 */
package com.alvetro.niuwa.module.game.constant;

public interface GameAmplitudeConstant {

    public interface TYPE_NAME {
        String Game_ID = "game_id";
        String Version = "version";
        String SUBLESSON_TYPE = "sublesson_type";
        String SUB_LESSON_ID = "sublesson_id";
    }

    public interface Events {
        /** 数据打点: 小课流程 加载出现 */
        String EVENT_LOADING_APPEAR = "loading_appear_view";
        /** 数据打点: 小课流程 加载退出 */
        String EVENT_LOADING_EXIT = "loading_exit_view";
        /**
         * Event for the sublesson view's loading, logged alongside the loading appear and exit
         * events.
         */
        String EVENT_SUBLESSON_VIEW_LOADING = "sublesson_view_loading";
    }
}
