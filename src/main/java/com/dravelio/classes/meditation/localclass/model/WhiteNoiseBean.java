/*
 * Immutable pair of a display title and a raw resource id; LocalClassPlayActivity turns the id
 * into a rawresource URI for playback.
 */
package com.dravelio.classes.meditation.localclass.model;

/**
 * A white noise that plays under a local class, stored as a raw audio resource.
 */
public class WhiteNoiseBean {
    private final String title;
    private final int rawResId;

    public WhiteNoiseBean(String title, int rawResId) {
        this.title = title;
        this.rawResId = rawResId;
    }

    public String getTitle() {
        return title;
    }

    public int getRawResId() {
        return rawResId;
    }
}
