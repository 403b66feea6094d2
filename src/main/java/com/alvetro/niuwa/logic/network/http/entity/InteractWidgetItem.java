/*
 * Gson-mapped interactive item with size, position, drag flag, sound and two Appearance pairs that
 * hold a selected and a normal value for the border colour and the thumbnail. The four getters
 * each read one half of a pair and give null when the pair itself is absent. curTar, targetMap and
 * attachedViewId hold runtime links between items.
 */
package com.alvetro.niuwa.logic.network.http.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class InteractWidgetItem extends InteractWidgetItemBase implements Serializable {
    private static final long serialVersionUID = -324997813452856615L;

    public String id;
    @SerializedName("border_color")
    public Appearance    borderColor;    //边框颜色，分为普通和选中两种状态
    public float        width;
    public float        height;
    public float        X;
    public float        Y;
    public Point        size;
    public Point absPos;
    public boolean draggable;        //可拖动

    @SerializedName("thumb")
    public Appearance          itemThumb;   //图标
    public String           sound;
    /**
     * Expose only takes effect on a Gson built with excludeFieldsWithoutExposeAnnotation; with a
     * default Gson this field and the two below are still read and written.
     */
    @Expose(serialize = false, deserialize = false)
    public InteractWidgetItem curTar;

    @Expose(serialize = false, deserialize = false)
    public Map<String, InteractWidgetItem> targetMap = new HashMap<>();

    @Expose(serialize = false, deserialize = false)
    public int attachedViewId;

    public static class Appearance implements Serializable {
        private static final long serialVersionUID = 8933461276317383331L;
        public String selected;
        public String normal;
    }

    /**
     * Integer coordinate pair; the no-argument constructor leaves both values at zero.
     */
    public static class Point implements Serializable{
        private static final long serialVersionUID = 2111923352450637550L;
        public int x;
        public int y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public Point() {
        }
    }

    /**
     * A null borderColor gives null instead of throwing; the other three getters follow the same
     * rule.
     */
    public String getBorderColorSelected() {
        return borderColor == null ? null : borderColor.selected;
    }

    public String getBorderColorNormal() {
        return borderColor == null ? null : borderColor.normal;
    }

    public String getItemThumbSelected() {
        return itemThumb == null ? null : itemThumb.selected;
    }

    public String getItemThumbNormal() {
        return itemThumb == null ? null : itemThumb.normal;
    }

}
