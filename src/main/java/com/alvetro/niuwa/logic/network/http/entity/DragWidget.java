package com.alvetro.niuwa.logic.network.http.entity;

/** An interactive lesson's "drag" widget (widget_dict entry of type drag). */
public class DragWidget extends InteractWidgetBase {
}
