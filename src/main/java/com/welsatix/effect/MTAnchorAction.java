/*
 * Moves an anchor point along a keyframe track. Each item pairs a time with a point, and on every
 * update the action finds the two items around the elapsed time, interpolates between them, and
 * sends the result to the listener's onNotifyAnchor. Parsing fills the track from the action's
 * "track" array in JSON order, one MTAnchorItem per element, through buildGraphTracks,
 * buildGraphTrackItem and buildAnchor. Once the duration is reached, each further update resends
 * the last track point.
 */
package com.welsatix.effect;

import android.graphics.PointF;
import android.util.JsonReader;

import com.welsatix.math.MTMathUtils;
import com.welsatix.utils.MTLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MTAnchorAction extends MTAction {
    private static final String TAG = "MTAnchorAction";

    /**
     * Keyframes in the order they were parsed; the lookup in update assumes ascending times, and
     * nothing here sorts them.
     */
    private List<MTAnchorItem> track;

    public MTAnchorAction(MTActionManager manager) {
        super(manager);

        this.track = new ArrayList<>();

        this.name = "MTAnchorAction_" + MTActionManager.getNameId();
    }

    @Override
    public int buildGraph() {

        return 0;//build success
    }

    @Override
    public void update(double dt) {
        super.update(dt);
        MTLog.i(TAG, "update entry, time:" + this.elapsed);

        // After the duration, the last point is sent again on every update while the action is
        // ready; an empty track sends nothing.
        if (this.isDone()) {//do last
            if (this.track.size() > 0) {
                proc(this.track.get(this.track.size()-1).getAnchor());
            }

            return;
        }

        // Scans consecutive pairs and uses the first whose times bracket elapsed. Example: items
        // at 0 s and 2 s with elapsed 0.5 give r = 0.25, the fraction passed to
        // MTMathUtils.interpLinearValueP with both anchors. Outside every pair, or with fewer than
        // two items, no anchor is sent on this tick.
        double frameTime = this.elapsed;
        int leftIndex = 0, rightIndex = 1;
        for (; rightIndex<this.track.size(); rightIndex++) {
            leftIndex = rightIndex-1;
            MTAnchorItem left = this.track.get(leftIndex);
            MTAnchorItem right = this.track.get(rightIndex);
            if (frameTime >= left.getTime() && frameTime <= right.getTime()) {
                double r = (frameTime - left.getTime()) / (right.getTime() - left.getTime());
                PointF anchor = MTMathUtils.interpLinearValueP(left.anchor, right.anchor, (float) r);
                proc(anchor);
                break;
            }
        }


    }

    /**
     * A null anchor, as from an item whose JSON had no "anchor" key, is dropped before the
     * listener is called.
     */
    public void proc(PointF anchor) {
        if (anchor == null) {
            return;
        }

        MTLog.i(TAG, "20210319 proc real anchor, x:" + anchor.x + " ,y:" + anchor.y + ", time:" + this.elapsed);
        //callback
        MTActionTargetListener listener = getListener();
        if (listener != null) {
            listener.onNotifyAnchor(anchor);
        }
    }

    /**
     * Reads the same keys as MTAction.buildTemplateGraph plus "track", and like the base version
     * it reads from an object the manager has already opened.
     */
    @Override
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
                    case "track":
                        buildGraphTracks(reader);
                        break;

                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();// not parse this name
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }

        return 0;//build success
    }

    /**
     * Stops at the first item that returns a nonzero code and returns that code.
     */
    public int buildGraphTracks(JsonReader reader) {
        int ret = 0;
        try {
            reader.beginArray();
            while (reader.hasNext()) {
                ret = buildGraphTrackItem(reader);
                if (ret != 0) {
                    MTLog.e(TAG, "buildGraphTrackItem err:" + ret);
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
     * An item is added once its object closes, whatever keys it had. Every item needs a "time",
     * since update unboxes it, while a missing anchor only makes proc skip that point.
     */
    public int buildGraphTrackItem(JsonReader reader) {
        int ret = 0;
        try {
            MTAnchorItem anchorItem = new MTAnchorItem();
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "anchor":
                        ret = buildAnchor(reader, anchorItem);
                        break;

                    case "time":
                        anchorItem.setTime(reader.nextDouble());
                        break;

                    default:
                        MTLog.i(TAG, "name not parse");
                        reader.skipValue();// not parse this name
                }
            }
            reader.endObject();
            addTrackItem(anchorItem);
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }

        return ret;
    }

    /**
     * All numbers in the array are read, but only the first two become x and y, narrowed to float.
     * An array with fewer than two numbers throws IndexOutOfBoundsException, which is not caught
     * here.
     */
    public int buildAnchor(JsonReader reader, MTAnchorItem anchorItem) {
        try {
            List<Double> anchors = new ArrayList<>();
            reader.beginArray();
            while (reader.hasNext()) {
                anchors.add(reader.nextDouble());
            }
            reader.endArray();
            anchorItem.setAnchor(new PointF((anchors.get(0).floatValue()), (anchors.get(1).floatValue())));

            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            MTLog.e(TAG,"parseJson: error fatal");
            return -65539;//ex fatal
        }
    }

    public List<MTAnchorItem> getTrack() {
        return track;
    }

    public void setTrack(List<MTAnchorItem> track) {
        this.track = track;
    }

    public void addTrackItem(MTAnchorItem item) {
        this.track.add(item);
    }
}
