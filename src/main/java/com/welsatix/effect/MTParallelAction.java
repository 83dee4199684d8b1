/*
 * Builds a container action from JSON and drives all of its child actions together. buildGraph
 * opens the root object of the stored serialInfo text and buildTemplateGraph reads the container's
 * own fields. An "actions" array is walked element by element: each element creates a child
 * through MTActionFactory and hands the same reader to that child, which consumes its own fields.
 * At run time update, stop and reset fan out to every child, and the container counts as done only
 * when every child is done.
 */
package com.welsatix.effect;

import android.util.JsonReader;

import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

public class MTParallelAction extends MTAction {
    private static final String TAG = "MTParallelAction";

    public MTParallelAction(MTActionManager manager) {
        super(manager);
        name = TAG + "_" + MTActionManager.getNameId();
    }

    /**
     * Reads one array element. The "id" value picks the child type, and the child then reads the
     * remaining keys of this same object, so any keys that come before "id" are skipped here. If
     * the id yields no action, the later keys are skipped as well.
     */
    private int buildTemplateActionObj(JsonReader reader) {
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "id":
                        String nameId = reader.nextString();
                        MTAction action = MTActionFactory.createAction(nameId, manager);
                        if(null != action) {
                            // The child is added before it parses, so it is renamed and given the
                            // listener before it reads its own fields.
                            addAction(action);
                            action.buildTemplateGraph(reader);
                        }
                        break;
                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }
        return 0;
    }

    /**
     * Children are built in array order; the first nonzero code ends the loop and is returned to
     * the caller.
     */
    private int buildTemplateActions(JsonReader reader) {
        int code = 0;
        try {
            reader.beginArray();

            while (reader.hasNext()) {
                code = buildTemplateActionObj(reader);
                if(code != 0) {
                    MTLog.e(TAG, "buildTemplateActionObj err:" + code);
                    break;
                }
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }
        return code;
    }

    /**
     * Expects the reader to be positioned inside an object that is already open; it reads keys
     * until that object ends and leaves endObject to the caller. A negative duration becomes
     * Float.MAX_VALUE, so a value of -1 makes the action effectively unbounded. An error from the
     * actions array is logged and kept as the result, but the keys after it are still read.
     */
    @Override
    public int buildTemplateGraph(JsonReader reader) {
        MTLog.i(TAG, "buildTemplateGraph entry");
        int code = 0;
        try {
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "id":
                        id = reader.nextString();
                        break;
                    case "type":
                        type = reader.nextString();
                        break;
                    case "duration":
                        double dur = reader.nextDouble();
                        duration = (dur < 0) ? Float.MAX_VALUE : dur;
                        break;
                    case "actions":
                        code = buildTemplateActions(reader);
                        if(code != 0) {
                            MTLog.e(TAG, "build actions err:" + code);
                        }
                        break;
                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }
        return code;
    }

    @Override
    public int buildGraph() {
        if (!MTUtils.isValidString(serialInfo)) {
            return -19;
        }

        // Parses the stored text from its first token, opening and closing the root object here.
        JsonReader reader = new JsonReader(new StringReader(serialInfo));
        try {
            reader.beginObject();
            int code = buildTemplateGraph(reader);
            // The root object is closed only when the fields were read without error.
            if (code == 0) {
                reader.endObject();
            }
            return code;
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }
    }

    /**
     * The child's name gets this container's name as a prefix: a container named P and a child
     * named C give P_C. The listener is copied at the moment the child is added.
     */
    public void addAction(MTAction action) {
         if (null != action) {

             action.setName(name + "_" + action.getName());
             action.setListener(getListener());
             actions.add(action);
         }
    }

    public List<MTAction> getActions() {
        return actions;
    }

    /**
     * Returns true for an empty list, so a container with no children is done at once.
     */
    @Override
    public boolean isDone() {
        for (MTAction item : actions) {
            if (!item.isDone()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        for (MTAction action : actions) {
            action.reset();
        }
    }

    /**
     * Replaces the list wholesale; unlike addAction, the actions passed in are not renamed and are
     * not given the listener.
     */
    public void setActions(List<MTAction> actions) {
        this.actions = actions;
    }

    @Override
    public void stop() {
        for (MTAction action : actions) {
            action.stop();
        }
    }

    /**
     * Once the container is done, further slices are ignored. Otherwise every child gets the same
     * slice, including children that have already finished.
     */
    @Override
    public void update(double slice) {
        if (isDone()) {
            return;
        }

        for (MTAction action : actions) {
            action.update(slice);
        }
    }
}
