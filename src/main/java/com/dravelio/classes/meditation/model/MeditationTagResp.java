/*
 * One tag from the server response: its name and the programs under it, which
 * MeditationTagBean.convert turns into a section.
 */
package com.dravelio.classes.meditation.model;

import com.dravelio.classes.meditation.onlineclass.model.OnlineClassResp;

import java.util.List;

public class MeditationTagResp {
    private String name;
    private List<OnlineClassResp> programs;

    public String getName() {
        return name;
    }

    public List<OnlineClassResp> getPrograms() {
        return programs;
    }
}
