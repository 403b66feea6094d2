/*
 * Carries the identifiers of one course task between Android components as a Parcelable: resource,
 * course, task, type and age as strings, plus an int position. Each setter returns this, so a
 * ticket can be filled in with one chain of calls. writeToParcel and the Parcel constructor must
 * keep the same field order and types. CREATOR rebuilds a ticket by calling that constructor.
 */
package com.alvetro.niuwa.module.course.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubCourseTicket implements Parcelable {

    private String resourceId;
    private String courseId;
    private String taskId;
    /**
     * Stays 0 until it is set, unlike the String fields, which stay null.
     */
    private int taskPostion;
    private String taskType;
    private String courseAge;

    public SubCourseTicket() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: three strings, one int,
     * then two strings. Changing the order or adding a field in only one of the two places shifts
     * every value read after it.
     */
    public SubCourseTicket(Parcel in) {
        resourceId = in.readString();
        courseId = in.readString();
        taskId = in.readString();
        taskPostion = in.readInt();
        taskType = in.readString();
        courseAge = in.readString();
    }

    public String getCourseId() {
        return courseId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskPostion() {
        return taskPostion;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getCourseAge() {
        return courseAge;
    }

    public SubCourseTicket setCourseId(String courseId) {
        this.courseId = courseId;
        return this;
    }


    public SubCourseTicket setResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }


    public SubCourseTicket setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public SubCourseTicket setTaskPostion(int taskPostion) {
        this.taskPostion = taskPostion;
        return this;
    }

    public SubCourseTicket setTaskType(String taskType) {
        this.taskType = taskType;
        return this;
    }

    public SubCourseTicket setCourseAge(String courseAge) {
        this.courseAge = courseAge;
        return this;
    }


    @Override
    public String toString() {
        return "SubCourseTicket{" +
                "resourceId='" + resourceId + '\'' +
                ", courseId='" + courseId + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskPostion=" + taskPostion +
                ", taskType='" + taskType + '\'' +
                ", courseAge='" + courseAge + '\'' +
                '}';
    }

    /**
     * Returns 0 because only strings and an int are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
        dest.writeString(courseId);
        dest.writeString(taskId);
        dest.writeInt(taskPostion);
        dest.writeString(taskType);
        dest.writeString(courseAge);
    }

    /**
     * Android looks up the static field named CREATOR to rebuild this type from a Parcel.
     */
    public static final Creator<SubCourseTicket> CREATOR = new Creator<SubCourseTicket>() {
        @Override
        public SubCourseTicket createFromParcel(Parcel in) {
            return new SubCourseTicket(in);
        }

        @Override
        public SubCourseTicket[] newArray(int size) {
            // The new array holds only nulls, at the requested size.
            return new SubCourseTicket[size];
        }
    };
}
