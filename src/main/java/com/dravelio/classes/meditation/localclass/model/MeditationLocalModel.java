/*
 * Builds the bundled content from resource arrays. getLocalClassList reads three parallel arrays
 * into LocalClassBean objects and wraps them in one local section. getWhiteNoiseById builds a
 * WhiteNoiseBean whose title comes from the titles array. The white noise lookup uses the stored
 * application context, so AppContextInitializer.init must have run first.
 */
package com.dravelio.classes.meditation.localclass.model;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.dravelio.classes.R;
import com.dravelio.classes.meditation.model.MeditationTagBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ka.AppContextInitializer;

/**
 * The classes and white noises that ship with the app, read from resources.
 */
public class MeditationLocalModel {

    /**
     * One section holding every local class. Each class array holds its title, description, one
     * text per action type, then its postscripts.
     */
    public static List<MeditationTagBean> getLocalClassList(Context context) {
        Resources res = context.getResources();
        TypedArray classes = res.obtainTypedArray(R.array.meditation_local_classes);
        TypedArray thumbs = res.obtainTypedArray(R.array.meditation_local_class_thumbs);
        TypedArray actionImages = res.obtainTypedArray(R.array.meditation_action_images);
        List<LocalClassBean> classList = new ArrayList<>();
        for (int i = 0; i < classes.length(); i++) {
            // Each entry is itself a string array. With 3 action images and 7 strings, texts[0] is
            // the title, texts[1] the description, texts[2..4] the action texts and texts[5..6]
            // the postscripts.
            String[] texts = res.getStringArray(classes.getResourceId(i, 0));
            List<LocalClassBean.ActionMsg> actions = new ArrayList<>();
            // The number of action steps comes from the images array, so every class has the same
            // steps and must hold at least 2 plus that many strings.
            for (int type = 0; type < actionImages.length(); type++) {
                actions.add(new LocalClassBean.ActionMsg(type, actionImages.getResourceId(type, 0), texts[2 + type]));
            }
            List<String> postscripts = new ArrayList<>(Arrays.asList(texts).subList(2 + actions.size(), texts.length));
            classList.add(new LocalClassBean(i, texts[0], texts[1], thumbs.getResourceId(i, 0), actions, postscripts));
        }
        // Recycled only after the last getResourceId call, since a recycled TypedArray must not be
        // read again.
        classes.recycle();
        thumbs.recycle();
        actionImages.recycle();
        // A mutable list: the page appends the online sections to it.
        List<MeditationTagBean> tagBeans = new ArrayList<>();
        tagBeans.add(new MeditationTagBean(res.getString(R.string.meditation_local_title), true, classList));
        return tagBeans;
    }

    /**
     * White noise ids index the titles array; the river recording is the one that ships.
     */
    public static WhiteNoiseBean getWhiteNoiseById(int id) {
        String[] titles = AppContextInitializer.getContext().getResources().getStringArray(R.array.meditation_white_noise_titles);
        return new WhiteNoiseBean(titles[id], R.raw.river);
    }
}
