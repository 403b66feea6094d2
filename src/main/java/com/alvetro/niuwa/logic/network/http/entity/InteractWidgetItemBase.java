package com.alvetro.niuwa.logic.network.http.entity;

import java.io.Serializable;

/** Base of an interactive widget's item (InteractWidgetItem); it adds nothing of its own. */
public class InteractWidgetItemBase implements Serializable {
}
