/*
 * A settings row with a fixed type, name and icon given at construction, plus three optional
 * strings that stay null until set. Icon wraps a drawable resource id and applies it to an image
 * view on demand.
 */
package com.caltenex.band.my.model;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * One row of the profile settings list. For the phone, e-mail and web rows the url holds the
 * number, address or page.
 */
public class UserSettingModel {

    public enum SettingType {
        USER_INFO, GOAL_STEPS, WECHAT_SPORT, GOOGLE_FIT, USER_GUIDANCE, BACKGROUNB_RUN,
        WEBSITE, Tel, E_MAIL, FEEDBACK, ABOUT
    }

    /** A row icon held as a drawable resource. */
    public static class Icon {
        private final int resId;

        public Icon(@DrawableRes int resId) {
            this.resId = resId;
        }

        /**
         * Sets the resource directly, replacing whatever the view showed before.
         */
        public void loadInto(ImageView imageView) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * type, name and icon cannot change after construction.
     */
    private final SettingType type;
    private final String name;
    private final Icon icon;
    /**
     * hintText, content and url are null until their setters run, so callers must handle that.
     */
    private String hintText;
    private String content;
    private String url;

    public UserSettingModel(SettingType type, String name, Icon icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public SettingType getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getHintText() {
        return hintText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
