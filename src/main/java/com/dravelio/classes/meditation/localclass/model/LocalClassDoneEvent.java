package com.dravelio.classes.meditation.localclass.model;

/**
 * Posted when a local class has been played to its end.
 */
public class LocalClassDoneEvent {
}
