/*
 * Section model shared by both kinds of class: a title, a flag telling local from online, and an
 * untyped list whose element type follows the flag. convert maps server tag responses to online
 * sections, shortening each program to an OnlineClassShortBean. The local section comes from
 * MeditationLocalModel instead.
 */
package com.dravelio.classes.meditation.model;

import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the meditation page: a title and its classes, local ones or online ones.
 */
public class MeditationTagBean {
    private final String title;
    private final boolean localClass;
    /**
     * Holds LocalClassBean items when localClass is true, and OnlineClassShortBean items when
     * built by convert; readers must cast according to the flag.
     */
    private final List<?> dataList;

    public MeditationTagBean(String title, boolean localClass, List<?> dataList) {
        this.title = title;
        this.localClass = localClass;
        this.dataList = dataList;
    }

    public static List<MeditationTagBean> convert(List<MeditationTagResp> tagResps) {
        List<MeditationTagBean> tagBeans = new ArrayList<>();
        for (MeditationTagResp tagResp : tagResps) {
            List<OnlineClassShortBean> classes = new ArrayList<>();
            for (OnlineClassResp resp : tagResp.getPrograms()) {
                classes.add(new OnlineClassShortBean(resp.getId(), resp.getName(), resp.getDuration(), resp.getPicture()));
            }
            tagBeans.add(new MeditationTagBean(tagResp.getName(), false, classes));
        }
        return tagBeans;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLocalClass() {
        return localClass;
    }

    public List<?> getDataList() {
        return dataList;
    }
}
