/*
 * Mutable holder for six server URLs: schedule, stat, merge, mic, feedback and control.
 * QHVCSdkConfig reads each through the getters here and returns "" when it holds no instance.
 */
package com.qihoo.livecloud.sdk;

/**
 * 功能：与服务器进行交互的几个url
 */
public class QHVCServerAddress {
    private String schedule ;
    private String stat ;
    private String merge ;
    private String mic ;
    private String feedback ;
    private String control;

    /**
     * All six arguments are positional Strings, so swapping two still compiles; the Builder passes
     * its defaults in this order.
     */
    public QHVCServerAddress(String schedule, String stat, String merge, String mic, String feedback, String control){
        this.schedule = schedule;
        this.stat = stat;
        this.merge = merge;
        this.mic = mic;
        this.feedback = feedback;
        this.control = control;
    }

    public String getControl() {
        return control;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getMerge() {
        return merge;
    }

    public String getMic() {
        return mic;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getStat() {
        return stat;
    }

    /**
     * QHVCSdkConfig reads this object on every getter call instead of copying it, so a change made
     * through these setters shows up in any config that holds this instance.
     */
    public void setControl(String control) {
        this.control = control;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setMerge(String merge) {
        this.merge = merge;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }

    @Override
    public String toString() {
        return "CloudConfig{" +
                "schedule='" + schedule + '\'' +
                ", stat='" + stat + '\'' +
                ", merge='" + merge + '\'' +
                ", mic='" + mic + '\'' +
                ", feedback='" + feedback + '\'' +
                ", control='" + control + '\'' +
                '}';
    }
}
