package app.debug.cocos;

/**
 * 标记接口, 用于实现了这个接口的Activity不对其显示Floating Window
 */
public interface FloatingWindowMarker {
}
