/*
 * Serializable record of a book id, resource id, type and duration, created through the static
 * generator. @Keep stops shrinking tools from renaming or removing it, so the short field names
 * stay the names used when it is serialized.
 */
package com.alvetro.lesson.video.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

@Keep
public class ProgressTrackMetaDataTemplate implements Serializable {
    public String bid;
    public String rid;
    public String typ;

    public long dur;

    /**
     * A fixed serialVersionUID keeps stored instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -408771585171342741L;

    public ProgressTrackMetaDataTemplate( String bid,  String rid,  String typ, long dur){
        this.bid=bid;
        this.rid=rid;
        this.typ=typ;
        this.dur = dur;
    }
    @NotNull
    public static ProgressTrackMetaDataTemplate generator(String bookId, String resourceId, String type, long duration){
        return new ProgressTrackMetaDataTemplate(bookId, resourceId, type, duration);
    }
}
