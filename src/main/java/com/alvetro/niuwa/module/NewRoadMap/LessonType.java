/*
 * String constants naming lesson kinds; sendProgress in SendLessonProgressManager switches on
 * several of them to choose the progress endpoint.
 */
package com.alvetro.niuwa.module.NewRoadMap;

public interface LessonType {
    String SINGLE = "SINGLE";
    String SC = "SC";
    String OPTIONAL = "OPTIONAL";
    String SUPER = "SUPER";
    String MC = "MC";
    String ENTRANCE_TEST = "ENTRANCE";
    String PLAYGROUND = "PLAYGROUND";
    String PH = "PH";
    String REVIEW = "REVIEW";
}
