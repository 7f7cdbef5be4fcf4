package com.caltenex.band.my.model.user.provider;

/**
 * Where the user guide is read: a page shipped with the app.
 */
public class UserGuidanceProvider {

    public static String getUserGuidanceUrl() {
        return "file:///android_asset/band_user_guide.html";
    }
}
