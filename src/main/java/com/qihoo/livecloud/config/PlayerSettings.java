/*
 * Builds a player tuning configuration from a JSON string delivered by a cloud control service,
 * and falls back to built-in defaults when that string is empty, malformed or disabled. The
 * two-argument fromJsonStr is the entry point. It calls internalFromJsonStr, which reads the
 * "play" object key by key into a fresh PlayerSettings through its setters. If that returns null,
 * fromJsonStr builds a local instance whose buffering values depend on the live mode. The live
 * mode (2 low delay, 3 card rec, anything else default) also decides which key names the parser
 * accepts for six delay-related settings. Callers then read the values through the public fields
 * or getters, and toString and getVarCount only feed the log.
 */
package com.qihoo.livecloud.config;

import android.os.Build;
import android.text.TextUtils;

import com.qihoo.livecloud.utils.PlayerLogger;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance starts with the defaults below. Parsing overwrites only the fields whose keys
 * appear in the JSON, so any key that is absent keeps its default.
 */
public class PlayerSettings {
    public static final String TAG = "NewCloudControl";
    /**
     * Starting value for the two gp_play_state_upload fields. The parser never calls their
     * setters, so they stay -1000 unless a caller sets them.
     */
    private static final int NO_USE_CLOUDCONTROL = -1000;
    public int enable = 1;
    /**
     * Filled from the JSON key "live_fast_open".
     */
    public int skipDetectFull = 1;
    public int bufferingType = 0;
    /**
     * Filled from "live_buffering_first", which has no mode prefix. Both local fallbacks for modes
     * 2 and 3 set it to 300, the same as this default.
     */
    public int bufferingFirst = 300;
    /**
     * Filled from "live_buffering_max_time", or from "low_delay_live_buffering_max_time" or
     * "card_rec_live_buffering_max_time" in modes 2 and 3. The local fallback uses 300 in mode 2
     * and 3000 in mode 3.
     */
    public int bufferingMaxTime = 10000;
    /**
     * Filled from "optimize_delay", and takes the mode prefix in modes 2 and 3.
     */
    public int use_sound_speed = 0;
    /**
     * Filled from "duration_chase_track", and takes the mode prefix in modes 2 and 3.
     */
    public int duration_sound_speed_1 = 10000;
    /**
     * Filled from "chase_track_speed", which is read with getDouble and narrowed to float. It also
     * takes the mode prefix.
     */
    public float sound_speed_1 = 2.0f;
    /**
     * Filled from "use_delay_reconnection".
     */
    public int use_rtmp_delay_reconnection = 0;
    public int duration_delay_reconnection = 15000;
    /**
     * The key name for this field and the next one takes the mode prefix in modes 2 and 3.
     */
    public int use_framedrop_first = 0;
    /**
     * The local fallback lowers this to 1000 in mode 2 only.
     */
    public int max_buffering_delay = 2000;
    /**
     * Filled from "max_reconnection_waittime".
     */
    public int max_rtmp_reconnection_waittime = 2000;
    /**
     * This field and the next two are filled from "vod_fast_open", "vod_buffering_first" and
     * "vod_buffering_max_time".
     */
    public int huikan_skip_detect_fullstreaminfo = 1;
    public int huikan_buffering_first = 300;
    public int huikan_buffering_max_time = 2000;
    public int use_hw_decode = 0;
    public int use_ffmpeg_hw_decode = 0;
    public int gp_play_state_upload = NO_USE_CLOUDCONTROL;
    public long gp_play_state_upload_size = NO_USE_CLOUDCONTROL;
    /**
     * Filled from "use_h265decode". Its getter reports 0 on x86 devices whatever is stored.
     */
    public int use_qy265dec = 0;
    public int open_addgroup = 0;
    public int switch_buffering_first = 0;
    public int use_lent265decode = 0;
    public int use_hw_record = 0;
    /**
     * The parser never reads this field, so it stays 0 unless its setter is called.
     */
    public int max_analyze_duration = 0;
    /**
     * Read with getDouble, so fractional values such as the default 1.5 are kept.
     */
    public double ip_scheduling_timeout = 1.5;
    public int pre_scheduling_dirtytime = 60;
    public int failed_count_265 = 2;
    public int plugin_type = 0;
    //美颜开关 默认 开启
    public int filter_enable = 1;
    //美颜类型：默认0
    public int filter_mode = 0;
    //亮度, default:0.05
    public float filter_brightness = 0.05f;
    //对比度, default:1.16
    public float filter_contrast = 1.16f;
    //饱和度, default:1.2
    public float filter_saturation = 1.2f;

    public int av_sync_statistics_duration = 10000;
    public int av_diff_warning_threshold = 300;

    /**
     * All defaults come from the field initializers. Both the parser and the local fallback rely
     * on a new instance carrying them.
     */
    public PlayerSettings() {

    }

    /**
     * Uses live mode 1. Only the unprefixed key names match, and a failed parse yields the plain
     * constructor defaults.
     */
    public static PlayerSettings fromJsonStr(String jsonStr) {
        return fromJsonStr(jsonStr, 1);
    }

    /**
     * Returns a filled instance, or null in these cases: the JSON is malformed, the "play" object
     * is missing, "enable" is 0, or a getInt or getDouble value can't be converted. A single
     * wrongly typed key throws out of the whole loop, so it discards every remote setting, not
     * just its own.
     */
    private static PlayerSettings internalFromJsonStr(String jsonStr, int liveMode) {
        JSONObject playObj = null;
        // Key names for the six mode-dependent settings. Modes 2 and 3 rewrite them below so that
        // only the prefixed names match. For example, in mode 2 "optimize_delay" becomes
        // "low_delay_optimize_delay", and a plain "optimize_delay" key then falls to the
        // not-matched branch.
        String optimize_delay = "optimize_delay";
        String chase_track_speed = "chase_track_speed";
        String duration_chase_track = "duration_chase_track";
        String use_framedrop_first = "use_framedrop_first";
        String max_buffering_delay = "max_buffering_delay";
        String live_buffering_max_time = "live_buffering_max_time";
        if (2 == liveMode) {
            PlayerLogger.i(PlayerSettings.TAG, "parse cloud ctrol mode = low delay");
            optimize_delay = "low_delay_" + optimize_delay;
            chase_track_speed = "low_delay_" + chase_track_speed;
            duration_chase_track = "low_delay_" + duration_chase_track;
            use_framedrop_first = "low_delay_" + use_framedrop_first;
            max_buffering_delay = "low_delay_" + max_buffering_delay;
            live_buffering_max_time = "low_delay_" + live_buffering_max_time;
        } else if (3 == liveMode) {
            PlayerLogger.i(PlayerSettings.TAG, "parse cloud ctrol mode = card rec");
            optimize_delay = "card_rec_" + optimize_delay;
            chase_track_speed = "card_rec_" + chase_track_speed;
            duration_chase_track = "card_rec_" + duration_chase_track;
            use_framedrop_first = "card_rec_" + use_framedrop_first;
            max_buffering_delay = "card_rec_" + max_buffering_delay;
            live_buffering_max_time = "card_rec_" + live_buffering_max_time;
        } else {
            PlayerLogger.i(PlayerSettings.TAG, "parse cloud ctrol mode = default");
        }
        try {
            JSONObject rootObj = new JSONObject(jsonStr);
            // If "play" is missing or is not an object, getJSONObject throws JSONException, and
            // the catch at the end turns that into a null result.
            playObj = rootObj.getJSONObject("play");
            if (playObj == null) {
                PlayerLogger.w(TAG, "cloud ctrol parse fail. json not find player cloud ctrol root key == play");
                return null;
            }
            // This runs before any setter, so "enable": 0 rejects the whole remote block and the
            // caller builds the local defaults instead.
            if (playObj.has("enable")) {
                if (playObj.getInt("enable") == 0) {
                    PlayerLogger.w(TAG, "PlayerSettings enable = 0. use local cloud ctrol config");
                    return null;
                }
            }
            // The result starts from constructor defaults, not from the mode-specific local
            // values. For example, in mode 2 a block without "low_delay_live_buffering_max_time"
            // leaves bufferingMaxTime at 10000, whereas the local fallback would use 300.
            PlayerSettings cloudCtrol = new PlayerSettings();
            // The order that keys() returns is unspecified, but each key feeds exactly one setter,
            // so the order never changes the result. objcount and notmatchcount only feed the
            // summary log line.
            Iterator<String> it = playObj.keys();
            int objcount = 0;
            int notmatchcount = 0;
            while (it.hasNext()) {
                String key = it.next();
                objcount++;
                if (key.equals("live_fast_open")) {// live
                    cloudCtrol.setSkipDetectFull(playObj.getInt(key));
                } else if (key.equals("live_buffering_type")) {
                    cloudCtrol.setBufferingType(playObj.getInt(key));
                } else if (key.equals("live_buffering_first")) {
                    cloudCtrol.setBufferingFirst(playObj.getInt(key));
                } else if (key.equals(live_buffering_max_time)) {
                    cloudCtrol.setBufferingMaxTime(playObj.getInt(key));
                } else if (key.equals(optimize_delay)) {
                    cloudCtrol.setUse_sound_speed(playObj.getInt(key));
                } else if (key.equals(duration_chase_track)) {
                    cloudCtrol.setDuration_sound_speed_1(playObj.getInt(key));
                } else if (key.equals(chase_track_speed)) {
                    cloudCtrol.setSound_speed_1((float) playObj.getDouble(key));
                } else if (key.equals("use_delay_reconnection")) {
                    cloudCtrol.setUse_rtmp_delay_reconnection(playObj.getInt(key));
                } else if (key.equals("duration_delay_reconnection")) {
                    cloudCtrol.setDuration_delay_reconnection(playObj.getInt(key));
                } else if (key.equals("max_reconnection_waittime")) {
                    cloudCtrol.setMax_rtmp_reconnection_waittime(playObj.getInt(key));
                } else if (key.equals(use_framedrop_first)) {
                    cloudCtrol.setUse_framedrop_first(playObj.getInt(key));
                } else if (key.equals(max_buffering_delay)) {
                    cloudCtrol.setMax_buffering_delay(playObj.getInt(key));
                } else if (key.equals("vod_fast_open")) {// vod
                    cloudCtrol.setHuikan_skip_detect_fullstreaminfo(playObj.getInt(key));
                } else if (key.equals("vod_buffering_first")) {
                    cloudCtrol.setHuikan_buffering_first(playObj.getInt(key));
                } else if (key.equals("vod_buffering_max_time")) {
                    cloudCtrol.setHuikan_buffering_max_time(playObj.getInt(key));
                } else if (key.equals("use_hw_decode")) {
                    cloudCtrol.setUse_hw_decode(playObj.getInt(key));
                } else if (key.equals("use_ffmpeg_hw_decode")) {
                    cloudCtrol.setUse_ffmpeg_hw_decode(playObj.getInt(key));
                } else if (key.equals("use_h265decode")) {
                    cloudCtrol.setUse_qy265dec(playObj.getInt(key));
                } else if (key.equals("use_lent265decode")) {
                    cloudCtrol.setUse_lent265decode(playObj.getInt(key));
                } else if (key.equals("open_addgroup")) {
                    cloudCtrol.setOpen_addgroup(playObj.getInt(key));
                } else if (key.equals("switch_buffering_first")) {
                    cloudCtrol.setSwitch_buffering_first(playObj.getInt(key));
                } else if (key.equals("use_hw_record")) {
                    cloudCtrol.setUse_hw_record(playObj.getInt(key));
                } else if (key.equals("ip_scheduling_timeout")) {
                    cloudCtrol.setIp_scheduling_timeout(playObj.getDouble(key));
                } else if (key.equals("pre_scheduling_dirtytime")) {
                    cloudCtrol.setPre_scheduling_dirtytime(playObj.getInt(key));
                } else if (key.equals("failed_count_265")) {
                    cloudCtrol.setFailed_count_265(playObj.getInt(key));
                } else if (key.equals("enable")) {
                    cloudCtrol.setEnable(playObj.getInt(key));
                } else if (key.equals("plugin_type")) {
                    cloudCtrol.setPlugin_type(playObj.getInt(key));
                }else if (key.equals("filter_enable")){
                    cloudCtrol.setFilter_enable(playObj.getInt(key));
                }else if (key.equals("filter_mode")){
                    cloudCtrol.setFilter_mode(playObj.getInt(key));
                }else if (key.equals("filter_brightness")){
                    // The filter values are read as strings and parsed by hand. Android's org.json
                    // getString coerces numbers to their text, so both 0.05 and "0.05" work.
                    // Unlike the getInt keys, an empty or unparsable value leaves only this field
                    // at its default and does not fail the whole parse.
                    String vl =  playObj.getString(key);
                    if(!TextUtils.isEmpty(vl)){
                        try{
                            cloudCtrol.setFilter_brightness( Float.parseFloat(vl));
                        }catch (Exception e){
                            // unparsable value keeps the default
                        }
                    }

                }else if (key.equals("filter_contrast")){
                    // Same string-then-parse path as brightness: a bad value keeps the default
                    // contrast of 1.16.
                    String vl =  playObj.getString(key);
                    if(!TextUtils.isEmpty(vl)){
                        try{
                            cloudCtrol.setFilter_contrast( Float.parseFloat(vl));
                        }catch (Exception e){
                            // unparsable value keeps the default
                        }
                    }
                }else if (key.equals("filter_saturation")){
                    // Same string-then-parse path as brightness: a bad value keeps the default
                    // saturation of 1.2.
                    String vl =  playObj.getString(key);
                    if(!TextUtils.isEmpty(vl)){
                        try{
                            cloudCtrol.setFilter_saturation( Float.parseFloat(vl));
                        }catch (Exception e){
                            // unparsable value keeps the default
                        }
                    }
                } else if (key.equals("av_sync_statistics_duration")) {
                    cloudCtrol.setAv_sync_statistics_duration(playObj.getInt(key));
                } else if (key.equals("av_diff_warning_threshold")) {
                    cloudCtrol.setAv_diff_warning_threshold(playObj.getInt(key));
                }else {
                    // Unknown keys are only logged and counted, never rejected. This includes the
                    // unprefixed forms of the six mode-dependent keys when the mode is 2 or 3.
                    PlayerLogger.i(TAG, "play json not match key =  " + key);
                    notmatchcount++;
                }
            }
            // The field count is used only for this log line.
            int countVar = cloudCtrol.getVarCount();
            PlayerLogger.i(TAG, "play json all obj count " + objcount + " var count " + countVar + " match count " + (objcount - notmatchcount) + " not match count " + notmatchcount + " gp_play_state_upload and gp_play_state_upload_size not used and 4 p2p key");
            return cloudCtrol;
        } catch (JSONException e) {
            PlayerLogger.w(TAG, "cloud ctrol parse fail. " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns true when the ABI from Build.CPU_ABI contains "x86" in any letter case, which covers
     * both "x86" and "x86_64". A null ABI or any Throwable while reading it gives false.
     */
    public static boolean isX86() {
        try {
            String abi = Build.CPU_ABI;
            if (abi != null) {
                return abi.toLowerCase().contains("x86");
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public int getAv_diff_warning_threshold() {
        return av_diff_warning_threshold;
    }

    public void setAv_diff_warning_threshold(int av_diff_warning_threshold) {
        this.av_diff_warning_threshold = av_diff_warning_threshold;
    }

    public int getAv_sync_statistics_duration() {
        return av_sync_statistics_duration;
    }

    public void setAv_sync_statistics_duration(int av_sync_statistics_duration) {
        this.av_sync_statistics_duration = av_sync_statistics_duration;
    }

    public int getBufferingFirst() {
        return this.bufferingFirst;
    }

    public void setBufferingFirst(int bufferingFirst) {
        this.bufferingFirst = bufferingFirst;
    }

    public int getBufferingMaxTime() {
        return this.bufferingMaxTime;
    }

    public void setBufferingMaxTime(int bufferingMaxTime) {
        this.bufferingMaxTime = bufferingMaxTime;
    }

    public int getBufferingType() {
        return this.bufferingType;
    }

    public void setBufferingType(int bufferingType) {
        this.bufferingType = bufferingType;
    }

    public int getDuration_delay_reconnection() {
        return this.duration_delay_reconnection;
    }

    public void setDuration_delay_reconnection(int duration_delay_reconnection) {
        this.duration_delay_reconnection = duration_delay_reconnection;
    }

    public int getDuration_sound_speed_1() {
        return this.duration_sound_speed_1;
    }

    public void setDuration_sound_speed_1(int duration_sound_speed_1) {
        this.duration_sound_speed_1 = duration_sound_speed_1;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getFailed_count_265() {
        return failed_count_265;
    }

    public void setFailed_count_265(int failed_count_265) {
        this.failed_count_265 = failed_count_265;
    }

    public float getFilter_brightness() {
        return filter_brightness;
    }

    public void setFilter_brightness(float filter_brightness) {
        this.filter_brightness = filter_brightness;
    }

    public float getFilter_contrast() {
        return filter_contrast;
    }

    public void setFilter_contrast(float filter_contrast) {
        this.filter_contrast = filter_contrast;
    }

    public int getFilter_enable() {
        return filter_enable;
    }

    public void setFilter_enable(int filter_enable) {
        this.filter_enable = filter_enable;
    }

    public int getFilter_mode() {
        return filter_mode;
    }

    public void setFilter_mode(int filter_mode) {
        this.filter_mode = filter_mode;
    }

    public float getFilter_saturation() {
        return filter_saturation;
    }

    public void setFilter_saturation(float filter_saturation) {
        this.filter_saturation = filter_saturation;
    }

    public int getGp_play_state_upload() {
        return this.gp_play_state_upload;
    }

    public void setGp_play_state_upload(int gp_play_state_upload) {
        this.gp_play_state_upload = gp_play_state_upload;
    }

    public long getGp_play_state_upload_size() {
        return this.gp_play_state_upload_size;
    }

    public void setGp_play_state_upload_size(long gp_play_state_upload_size) {
        this.gp_play_state_upload_size = gp_play_state_upload_size;
    }

    public int getHuikan_buffering_first() {
        return this.huikan_buffering_first;
    }

    public void setHuikan_buffering_first(int huikan_buffering_first) {
        this.huikan_buffering_first = huikan_buffering_first;
    }

    public int getHuikan_buffering_max_time() {
        return this.huikan_buffering_max_time;
    }

    public void setHuikan_buffering_max_time(int huikan_buffering_max_time) {
        this.huikan_buffering_max_time = huikan_buffering_max_time;
    }

    public int getHuikan_skip_detect_fullstreaminfo() {
        return this.huikan_skip_detect_fullstreaminfo;
    }

    public void setHuikan_skip_detect_fullstreaminfo(int huikan_skip_detect_fullstreaminfo) {
        this.huikan_skip_detect_fullstreaminfo = huikan_skip_detect_fullstreaminfo;
    }

    public double getIp_scheduling_timeout() {
        return ip_scheduling_timeout;
    }

    public void setIp_scheduling_timeout(double ip_scheduling_timeout) {
        this.ip_scheduling_timeout = ip_scheduling_timeout;
    }

    public int getMax_analyze_duration() {
        return this.max_analyze_duration;
    }

    public void setMax_analyze_duration(int max_analyze_duration) {
        this.max_analyze_duration = max_analyze_duration;
    }

    public int getMax_buffering_delay() {
        return this.max_buffering_delay;
    }

    public void setMax_buffering_delay(int max_buffering_delay) {
        this.max_buffering_delay = max_buffering_delay;
    }

    public int getMax_rtmp_reconnection_waittime() {
        return this.max_rtmp_reconnection_waittime;
    }

    public void setMax_rtmp_reconnection_waittime(int max_rtmp_reconnection_waittime) {
        this.max_rtmp_reconnection_waittime = max_rtmp_reconnection_waittime;
    }

    public int getOpen_addgroup() {
        return open_addgroup;
    }

    public void setOpen_addgroup(int open_addgroup) {
        this.open_addgroup = open_addgroup;
    }

    public int getPlugin_type() {
        return plugin_type;
    }

    public void setPlugin_type(int plugin_type) {
        this.plugin_type = plugin_type;
    }

    public int getPre_scheduling_dirtytime() {
        return pre_scheduling_dirtytime;
    }

    public void setPre_scheduling_dirtytime(int pre_scheduling_dirtytime) {
        this.pre_scheduling_dirtytime = pre_scheduling_dirtytime;
    }

    public int getSkipDetectFull() {
        return this.skipDetectFull;
    }

    public void setSkipDetectFull(int skipDetectFull) {
        this.skipDetectFull = skipDetectFull;
    }

    public float getSound_speed_1() {
        return this.sound_speed_1;
    }

    public void setSound_speed_1(float sound_speed_1) {
        this.sound_speed_1 = sound_speed_1;
    }

    public int getSwitch_buffering_first() {
        return this.switch_buffering_first;
    }

    public void setSwitch_buffering_first(int switch_buffering_first) {
        this.switch_buffering_first = switch_buffering_first;
    }

    public int getUse_ffmpeg_hw_decode() {
        return this.use_ffmpeg_hw_decode;
    }

    public void setUse_ffmpeg_hw_decode(int use_ffmpeg_hw_decode) {
        this.use_ffmpeg_hw_decode = use_ffmpeg_hw_decode;
    }

    public int getUse_framedrop_first() {
        return this.use_framedrop_first;
    }

    public void setUse_framedrop_first(int use_framedrop_first) {
        this.use_framedrop_first = use_framedrop_first;
    }

    public int getUse_hw_decode() {
        return this.use_hw_decode;
    }

    public void setUse_hw_decode(int use_hw_decode) {
        this.use_hw_decode = use_hw_decode;
    }

    public int getUse_hw_record() {
        return use_hw_record;
    }

    public void setUse_hw_record(int use_hw_record) {
        this.use_hw_record = use_hw_record;
    }

    public int getUse_lent265decode() {
        // On x86 devices this returns 0 whatever value is stored, so the cloud value cannot turn
        // this decoder on there. toString still prints the stored field.
        return isX86() ? 0 : this.use_lent265decode;
    }

    public void setUse_lent265decode(int use_lent265decode) {
        this.use_lent265decode = use_lent265decode;
    }

    public int getUse_qy265dec() {
        // Masked on x86 the same way as getUse_lent265decode: the stored value is ignored there
        // and 0 is returned.
        return isX86() ? 0 : this.use_qy265dec;
    }

    public void setUse_qy265dec(int use_qy265dec) {
        this.use_qy265dec = use_qy265dec;
    }

    public int getUse_rtmp_delay_reconnection() {
        return this.use_rtmp_delay_reconnection;
    }

    public void setUse_rtmp_delay_reconnection(int use_rtmp_delay_reconnection) {
        this.use_rtmp_delay_reconnection = use_rtmp_delay_reconnection;
    }

    public int getUse_sound_speed() {
        return this.use_sound_speed;
    }

    public void setUse_sound_speed(int use_sound_speed) {
        this.use_sound_speed = use_sound_speed;
    }

    // counts the '=' signs in toString(), i.e. the number of listed fields
    public int getVarCount() {
        // The count is currently 37. The values are numbers and the names contain no '=', so the
        // count equals the number of fields toString lists. A field added to the class but not to
        // toString is not counted.
        int countVar = 0;
        try {
            String all = toString();
            Pattern pattern = Pattern.compile("=");
            Matcher matcher = pattern.matcher(all);
            // Each find advances past one match, so every '=' is counted once.
            while (matcher.find()) {
                countVar++;
            }
        } catch (Throwable th) {
        }

        return countVar;
    }

    @Override
    public String toString() {
        // Prints the raw field values, so use_qy265dec and use_lent265decode show what is stored
        // even on x86, where their getters return 0. getVarCount depends on each field here
        // appearing as name=value.
        return "PlayerSettings{" +
                "enable=" + enable +
                ", skipDetectFull=" + skipDetectFull +
                ", bufferingType=" + bufferingType +
                ", bufferingFirst=" + bufferingFirst +
                ", bufferingMaxTime=" + bufferingMaxTime +
                ", use_sound_speed=" + use_sound_speed +
                ", duration_sound_speed_1=" + duration_sound_speed_1 +
                ", sound_speed_1=" + sound_speed_1 +
                ", use_rtmp_delay_reconnection=" + use_rtmp_delay_reconnection +
                ", duration_delay_reconnection=" + duration_delay_reconnection +
                ", use_framedrop_first=" + use_framedrop_first +
                ", max_buffering_delay=" + max_buffering_delay +
                ", max_rtmp_reconnection_waittime=" + max_rtmp_reconnection_waittime +
                ", huikan_skip_detect_fullstreaminfo=" + huikan_skip_detect_fullstreaminfo +
                ", huikan_buffering_first=" + huikan_buffering_first +
                ", huikan_buffering_max_time=" + huikan_buffering_max_time +
                ", use_hw_decode=" + use_hw_decode +
                ", use_ffmpeg_hw_decode=" + use_ffmpeg_hw_decode +
                ", gp_play_state_upload=" + gp_play_state_upload +
                ", gp_play_state_upload_size=" + gp_play_state_upload_size +
                ", use_qy265dec=" + use_qy265dec +
                ", open_addgroup=" + open_addgroup +
                ", switch_buffering_first=" + switch_buffering_first +
                ", use_lent265decode=" + use_lent265decode +
                ", use_hw_record=" + use_hw_record +
                ", max_analyze_duration=" + max_analyze_duration +
                ", ip_scheduling_timeout=" + ip_scheduling_timeout +
                ", pre_scheduling_dirtytime=" + pre_scheduling_dirtytime +
                ", failed_count_265=" + failed_count_265 +
                ", plugin_type=" + plugin_type +
                ", filter_enable=" + filter_enable +
                ", filter_mode=" + filter_mode +
                ", filter_brightness=" + filter_brightness +
                ", filter_contrast=" + filter_contrast +
                ", filter_saturation=" + filter_saturation +
                ", av_sync_statistics_duration=" + av_sync_statistics_duration +
                ", av_diff_warning_threshold=" + av_diff_warning_threshold +
                '}';
    }

    /**
     * Entry point. A successful parse of the remote JSON is returned unchanged, and the local
     * fallback is reached only when the string is null or empty or the parse returns null.
     */
    public static PlayerSettings fromJsonStr(String jsonStr, int liveMode) {
        PlayerSettings cloudCtrol = null;
        // TextUtils.isEmpty is true for both null and "", so those inputs skip parsing and go
        // straight to the local defaults.
        if (!TextUtils.isEmpty(jsonStr)) {
            cloudCtrol = internalFromJsonStr(jsonStr, liveMode);
        }
        if (cloudCtrol != null) {
            PlayerLogger.i(TAG, "cloud ctrol[remote] = " + cloudCtrol.toString());
            return cloudCtrol;
        }
        PlayerLogger.i(TAG, "use local cloud ctrol config");
        PlayerSettings localCtrol = new PlayerSettings();
        // Local fallback per mode: mode 2 sets max_buffering_delay to 1000 and bufferingMaxTime to
        // 300, and mode 3 sets bufferingMaxTime to 3000. Mode 1 and any other value keep all
        // constructor defaults, and for values other than 1, 2 and 3 no mode line is logged.
        if (liveMode == 1) {
            PlayerLogger.i(PlayerSettings.TAG, "local cloud ctrol config mode = default");
        } else if (liveMode == 2) {
            PlayerLogger.i(PlayerSettings.TAG, "local cloud ctrol config mode = low delay");
            localCtrol.max_buffering_delay = 1000;
            localCtrol.bufferingFirst = 300;
            localCtrol.bufferingMaxTime = 300;
        } else if (liveMode == 3) {
            PlayerLogger.i(PlayerSettings.TAG, "local cloud ctrol config mode = card rec");
            localCtrol.bufferingFirst = 300;
            localCtrol.bufferingMaxTime = 3000;
        }
        PlayerLogger.i(TAG, "cloud ctrol[local] = " + localCtrol.toString());
        return localCtrol;
    }

}
