/*
 * Immutable summary of an online class for list cells. MeditationTagBean.convert copies it field
 * for field from OnlineClassResp: the id, name as title, duration, and picture as thumbUrl.
 */
package com.dravelio.classes.meditation.model;

/**
 * One online class as listed in a tag section.
 */
public class OnlineClassShortBean {
    private final int id;
    private final String title;
    private final int duration;
    private final String thumbUrl;

    public OnlineClassShortBean(int id, String title, int duration, String thumbUrl) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.thumbUrl = thumbUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
