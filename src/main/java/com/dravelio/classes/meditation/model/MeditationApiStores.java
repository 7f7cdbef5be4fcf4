/*
 * Declares the Retrofit endpoints for meditation content. Retrofit builds the implementation from
 * these annotations against BASE_MEDITATION_URL, and each call yields an RxJava Observable of a
 * response wrapper whose code and data the caller checks. The language query selects which
 * localized texts come back.
 */
package com.dravelio.classes.meditation.model;

import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * -------------------------------------------------
 * description: 冥想的接口
 * -------------------------------------------------
 **/
public interface MeditationApiStores {
    /**
     * MeditationRetrofitClient passes this to buildApiService as the base address. The endpoint
     * paths below start with a slash, so Retrofit resolves them from the host root instead of
     * appending them to any path given here.
     */
    String BASE_MEDITATION_URL = "https://api.wearable.example/";

    /**
     * @param itemId   课程对应的id
     * @param language 语言码(zh-CN、en-US…)
     * @return 详情
     */
    @GET("/fusion-hub/meditation/program/detail/{id}")
    Observable<BaseResponseBean<OnlineClassResp>> requestOnlineClassDetail(@Path("id") int itemId, @Query("language") String language);

    /**
     * @param language 语言码(zh-CN、en-US…)
     * @param page     当前页
     * @param perPage  每页的条目数
     * @return 分类列表
     */
    @GET("/fusion-hub/meditation/program/type-list")
    Observable<BaseResponseBean<List<MeditationTagResp>>> requestTagList(@Query("language") String language,
                                                                  @Query("page") String page, @Query("per_page") String perPage);
}
