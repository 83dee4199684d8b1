/*
 * Fires an effect once, and can wait for an audio trigger before doing so. JSON supplies a trigger
 * name and one or more effect ids; reset makes the action ready at once when the trigger name is
 * empty. Until it is ready, each update only asks the listener for a pulse for the trigger name,
 * and the first positive pulse makes it ready. After that, one update picks a random effect id and
 * notifies the listener; once the action is done, an empty id is sent on every update.
 */
package com.welsatix.effect;

import android.util.JsonReader;
import android.util.JsonToken;

import com.welsatix.utils.MTLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MTTriggerAction extends MTAction {
    private static final String TAG = "MTTriggerAction";
    public String trigger;
    /**
     * Filled from "effectId", which may be a single string or an array; both forms append.
     */
    public List<String> effectIds;
    /**
     * The number of notifications since reset; the random effect is sent only while this is 0.
     */
    private int procFrameNum;

    public MTTriggerAction(MTActionManager manager) {
        super(manager);
        name = TAG + "_" + MTActionManager.getNameId();
        trigger = "";
        effectIds = new ArrayList<String>();
        procFrameNum = 0;
    }

    /**
     * Each array element must be a string; ids are appended in order.
     */
    public int buildEffectIds(JsonReader reader){
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                String effectId = reader.nextString();
                effectIds.add(effectId);
            }
            reader.endArray();
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }

        return 0;
    }

    /**
     * reset runs last so isReady matches the trigger just read; with no "trigger" key the name
     * stays empty and the action is ready at once.
     */
    @Override
    public int buildTemplateGraph(JsonReader reader) {
        MTLog.i(TAG, "buildTemplateGraph entry");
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
                    case "beginTime":
                        beginTime = reader.nextDouble();
                        break;
                    case "duration":
                        double dur = reader.nextDouble();
                        duration = (dur < 0) ? Float.MAX_VALUE : dur;
                        break;
                    case "trigger":
                        trigger = reader.nextString();
                        break;
                    case "effectId":
                        if (JsonToken.BEGIN_ARRAY == reader.peek()) {
                            buildEffectIds(reader);
                        }else {
                            effectIds.add(reader.nextString());
                        }
                        break;
                    default:
                        MTLog.i(TAG, "name:" + name + "not parse");
                        reader.skipValue();
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }

        reset();
        return 0;
    }

    /**
     * Returns true while still waiting. Once ready, it returns false without asking the listener
     * again. A pulse of zero or less, or no listener, keeps it waiting.
     */
    public boolean waitTrigger() {
        if(isReady) {
            return false;
        }

        MTLog.i(TAG, "wait trigger");

        if(null !=listener){
            double pulse = listener.onRequireAudioPulse(trigger);
            if(pulse > 0) {
                isReady = true;
                MTLog.i(TAG, "wait trigger pulse:" + pulse);
                return false;
            }
        }
        return true;
    }

    /**
     * A new Random is made on each call, and each id is equally likely to be picked.
     */
    public String getEffectId() {
        Random random = new Random();
        // Throws when effectIds is empty.
        int randomIndex = random.nextInt(effectIds.size());
        return effectIds.get(randomIndex);
    }

    public void proc(String effectId)
    {
        MTLog.i(TAG, "20210319 proc real effectId:" + effectId + ", time:" + elapsed);

        if (null != listener)
            listener.onNotifyEffect(effectId);
        // The counter also goes up for the empty id sent when the action is done.
        ++procFrameNum;
    }

    @Override
    public void reset() {
        super.reset();
        isReady = trigger.isEmpty();
        procFrameNum = 0;
    }

    /**
     * On the update where the pulse arrives, that same slice runs the base update and may fire the
     * effect.
     */
    @Override
    public void update(double slice) {
        MTLog.i(TAG, "update entry, is ready:" + isReady + ", time:" + elapsed);

        if(waitTrigger()) {
            return;
        }

        super.update(slice);
        if(isDone()) {
            proc("");
            return;
        }

        if (procFrameNum == 0 && !effectIds.isEmpty()) {
            proc(getEffectId());
        }
    }
}
