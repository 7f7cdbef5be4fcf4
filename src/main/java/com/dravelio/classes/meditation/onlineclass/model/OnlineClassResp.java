/*
 * Plain holder for one program as parsed from JSON, with getters only. MeditationTagBean.convert
 * reads the id, name, duration and picture from it.
 */
package com.dravelio.classes.meditation.onlineclass.model;

import java.util.List;

public class OnlineClassResp {
    private int id;
    private String name;
    /**
     * Keeps the underscore name because parsing by field name, as Gson does by default, matches
     * each field to the JSON key with exactly that name.
     */
    private List<NameLanguage> name_language;
    private int duration;
    private String description;
    private String skill;
    private String picture;
    private String practice;
    private String file;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NameLanguage> getName_language() {
        return name_language;
    }

    public int getDuration() {
        return duration;
    }

    public String getDescription() {
        return description;
    }

    public String getSkill() {
        return skill;
    }

    public String getPicture() {
        return picture;
    }

    public String getPractice() {
        return practice;
    }

    public String getFile() {
        return file;
    }

    /**
     * One translated name: a language code with its text.
     */
    public static class NameLanguage {
        public String code;
        public String translate;
    }
}
