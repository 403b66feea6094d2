package com.alvetro.niuwa.logic.network.http.entity;

/** An interactive lesson's "tap" widget (widget_dict entry of type tap). */
public class TapWidget extends InteractWidgetBase {
}
