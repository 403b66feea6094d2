package com.bravomex.widget.button

/**
 * 按钮类型：type 与 attrs 中 jBtnType 的枚举值一致
 */
enum class JButtonType(val type: Int) {
    LightMode(0),
    Secondary(1),
    DarkMode(2),
    Clear(3),
    Promotion(4),
    Disable(5),
    Alert(6),
    White(7)
}
