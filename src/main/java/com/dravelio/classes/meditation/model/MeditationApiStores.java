package com.dravelio.classes.meditation.model;

import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;

import hd.f_2;
import hd.s_2;
import hd.t_2;

import java.util.List;

import za.g_2;

/**
 * -------------------------------------------------
 * description: 冥想的接口
 * -------------------------------------------------
 **/
public interface MeditationApiStores {
    /**
     * Root address MeditationRetrofitClient uses when building this service. Every endpoint
     * declared here shares it, so changing it moves both the class detail and the type list
     * requests.
     */
    String BASE_MEDITATION_URL = "https://api.wearable.example/";

    /**
     * @param itemId   课程对应的id
     * @param language 语言码(zh-CN、en-US…)
     * @return 详情
     */
    @f_2("/fusion-hub/meditation/program/detail/{id}")
    g_2<BaseResponseBean<OnlineClassResp>> requestOnlineClassDetail(@s_2("id") int itemId, @t_2("language") String language);

    /**
     * @param language 语言码(zh-CN、en-US…)
     * @param p        当前页
     * @param pageNum  每页的条目数
     * @return 分类列表
     */
    @f_2("/fusion-hub/meditation/program/type-list")
    g_2<BaseResponseBean<List<MeditationTagResp>>> requestTagList(@t_2("language") String language,
                                                                  @t_2("page") String p, @t_2("per_page") String pageNum);
}
