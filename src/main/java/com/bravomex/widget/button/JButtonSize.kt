package com.bravomex.widget.button

/**
 * 按钮尺寸：size 与 attrs 中 jBtnSize 的枚举值一致
 */
enum class JButtonSize(val size: Int) {
    Small(0),
    Medium(1),
    Large(2)
}
