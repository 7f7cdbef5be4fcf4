package com.dravelio.classes.meditation.onlineclass.model;

/**
 * Posted when an online class has been played to its end.
 */
public class OnlineClassDoneEvent {
}
