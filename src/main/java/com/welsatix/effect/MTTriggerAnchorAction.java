/*
 * Reads an action's settings from JSON, then on each update waits until a listener returns an
 * anchor point for the trigger name before running the base update. Once ready, each update blends
 * an anchor between (0.5, 0.5) and the received point, and a scale between 1 and 2. The first 70%
 * of the duration moves toward the point and the rest moves back, and both values are pushed to
 * the listener. reset clears the received anchor and marks the action ready at once only when
 * trigger is empty, so it must run after the trigger is parsed.
 */
package com.welsatix.effect;

import android.graphics.PointF;
import android.util.JsonReader;

import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTLog;

import java.io.IOException;

/**
 * @ingroup Template
 * @brief 触发锚点动作对象，由模板配置文件驱动，具备以下功能
 * <p> 设定触发锚点，当触发锚点接收到锚点消息时开始工作；
 * @remarks 用例
 * @code
{
    "id": "beauty_camera",
    "duration": "2.8",
    "trigger": "user_select"
},
 * @endcode
 */
public class MTTriggerAnchorAction extends MTAction {
    private static final String TAG="MTTriggerAnchorAction";

    /**
     * Empty means no waiting; a non-empty value makes each update ask the listener's
     * onRequireAnchor with this string until it returns a point.
     */
    public String trigger = "";//trigger setting for first anchor

    /**
     * Set only by waitTrigger from the listener's reply and cleared by reset; getEffectAnchor
     * returns null while it is null.
     */
    private PointF mFocusAnchor = null;//anchor received for the trigger

    public MTTriggerAnchorAction(MTActionManager manager)
    {
        super(manager);
        this.name="MTTriggerAnchorAction_" + MTActionManager.getNameId();
    }

    @Override
    public int buildTemplateGraph(JsonReader reader){
        MTLog.i(TAG,"buildTemplateGraph entry");

        try{
            while (reader.hasNext()) {

                String name = reader.nextName();

                switch (name)
                {
                    case "id":
                        this.id = reader.nextString();
                        break;
                    case "beginTime":
                        this.beginTime = reader.nextDouble();
                        break;
                    case "duration":
                        double duration = reader.nextDouble();
                        // A negative duration is replaced by Float.MAX_VALUE, giving the action a
                        // very long run time.
                        if(duration < 0){
                            duration = Float.MAX_VALUE;
                        }
                        this.duration = duration;
                        break;
                    case "type":
                        type = reader.nextString();
                        break;
                    case "trigger":
                        trigger = reader.nextString();
                        break;
                    default:
                        MTLog.i(TAG, "name:" + name + "not parse");
                        reader.skipValue();

                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            // On a read failure this error code is returned and reset is skipped.
            return -65539;
        }

        // Runs after parsing so that isReady reflects the parsed trigger value.
        reset();
        return 0;
    }

    public PointF getEffectAnchor() {

        if(mFocusAnchor == null){
            return null;
        }

        PointF real_anchor = new PointF(0.5f, 0.5f);
        double key_ratio = 0.7;
        PointF ret_anchor;
        double scale;
        // Example: duration 2.8 gives key_t 1.96; elapsed 0.98 gives t 0.5 in the first branch,
        // and elapsed 2.38 gives t (2.38 - 1.96) / 0.84 = 0.5 in the second.
        double key_t = duration * key_ratio;

        if (elapsed <= key_t) //first part， 0.0 - 0.7
        {
            double t = elapsed / key_t;
            ret_anchor = MTMathUtils.interpLinearValueP(real_anchor, mFocusAnchor, (float) t);
            scale = MTMathUtils.interpLinearValue(1.0, 2.0, t);
            proc(ret_anchor, scale);
        }
        else{ //second part, 0.7 - 1.0
            double t = (elapsed - key_t) / (duration - key_t);
            ret_anchor = MTMathUtils.interpLinearValueP(mFocusAnchor, real_anchor, (float) t);
            scale = MTMathUtils.interpLinearValue(2.0, 1.0, t);
            proc(ret_anchor, scale);
        }

        return ret_anchor;
    }

    public void proc(PointF pt, double scale){
        if(pt == null){
            return;
        }

        MTLog.i(TAG, "20210319 proc real anchor, x:" + pt.x  + " ,y:" + pt.y + ", time:" + elapsed);

        if(listener != null){
            listener.onNotifyAnchor(pt);
            listener.onNotifyScale(scale);
        }

    }

    @Override
    public void reset(){
        super.reset();
        isReady = trigger.isEmpty();
        mFocusAnchor = null;
    }

    @Override
    public void update(double dt){
        MTLog.i(TAG, "update entry, is ready:" + isReady + ", time:" + elapsed);
        // While waiting, super.update is not called, so the base update does not run for this
        // frame.
        if(waitTrigger()){
            return;
        }
        super.update(dt);
        if(isDone()){
            return;
        }

        // The returned point is discarded; the call is made for the anchor and scale notifications
        // sent by proc.
        getEffectAnchor();
    }

    public boolean waitTrigger(){
        if(isReady){
            return false;
        }

        MTLog.i(TAG, "wait trigger");
        if(listener != null){

            // Asked again on every update until it returns non-null; after that isReady is true
            // and later calls return false without asking.
            PointF pt = listener.onRequireAnchor(trigger);
            if(pt != null){
                mFocusAnchor = pt;
                isReady = true;
                MTLog.i(TAG, "wait trigger anchor x:" + pt.x + ", y:" + pt.y);
                return false;
            }
        }
        return true;
    }
}
