package app.debug.cocos;

/**
 * 标记一个class可以具备Floating Window Feature, 显示一个Floating Window
 * 如需要禁止显示Floating Window,需要使用{@link FloatingWindowMarker}
 */
public interface FloatingWindowOwner {

    /**
     * 设置悬浮窗管理对象
     * 
     * @param floatingWindowMgr 悬浮窗管理对象
     */
    void setFloatingWindow (FloatingWindowManager floatingWindowMgr);

}
