/*
 * Animates a scale value over time from keyframes. The JSON "track" array becomes a list of time
 * and scale pairs, kept in file order. On each update, after the base update runs, the code finds
 * the keyframe pair whose time range holds elapsed, blends the scale between those two keyframes
 * and passes it to the listener through proc. Once the action is done, the last keyframe's scale
 * is sent instead.
 */
package com.welsatix.effect;

import android.util.JsonReader;

import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MTScaleAction extends MTAction {
    private static final String TAG = "MTScaleAction";
    /**
     * Keyframes in the order they were read. update takes the first pair whose range contains
     * elapsed, so the times are expected to rise.
     */
    private List<MTFValueItem> track;

    /**
     * One keyframe. The default item has time 0 and scale 1, so a track entry without a "scale"
     * key keeps a scale of 1.
     */
    public static class MTFValueItem
    {
        private double time;
        private double scale;

        public MTFValueItem(){
            time = 0.0;
            scale = 1.0;
        }

        public MTFValueItem(double time, double scale)
        {
            this.time = time;
            this.scale = scale;
        }

        public double getTime() {
            return time;
        }

        public void setTime(double time) {
            this.time = time;
        }

        public double getScale() {
            return scale;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }
    }

    public MTScaleAction(MTActionManager manager) {
        super(manager);
        name = TAG + "_" + MTActionManager.getNameId();
        track = new ArrayList<MTFValueItem>();
    }

    /**
     * Each element is one keyframe object, and keys other than time and scale are skipped. The
     * item is appended only after its object closes, so an I/O failure partway through the object
     * adds nothing.
     */
    public int buildGraphTrackItem(JsonReader reader) {
        try {
            MTFValueItem item = new MTFValueItem();

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "time":
                        item.setTime(reader.nextDouble());
                        break;
                    case "scale":
                        item.setScale(reader.nextDouble());
                        break;
                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            addTrackItem(item);
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG, "parseJson: error fatal");
            return -65539;
        }
        return 0;
    }

    /**
     * Keyframes are read in array order; the first nonzero code ends the loop and is returned.
     */
    public int buildGraphTracks(JsonReader reader) {
        int code = 0;
        try {
            reader.beginArray();

            while (reader.hasNext()) {
                code  = buildGraphTrackItem(reader);
                if(code != 0) {
                    MTLog.e(TAG, "buildGraphTrackItem err:" + code);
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
     * Float.MAX_VALUE. Track entries are appended to the existing list, not swapped in for it.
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
                    case "track":
                        buildGraphTracks(reader);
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
        return 0;
    }

    /**
     * There is nothing to parse from serialInfo here; keyframes arrive only through
     * buildTemplateGraph, addTrackItem or setTrack.
     */
    @Override
    public int buildGraph() {
        return 0;
    }

    public List<MTFValueItem> getTrack() {
        return track;
    }

    public void addTrackItem(MTFValueItem item) {
        this.track.add(item);
    }

    public void setTrack(List<MTFValueItem> track) {
        this.track = track;
    }

    /**
     * The value reaches the listener only when one is set; otherwise it is just logged.
     */
    public void proc(double scale)
    {
        MTLog.i(TAG, "20210319 proc real scale:" + scale + ", time:" + elapsed);
        if (null != listener)
            listener.onNotifyScale(scale);
    }

    @Override
    public void update(double slice) {
        super.update(slice);
        MTLog.i(TAG, "update entry, time:" + elapsed);

        // When the action is done, the final keyframe's scale is sent on every later update, so
        // the last value holds. An empty track sends nothing.
        if(isDone()) {
            if(track.size() > 0) {
                proc(track.get(track.size() - 1).getScale());
            }
            return;
        }

        // Example: with keyframes (0, 1.0) and (2, 3.0) and elapsed 0.5, percent is 0.25, the
        // fraction of the way from the first keyframe to the second, which interpLinearValue
        // blends between 1.0 and 3.0. A time that sits exactly on a shared boundary matches the
        // earlier pair because of the break. With a single keyframe, or an elapsed value outside
        // every range, nothing is sent.
        double curTime = elapsed;
        for (int i = 1; i < track.size(); ++i) {
            MTFValueItem item0 = track.get(i - 1);
            MTFValueItem item1 = track.get(i);

            if (curTime >= item0.getTime() && curTime <= item1.getTime()) {
                double scale = 1.0;
                // When the scales are equal the division is skipped, so two keyframes at the same
                // time with the same scale give that scale directly.
                if (item0.getScale() != item1.getScale()) {
                    double percent = (curTime - item0.getTime()) / (item1.getTime() - item0.getTime());
                    scale = MTMathUtils.interpLinearValue(item0.getScale(), item1.getScale(), percent);
                } else {
                    scale = item0.getScale();
                }
                proc(scale);
                break;
            }
        }
    }
}
