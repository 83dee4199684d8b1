/*
 * Maps the kind string read from an action's "id" key to a new MTAction subclass bound to the
 * given manager.
 */
package com.welsatix.effect;

import com.welsatix.utils.MTLog;

public class MTActionFactory {
    private static final String TAG = "MTActionFactory";

    /**
     * "null" yields a plain MTAction that only keeps time. Any unrecognised kind returns null, and
     * the manager then adds nothing and skips the rest of that object. graph must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public static MTAction createAction(String graph, MTActionManager manager) {
        MTLog.i(TAG, "createAction entry, id:" + graph);
        MTAction action = null;
        switch (graph){
            case "null":
                action = new MTAction(manager);
                break;
            case "sequence":
                action = new MTSequenceAction(manager);
                break;
            case "scale":
                action = new MTScaleAction(manager);
                break;
            case "anchor":
                action = new MTAnchorAction(manager);
                break;
            case "parallel":
                action = new MTParallelAction(manager);
                break;
            case "trigger":
                action = new MTTriggerAction(manager);
                break;
            case "triggerAnchor":
                action = new MTTriggerAnchorAction(manager);
                break;
            case "repeat":
                action = new MTRepeatAction(manager);
                break;
            default:
                break;
        }

        return action;
    }
}
