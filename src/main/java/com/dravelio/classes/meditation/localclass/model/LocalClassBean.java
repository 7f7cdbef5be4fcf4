/*
 * Immutable record of a bundled class: its id, texts, thumbnail resource, a list of action steps
 * and a list of closing notes. MeditationLocalModel builds one per entry of the class resource
 * array and uses the entry's index as the id. Because it and its nested ActionMsg are
 * Serializable, a whole class, lists included, can be put into an Intent and read back.
 */
package com.dravelio.classes.meditation.localclass.model;

import android.content.Context;

import com.dravelio.classes.R;

import java.io.Serializable;
import java.util.List;

/**
 * A class that ships with the app. Serializable so it can travel as an Intent extra.
 */
public class LocalClassBean implements Serializable {
    /**
     * Index of the class in the resource array; also the key for its stored white noise pairing.
     */
    private final int id;
    private final String title;
    private final String description;
    private final int thumbResId;
    /**
     * Kept as passed in, not copied, and the getters return these same lists.
     */
    private final List<ActionMsg> actionMsgList;
    private final List<String> postscriptList;

    public LocalClassBean(int id, String title, String description, int thumbResId,
                          List<ActionMsg> actionMsgList, List<String> postscriptList) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumbResId = thumbResId;
        this.actionMsgList = actionMsgList;
        this.postscriptList = postscriptList;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getThumbResId() {
        return thumbResId;
    }

    public List<ActionMsg> getActionMsgList() {
        return actionMsgList;
    }

    public List<String> getPostscriptList() {
        return postscriptList;
    }

    /**
     * One step of a class; its type indexes the action titles and images.
     */
    public static class ActionMsg implements Serializable {
        private final int actionType;
        private final int resId;
        private final String description;

        public ActionMsg(int actionType, int resId, String description) {
            this.actionType = actionType;
            this.resId = resId;
            this.description = description;
        }

        public static String getActionTitle(Context context, int actionType) {
            // actionType indexes the titles array directly, so it must be below the array's
            // length; type 0 gives the first title.
            return context.getResources().getStringArray(R.array.meditation_action_titles)[actionType];
        }

        public int getActionType() {
            return actionType;
        }

        public int getResId() {
            return resId;
        }

        public String getDescription() {
            return description;
        }
    }
}
