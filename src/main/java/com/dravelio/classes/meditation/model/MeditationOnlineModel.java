/*
 * Wraps the meditation endpoints so that callers receive only the payload. Each request picks a
 * language code, calls the Retrofit interface, and maps the wrapped response to its data or to an
 * error. A NetworkErrorException thrown inside map reaches the subscriber's onError, so callers
 * handle bad codes, null bodies and transport failures in one place.
 */
package com.dravelio.classes.meditation.model;

import android.accounts.NetworkErrorException;

import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;

import java.util.List;
import java.util.Locale;

import ka.LocaleUtils;

import io.reactivex.Observable;

/**
 * -------------------------------------------------
 * description: 冥想的接口
 * -------------------------------------------------
 **/
public class MeditationOnlineModel {

    /**
     * Only a wrapper code equal to this counts as success; any other code becomes an error even
     * when data is present.
     */
    private static final int NET_RESULT_OK = 200;
    private final MeditationApiStores apiStores;
    public static final String SIMPLIFIED_CHINESE = "zh-CN";

    public MeditationOnlineModel() {
        apiStores = MeditationRetrofitClient.getInstance().getApiStores();
    }

    /**
     * 获取在线课程
     *
     * @param itemId 课程id
     * @return 课程详情
     */
    public Observable<OnlineClassResp> requestOnlineClass(int itemId) {
        String currLanguage = getRequestLanguage();
        return apiStores.requestOnlineClassDetail(itemId, currLanguage).map(bean -> {
            if (bean != null && bean.getCode() == NET_RESULT_OK && bean.getData() != null) {
                return bean.getData();
            } else {
                throw new NetworkErrorException("net error");
            }
        });
    }

    /**
     * Only simplified Chinese is sent as it is. Every other tag, for example zh-TW or fr-FR, falls
     * back to the plain language code "en".
     */
    private static String getRequestLanguage() {
        String language = LocaleUtils.getLanguageTag();
        return language.equals(SIMPLIFIED_CHINESE) ? language : Locale.ENGLISH.getLanguage();
    }

    /**
     * 获取课程分类列表
     *
     * @return 分类列表
     */
    public Observable<List<MeditationTagResp>> requestTagList() {
        String currLanguage = getRequestLanguage();
        // Always asks for the first page of 15 categories; no later page is requested from here.
        return apiStores.requestTagList(currLanguage, "1", "15").map(bean -> {
            if (bean != null && bean.getCode() == NET_RESULT_OK && bean.getData() != null) {
                return bean.getData();
            } else {
                throw new NetworkErrorException("net error");
            }
        });
    }
}
