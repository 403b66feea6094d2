/*
 * Adapts a lesson's click event to a JButtonView click listener, passing the event and the lesson
 * to a callback.
 */
package com.bravomex.road.view

import com.bravomex.road.bean.MainRoadMapData
import com.bravomex.widget.button.JButtonView

class LessonClickListener(
    private val lesson: MainRoadMapData.RoadMap.Element.Lesson?,
    private val onItemClick: (MainRoadMapData.RoadMap.ClickEvent, lesson: MainRoadMapData.RoadMap.Element.Lesson) -> Unit
) : JButtonView.OnButtonClickListener {
    override fun onClick() {
        // Does nothing when the lesson or its clickEvent is null.
        lesson?.clickEvent?.let {
            onItemClick(it, lesson)
        }
    }
}
