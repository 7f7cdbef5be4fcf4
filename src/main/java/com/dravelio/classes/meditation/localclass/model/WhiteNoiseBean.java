package com.dravelio.classes.meditation.localclass.model;

/**
 * A white noise that plays under a local class, stored as a raw audio resource.
 */
public class WhiteNoiseBean {
    private final int id;
    private final String title;
    private final int rawResId;

    public WhiteNoiseBean(int id, String title, int rawResId) {
        this.id = id;
        this.title = title;
        this.rawResId = rawResId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getRawResId() {
        return rawResId;
    }
}
