/*
 * Loads an effect template from a JSON file, turns each entry of its actions array into an
 * MTAction through MTActionFactory, and drives those actions with wall-clock time. init must come
 * first: it sets the listener and name that addAction copies into every action and creates the
 * action list, then parses the file. Each update measures the seconds since the previous update
 * (or since init) and passes that dt to every action in list order; done stops them all.
 */
package com.welsatix.effect;

import android.util.JsonReader;

import com.welsatix.utils.MTFileUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class MTActionManager {
    private static final String TAG = "MTActionManager";
    public String name;
    public String id;
    public double duration;
    private double startTime;
    private double preTime;
    private List<MTAction> actions;

    private MTActionTargetListener listener;

    public MTActionManager() {
        this.name = "";
        this.startTime = 0;
        this.preTime = 0;
        this.id = "";
        this.duration = 0;
    }

    /**
     * Process-wide counter shared by managers and actions; synchronized so concurrent callers get
     * distinct values, handed out as 0, 1, 2, ... in call order.
     */
    static private int mNameId;
    static synchronized  public int getNameId() {
        return mNameId++;
    }

    /**
     * Expects one top-level object and reads only id, duration and actions; a negative duration
     * becomes Float.MAX_VALUE. The result is the code from the last actions array (0 if there is
     * none), -19 when MTUtils.isValidString rejects the input, or -65539 on an IOException.
     */
    public int buildTemplateGraph(String jsonStr){

        if(!MTUtils.isValidString(jsonStr)){
            return -19;
        }
        MTLog.i(TAG, "buildTemplateGraph entry");

        JsonReader reader = new JsonReader(new StringReader(jsonStr));

        String name = "";
        int ret = 0;
        try {
            reader.beginObject();
            while(reader.hasNext()){
                name = reader.nextName();
                switch (name){
                    case "id":
                        this.id = reader.nextString();
                        break;
                    case "duration":
                        this.duration = reader.nextDouble();
                        if (this.duration < 0.0) {
                            this.duration = Float.MAX_VALUE;
                        }
                        break;
                    case "actions":
                        ret = buildTemplateActions(reader);
                        if (ret != 0) {
                            MTLog.e(TAG, "build actions err:" + ret);
                        }

                        break;
                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();// not parse this name
                }
            }
            reader.endObject();
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }

        return ret;
    }

    /**
     * Stops at the first action object that reports a nonzero code and returns that code.
     */
    private int buildTemplateActions(JsonReader reader) {
        int ret = 0;
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                ret = buildTemplateActionObj(reader);
                if (ret != 0) {
                    MTLog.e(TAG, "buildTemplateActionObj err:" + ret);
                    break;
                }
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }

        return ret;
    }

    /**
     * The "id" value chooses the action class, and the new action then reads every remaining key
     * of this same object. Keys before "id" are therefore skipped here, and keys after it belong
     * to the action. With an unknown kind nothing is added, and this loop skips the rest of the
     * object.
     */
    private int buildTemplateActionObj(JsonReader reader) {
        String name = "";
        int ret = 0;
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                name = reader.nextName();
                switch (name) {
                    case "id":
                        MTAction action = MTActionFactory.createAction(reader.nextString(), this);
                        if (action != null) {
                            addAction(action);
                            ret = action.buildTemplateGraph(reader);
                        }
                        break;
                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();// not parse this name
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }

        return ret;
    }


    /**
     * Prefixes the action name with the manager's name, so MTActionManager_3 and MTAnchorAction_7
     * give MTActionManager_3_MTAnchorAction_7. It also hands the manager's current listener to the
     * action; a listener set later through setListener does not reach actions already added.
     */
    public void addAction(MTAction action) {
        if (action != null) {
            action.setName(this.name + "_" + action.getName());
            action.setListener(getListener());
            actions.add(action);
        }
    }

    /**
     * Wall-clock seconds as a double; for example, 1500 ms gives 1.5.
     */
    public double getCurrentTime() {
        return System.currentTimeMillis()/1000.0;
    }

    public List<MTAction> getActions() {
        return actions;
    }

    public void setActions(List<MTAction> actions) {
        this.actions = actions;
    }

    public int init(String path, MTActionTargetListener listener) {
        if(!MTUtils.isValidString(path)){
            return -19;
        }
        MTLog.i(TAG, "init entry, path:" + path);
        this.listener = listener;
        this.name = "MTActionManager_" + getNameId();
        this.actions = new ArrayList<>();

        int ret = buildTemplateGraph(MTFileUtils.readFile(path));
        if (ret != 0) return ret;

        // Both times are taken after parsing, so parse time is not counted in the first dt.
        this.preTime = this.startTime = getCurrentTime();
        return 0;
    }

    public void done() {
        for (MTAction action : this.actions) {
            action.stop();
        }
    }

    /**
     * Example: a previous update at 10.00 s and now 10.04 s give each action a dt of 0.04. Always
     * returns 0.
     */
    public int update() {
        MTLog.i(TAG, "update entry");
        int ret = 0;
        double now = getCurrentTime();
        double dt = now - this.preTime;
        this.preTime = now;
        for (MTAction action : this.actions) {
            action.update(dt);
        }
        return ret;
    }

    public void setListener(MTActionTargetListener listener) {
        this.listener = listener;
    }

    public MTActionTargetListener getListener() {
        return listener;
    }
}
