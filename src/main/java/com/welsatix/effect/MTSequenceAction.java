/*
 * Runs child actions one after another. Children wait in actions until update takes the head of
 * that list as curAction, moving it into freeActions. The sequence then feeds that child slices
 * until it is done, and then takes the next. reset moves the played children back to the front in
 * their original order and resets all of them, so the sequence can play again.
 */
package com.welsatix.effect;

import android.util.JsonReader;

import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class MTSequenceAction extends MTAction {
    private static final String TAG = "MTSequenceAction";
    /**
     * Children already taken from actions, in the order they were taken; reset puts them back.
     */
    private List<MTAction> freeActions;
    /**
     * The child that currently receives slices; it is null before the first update and after a
     * reset.
     */
    private MTAction curAction;

    public MTSequenceAction(MTActionManager manager) {
        super(manager);
        name = TAG + "_" + MTActionManager.getNameId();
        freeActions = new ArrayList<>();
        curAction = null;
    }

    /**
     * Returns the child's own parse result, so a child that fails to parse stops the array walk in
     * buildTemplateActions. Keys that come before "id" are skipped by this loop.
     */
    private int buildTemplateActionObj(JsonReader reader) {
        int code = 0;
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
                            code = action.buildTemplateGraph(reader);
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
        return code;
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
     * Reads the fields of an object the caller has already opened; a negative duration becomes
     * Float.MAX_VALUE.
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
     * The child's name gets this sequence's name as a prefix, and the child takes the current
     * listener at the moment it is added.
     */
    public void addAction(MTAction action) {
        if (null != action) {
            action.setName(name + "_" + action.getName());
            action.setListener(getListener());
            actions.add(action);
        }
    }

    /**
     * Takes the head child, or returns null when nothing is waiting. The child moves into
     * freeActions right away, so stop and reset can still reach it.
     */
    private MTAction getNextAction() {
        if (actions.size() > 0) {
            MTAction action = actions.get(0);
            actions.remove(action);
            freeActions.add(action);
            return action;
        }
        return null;
    }

    public List<MTAction> getActions() {
        return actions;
    }

    /**
     * An empty sequence is done at once. Because the current child is checked as well, the
     * sequence is done as soon as its last child finishes, without needing an extra slice.
     */
    @Override
    public boolean isDone() {
        if (actions.isEmpty() && (null == curAction || curAction.isDone())) {
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        curAction = null;
        // Inserting at index 0 puts played children ahead of the waiting ones. For example, with A
        // and B played and C waiting, freeActions [A, B] and actions [C] become [A, B, C].
        actions.addAll(0, freeActions);
        freeActions.clear();

        for(MTAction action : actions) {
            action.reset();
        }
    }

    public void setActions(List<MTAction> actions) {
        this.actions = actions;
    }

    /**
     * Stops both waiting and played children; the current child sits in freeActions, so it is
     * stopped too.
     */
    @Override
    public void stop() {
        for (MTAction action : actions) {
            action.stop();
        }
        for (MTAction action : freeActions) {
            action.stop();
        }
     }

    @Override
    public void update(double slice) {
        if (isDone()) {
            return;
        }

        // The next child is taken on the update after the previous one finishes, and the whole
        // slice goes to the new child; the sequence itself carries no time over.
        if (null == curAction || curAction.isDone()) {
            curAction = getNextAction();
        }

        // A child that is already done when it is taken gets no slice, and the next update moves
        // past it.
        if (null != curAction && !curAction.isDone()) {
            curAction.update(slice);
        }
    }
}
