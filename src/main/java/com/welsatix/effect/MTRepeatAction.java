/*
 * Plays a group of child actions in order, again and again. Children parsed from the "actions"
 * array go into one inner MTSequenceAction rather than into this action's own list, and stop,
 * reset and update all delegate to that sequence. update restarts the sequence each time it
 * finishes and counts the restarts in repeatIndex; isDone compares that count with repeatCount. A
 * repeatCount of 0 means the action never finishes.
 */
package com.welsatix.effect;

import android.util.JsonReader;

import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.io.IOException;
import java.io.StringReader;

public class MTRepeatAction extends MTAction {
    private static final String TAG = "MTRepeatAction";
    /**
     * Holds every child. It is created in the constructor, so addAction and setListener can reach
     * it before any parsing happens.
     */
    private MTSequenceAction seqAction;
    /**
     * The number of full passes to play, read from "repeatCount"; 0 means the passes never end.
     */
    private int repeatCount;
    /**
     * The number of times the inner sequence has been restarted since the last reset.
     */
    private int repeatIndex;

    public MTRepeatAction(MTActionManager manager) {
        super(manager);
        name = TAG + "_" + MTActionManager.getNameId();
        seqAction = null;
        repeatCount = 0;
        repeatIndex = 0;
        seqAction = new MTSequenceAction(manager);
    }

    /**
     * Reads one array element. The "id" value picks the child type and the child reads the
     * remaining keys of this object, so keys before "id" are skipped. The child's own parse result
     * is not used here.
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
     * Children are built in array order; the first nonzero code ends the loop and is returned.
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
     * Reads the fields of an object the caller has already opened. A negative duration becomes
     * Float.MAX_VALUE, and "repeatCount" must be a JSON integer.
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
                    case "repeatCount":
                        repeatCount = reader.nextInt();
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

        // The root object is opened here and left open; buildTemplateGraph reads up to its end.
        JsonReader reader = new JsonReader(new StringReader(serialInfo));
        try {
            reader.beginObject();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }
        return buildTemplateGraph(reader);
    }

    /**
     * The child is first renamed as repeatName_childName and given this action's listener. The
     * sequence's addAction then renames it again and sets the sequence's own listener, so the
     * final name is sequenceName_repeatName_childName.
     */
    public void addAction(MTAction action) {
        if (null != action) {
            action.setName(name + "_" + action.getName());
            action.setListener(getListener());
            seqAction.addAction(action);
        }
    }

    /**
     * The listener is stored on this action and also forwarded to the inner sequence when that
     * sequence exists.
     */
    @Override
    public void setListener(MTActionTargetListener listener) {
        if(null != seqAction) {
            seqAction.setListener(listener);
        }
        this.listener = listener;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    @Override
    public boolean isDone() {
        // With repeatCount 0 the action is never done, so update keeps restarting the sequence.
        if (repeatCount == 0) {
            return false;
        }
        // repeatIndex grows only when a finished sequence is restarted. With repeatCount 2, the
        // sequence is restarted once at index 0 to 1, and finishes when that second pass is done.
        // So it plays repeatCount full passes before done.
        return repeatIndex + 1 >= repeatCount && seqAction.isDone();
    }

    /**
     * Restores the sequence's children and clears the pass count, so the next update starts pass
     * one.
     */
    @Override
    public void reset() {
        seqAction.reset();
        repeatIndex = 0;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public void stop() {
        seqAction.stop();
    }

    /**
     * The slice that arrives after a pass has finished is not lost: the sequence is reset, the
     * count goes up, and that same slice drives the first step of the next pass. With repeatCount
     * 1 the action is done as soon as the first pass finishes, and no restart happens.
     */
    @Override
    public void update(double slice) {
        if (isDone()) {
            return;
        }

        if (seqAction.isDone()) {
            seqAction.reset();
            repeatIndex++;
        }

        seqAction.update(slice);
    }
}
