/*
 * Describes one recently played class and keeps the recent ones as a JSON array in SpStorage under
 * "recent_classes_record". recordRecentPlayedClass reads that list, drops any older entry for the
 * same type and id, puts the new record first and writes back at most five entries, so the stored
 * list runs from newest to oldest.
 */
package com.dravelio.classes.recent.model;

import storage.SpStorage;

import java.util.ArrayList;
import java.util.List;

import utils.JsonUtils;

public class RecentRecordBean
{
    private final int classId;
    private final ClassesType classesType;
    private final String cnTitle;
    private final String enTitle;
    private final String thumbUrl;
    private final int classDuration;
    public RecentRecordBean(int classId, ClassesType classesType, String cnTitle,
      String enTitle, String thumbUrl, int classDuration)
    {
        this.classId = classId;
        this.classesType = classesType;
        this.cnTitle = cnTitle;
        this.enTitle = enTitle;
        this.thumbUrl = thumbUrl;
        this.classDuration = classDuration;
    }
    /**
     * A record counts as the same class when both classesType and classId match; only the first
     * match is removed.
     */
    private static void deleteAlreadyRecentClass(List<RecentRecordBean> list,
      RecentRecordBean current)
    {
        for (RecentRecordBean bean : list)
        {
            if (bean.classesType == current.getClassesType() &&
              bean.getClassId() == current.getClassId())
            {
                // Returning right after remove keeps the for-each from advancing over a list it
                // has just structurally changed, which would throw
                // ConcurrentModificationException.
                list.remove(bean);
                return;
            }
        }
    }
    public static List<RecentRecordBean> getRecentPlayedClassList()
    {
        String json = SpStorage.getInstance().getString("recent_classes_record", null);
        return JsonUtils.fromJson(json, RecentRecordBean[].class);
    }
    public static void recordRecentPlayedClass(RecentRecordBean classInfo)
    {
        List<RecentRecordBean> list = getRecentPlayedClassList();
        // A null result from getRecentPlayedClassList starts a fresh empty list.
        list = list == null ? new ArrayList<>() : list;
        deleteAlreadyRecentClass(list, classInfo);
        list.add(0, classInfo);
        // Example: five stored entries plus the new one make six, and subList(0, 5) drops the
        // oldest; with five or fewer the whole list is written.
        String json = JsonUtils.toJson(list.size() >= 5 ? list.subList(0, 5) : list);
        SpStorage.getInstance().putString("recent_classes_record", json);
    }
    public int getClassDuration()
    {
        return classDuration;
    }
    public int getClassId()
    {
        return classId;
    }
    public ClassesType getClassesType()
    {
        return classesType;
    }
    public String getCnTitle()
    {
        return cnTitle;
    }
    public String getEnTitle()
    {
        return enTitle;
    }
    public String getThumbUrl()
    {
        return thumbUrl;
    }
    public enum ClassesType
    {
        MEDITATION,
        FITNESS
    }
}
