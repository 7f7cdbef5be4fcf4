/*
 * Immutable model of one online class, built from an OnlineClassResp by convert and read only
 * through getters. convert picks the English and Chinese titles out of the response's per-language
 * names, falling back to the plain name when either is missing or empty. It maps the response's
 * picture, practice and file fields to the thumbnail, big-image and audio URLs.
 */
package com.dravelio.classes.meditation.onlineclass.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Every field is an int or a String, so the whole object can go through Java serialization.
 */
public class OnlineClassBean implements Serializable
{
    private final int id;
    private final String title;
    private final int duration;
    private final String description;
    private final String skill;
    private final String thumbUrl;
    private final String bigImgUrl;
    private final String audioUrl;
    private final String cnTitle;
    private final String enTitle;
    public OnlineClassBean(int id, String title, int duration, String description,
      String skill, String thumbUrl, String bigImgUrl, String audioUrl, String cnTitle,
      String enTitle)
    {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.description = description;
        this.skill = skill;
        this.thumbUrl = thumbUrl;
        this.bigImgUrl = bigImgUrl;
        this.audioUrl = audioUrl;
        this.cnTitle = cnTitle;
        this.enTitle = enTitle;
    }
    public static OnlineClassBean convert(OnlineClassResp byIdResp)
    {
        String enTitle = null;
        String cnTitle = null;
        // Entries with other codes are ignored; if two entries share a code, the later one wins
        // because each match overwrites the variable.
        for (OnlineClassResp.NameLanguage nameLanguage : byIdResp.getName_language())
        {
            if ("en".equals(nameLanguage.code))
            {
                enTitle = nameLanguage.translate;
            }

            if ("zh-CN".equals(nameLanguage.code))
            {
                cnTitle = nameLanguage.translate;
            }
        }
        // TextUtils.isEmpty treats null and empty strings alike: with only an "en" entry of "Calm
        // Breath" and a name of "Breathing", enTitle stays "Calm Breath" and cnTitle becomes
        // "Breathing".
        enTitle = TextUtils.isEmpty(enTitle) ? byIdResp.getName() : enTitle;
        cnTitle = TextUtils.isEmpty(cnTitle) ? byIdResp.getName() : cnTitle;
        return new OnlineClassBean(byIdResp.getId(), byIdResp.getName(), byIdResp.getDuration(),
          byIdResp.getDescription(), byIdResp.getSkill(), byIdResp.getPicture(), byIdResp.getPractice(),
          byIdResp.getFile(), cnTitle, enTitle);
    }
    public String getAudioUrl()
    {
        return audioUrl;
    }
    public String getBigImgUrl()
    {
        return bigImgUrl;
    }
    public String getCnTitle()
    {
        return cnTitle;
    }
    public String getDescription()
    {
        return description;
    }
    public int getDuration()
    {
        return duration;
    }
    public String getEnTitle()
    {
        return enTitle;
    }
    public int getId()
    {
        return id;
    }
    public String getSkill()
    {
        return skill;
    }
    public String getThumbUrl()
    {
        return thumbUrl;
    }
    public String getTitle()
    {
        return title;
    }
}
