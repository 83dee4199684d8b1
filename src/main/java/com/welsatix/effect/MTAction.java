/*
 * Base timed action of the effect graph: it counts elapsed time from its first update and reports
 * itself done once that time reaches its duration. Its fields come from one JSON action object
 * through buildTemplateGraph, after MTActionManager has opened the object and read the key that
 * chose the class. Subclasses override update and buildTemplateGraph, calling super.update first
 * so elapsed is current, and reach the outside through the listener the manager sets. stop freezes
 * an action and reset restarts its clock.
 */
package com.welsatix.effect;

import android.util.JsonReader;

import com.welsatix.utils.MTLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MTAction {
    private static final String TAG = "MTAction";
    /**
     * Single-precision machine epsilon, used both as the default duration and as the tolerance in
     * isDone.
     */
    public static final float FLT_EPSILON = 1.19209290E-07F;

    public String id;
    public String type;
    public double beginTime;
    public double duration;
    public List<MTAction> actions;
    public String name;
    public double elapsed;
    public boolean isFirstTick;
    public boolean isReady;
    public MTActionManager manager;
    public String serialInfo;
    public MTActionTargetListener listener;


    /**
     * The name set here is overwritten by subclass constructors and later prefixed by
     * MTActionManager.addAction; each call also takes a value from the shared counter.
     */
    public MTAction(MTActionManager manager) {
        this.id = "";
        this.type = "";
        this.beginTime = 0;
        this.duration = FLT_EPSILON;
        this.actions = new ArrayList<>();
        this.manager = null;
        this.name = "";
        this.elapsed = 0;
        this.isFirstTick = true;
        this.isReady = true;
        this.manager = manager;
        this.serialInfo = "";

        this.name = "MTAction_" + MTActionManager.getNameId();
    }

    /**
     * The epsilon absorbs floating-point drift in the summed dt values. With the default duration
     * of FLT_EPSILON the action is done at once, since 0 + FLT_EPSILON >= FLT_EPSILON.
     */
    public boolean isDone() {
        return elapsed+FLT_EPSILON  >= this.duration;
    }

    public void reset() {
        this.elapsed = 0;
        this.isFirstTick = true;
    }

    public void stop() {
        this.isReady = false;
    }

    /**
     * The first tick only starts the clock at 0 and discards dt, so elapsed lags the wall clock by
     * one frame; later ticks add dt. After stop, calls return without changing elapsed.
     */
    public void update(double dt) {
        if (!this.isReady) return;

        if (this.isFirstTick) {
            this.isFirstTick = false;
            this.elapsed = 0;
        }
        else {
            this.elapsed += dt;
        }
    }

    public void updateStart() {

    }

    public int buildGraph() {
        return 0;
    }



    /**
     * Reads the remaining key/value pairs of an object the caller has already opened and leaves
     * the closing brace for the caller. A negative duration becomes Float.MAX_VALUE, so the action
     * effectively never finishes; unknown keys are skipped. Returns 0, or -65539 on an
     * IOException.
     */
    public int buildTemplateGraph(JsonReader reader) {
        MTLog.i(TAG, "buildTemplateGraph entry");
        String name = "";
        try {
            while(reader.hasNext()){
                name = reader.nextName();
                switch (name){
                    case "id":
                        this.id = reader.nextString();
                        break;
                    case "type":
                        this.type = reader.nextString();
                        break;
                    case "beginTime":
                        this.beginTime = reader.nextDouble();
                        break;
                    case "duration":
                        this.duration = reader.nextDouble();
                        if (this.duration < 0.0) {
                            this.duration = Float.MAX_VALUE;
                        }
                        break;
                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }

        return 0;//build success
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public double getBeginTime() {
        return beginTime;
    }

    public double getDuration() {
        return duration;
    }


    public MTActionManager getManager() {
        return manager;
    }


    public String getName() {
        return name;
    }


    public String getSerialInfo() {
        return serialInfo;
    }



    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBeginTime(Double beginTime) {
        this.beginTime = beginTime;
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }


    public void setManager(MTActionManager manager) {
        this.manager = manager;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setSerialInfo(String serialInfo) {
        this.serialInfo = serialInfo;
    }

    public void setListener(MTActionTargetListener listener) {
        this.listener = listener;
    }

    public MTActionTargetListener getListener() {
        return listener;
    }
}
