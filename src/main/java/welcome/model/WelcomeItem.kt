package welcome.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One welcome page: its picture, the picture of its caption and its background colour.
 */
data class WelcomeItem(
    @DrawableRes val image: Int,
    @DrawableRes val desc: Int,
    @ColorInt val bgColor: Int
)
