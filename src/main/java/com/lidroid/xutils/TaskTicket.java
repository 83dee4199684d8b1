/*
 * Carries a task id, a catestr string and a ticket string through an Android Parcel, written and
 * read in the order int, string, string.
 */
package com.lidroid.xutils;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskTicket implements Parcelable {
    public int taskid;
    public String catestr;
    public String ticket;

    public TaskTicket() {
    }

    /**
     * Prints taskid and ticket only; catestr is left out.
     */
    @Override
    public String toString() {
        return "TaskTicket{" +
                "taskid=" + taskid +
                ", ticket='" + ticket + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor below, or fields read back into the wrong
     * slots.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(taskid);
        parcel.writeString(catestr);
        parcel.writeString(ticket);
    }

    public TaskTicket(Parcel in){
        taskid = in.readInt();
        catestr = in.readString();
        ticket = in.readString();
    }

    /**
     * Static hook the Parcel machinery calls to rebuild a TaskTicket or size an array of them.
     */
    public static final Creator<TaskTicket> CREATOR = new Creator<TaskTicket>() {
        @Override
        public TaskTicket createFromParcel(Parcel source) {
            return new TaskTicket(source);
        }

        @Override
        public TaskTicket[] newArray(int size) {
            return new TaskTicket[size];
        }
    };
}
