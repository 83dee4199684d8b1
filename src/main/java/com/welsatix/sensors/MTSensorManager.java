/*
 * Listens to Android motion and position sensors and keeps their latest readings, plus a head
 * tracker whose pose is returned as a quaternion. start registers this object as the listener for
 * the four default sensor types and then starts a HeadTracker, and stop undoes both. Sensor
 * callbacks copy each event into an array for its type while holding the object lock. The
 * synchronized getters read the orientation array and the ready flag under that same lock. The
 * Context is held only weakly, so events that arrive after it is collected are ignored and
 * enableHeadTracker fails.
 */
package com.welsatix.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.welsatix.base.MTWeakRef;
import com.ralrito.utils.LogDebug;

import java.util.ArrayList;
import java.util.List;

public class MTSensorManager implements SensorEventListener {
    private static final String TAG = "MTSensorManager";

    /**
     * Every use calls getRef and checks the result for null first.
     */
    private final MTWeakRef<Context> mWeakContext;
    private SensorManager mSensorManager;

    public class MTSensorInfo {
        public int mType;
        public String mName;
        public String mVendor;
    }
    /**
     * Filled only by checkSensors, with one entry per sensor from getSensorList(TYPE_ALL); nothing
     * in this class reads it back.
     */
    private List<MTSensorInfo> mSupportSensorInfos = new ArrayList<MTSensorInfo>();

    /**
     * Each array is allocated on the first event of its type, sized to that event's values, and
     * then overwritten in place. Null means no event of that type has arrived since creation or
     * since disableSensorAll, which clears all of these except the orientation array.
     */
    private float[] mAccelerometerValues;
    private float[] mMagneticFieldValues;
    private float[] mOrientationValues;
    private float[] mGroscopeValues;
    /**
     * Scratch 3x3 matrices that getRotationMatrix refills on each qualifying event in
     * onSensorChanged.
     */
    private float[] R = new float[9];
    private float[] I = new float[9];
    /**
     * Set by the first orientation event; nothing in this class sets it back to false.
     */
    private boolean mIsOrientReady = false;

    private HeadTransform mHeadTransform = new HeadTransform();
    private HeadTracker mHeadTracker;
    private float[] mHeadQuaternion;


    /**
     * Records the type, name and vendor of every sensor the device lists and logs them in one
     * message. It is called from the two-argument constructor when requested and uses the
     * mSensorManager obtained there.
     */
    private void checkSensors(){
        String sensorInfo = "sensor info:\n";
        List<Sensor> sensors = mSensorManager.getSensorList(Sensor.TYPE_ALL);
        for(Sensor s : sensors) {
            MTSensorInfo si = new MTSensorInfo();
            si.mType = s.getType();
            si.mName = s.getName();
            si.mVendor = s.getVendor();
            mSupportSensorInfos.add(si);
            sensorInfo += ", type:" + s.getType() + ", name:" + s.getName() + "\n";
        }
        LogDebug.i(TAG, "checkSensors" + sensorInfo);
    }

    /**
     * Drops the tracker, the transform and the quaternion buffer, so getHeadTrackerQuaternion
     * returns null until enableHeadTracker runs again.
     */
    public void disableHeadTracker() {
        LogDebug.i(TAG, "disableHeadTracker entry");
        if (mHeadTracker != null) {
            mHeadTracker.stopTracking();
        }
        mHeadTracker = null;
        mHeadTransform = null;
        mHeadQuaternion = null;
    }

    /**
     * Unregisters only the default sensor of the given type; it does nothing when there is no
     * SensorManager or no such sensor.
     */
    public void disableSensor(int sensorType) {
        Sensor sensor;
        if (mSensorManager != null) {
           sensor = mSensorManager.getDefaultSensor(sensorType);
        } else {
            sensor = null;
        }
        if (sensor == null) {
            return;
        }
        mSensorManager.unregisterListener(this, sensor);
    }

    /**
     * Also clears the accelerometer, gyroscope and magnetic arrays, so the next event of each type
     * reallocates its array. The orientation values and the ready flag are kept.
     */
    public void disableSensorAll() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mAccelerometerValues = null;
        mGroscopeValues = null;
        mMagneticFieldValues = null;
    }

    /**
     * Returns -21 when the Context has been collected, -16 when no HeadTracker could be created,
     * and 0 after tracking starts.
     */
    public int enableHeadTracker() {
        Context context = mWeakContext.getRef();
        if (context  == null) return -21;        //check context

        LogDebug.i(TAG, "enableHeadTracker entry");

        mHeadTracker = HeadTracker.createFromContext(context);
        if (mHeadTracker == null) {
            return -16;
        }
        mHeadTracker.startTracking();
        return 0;
    }

    public int enableSensor(int sensorType) {
        return enableSensor(sensorType, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Returns -22 when the manager or the default sensor of the type is missing, otherwise 0.
     * samplingPeriodUs is passed straight to registerListener.
     */
    public int enableSensor(int sensorType, int samplingPeriodUs) {
        Sensor sensor;
        if (mSensorManager != null) {
            sensor = mSensorManager.getDefaultSensor(sensorType);
        } else {
            sensor = null;
        }
        if (sensor == null) {
            LogDebug.i(TAG, "enableSensor failed, type:" + sensorType);
            return -22;
        }

        mSensorManager.registerListener(this, sensor,
                samplingPeriodUs);
        return 0;

    }

    public int enableSensors(int[] sensorTypes) {
        return enableSensors(sensorTypes, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * The result of each enableSensor call is ignored and 0 is always returned, so a missing
     * sensor type does not stop the others from being registered.
     */
    public int enableSensors(int[] sensorTypes, int samplingPeriodUs) {
        for (int sensorType : sensorTypes) {
            enableSensor(sensorType, samplingPeriodUs);
        }
        return 0;
    }

    /**
     * Returns the first adjusted orientation value, or 0 before any orientation event.
     */
    public synchronized float getCompassAngle() {
        if (mOrientationValues != null) {
            return mOrientationValues[0];
        }
        return 0;
    }

    /**
     * Returns null while no tracker is set. The same four-element buffer is returned on each call
     * and is overwritten by the next one.
     */
    public float[] getHeadTrackerQuaternion() {
        if (mHeadTracker == null) {
            return null;
        }
        if (mHeadQuaternion == null) {
            mHeadQuaternion = new float[4];
        }
        // the transform is cleared by disableHeadTracker, recreate it after a restart
        if (mHeadTransform == null) {
            mHeadTransform = new HeadTransform();
        }

        float[] matViwe = mHeadTransform.getHeadView();
        // This must run before getQuaternion, which reads the pose from the view written here.
        mHeadTracker.getLastHeadView(matViwe, 0);
        mHeadTransform.getQuaternion(mHeadQuaternion, 0);
        return mHeadQuaternion;
    }

    /**
     * Returns the field array itself, so later events change the values the caller holds.
     */
    public synchronized float[] getOrientation() {
        if (mOrientationValues != null) {
            return mOrientationValues;
        }
        return null;
    }

    public synchronized boolean isCompassReady() {
        return mIsOrientReady;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public synchronized  void onSensorChanged(SensorEvent event) {
        //check context
        Context context = mWeakContext.getRef();
        // Events that arrive after the Context is collected update no array.
        if (context  == null) {
            return;
        }

        int sensorType = event.sensor.getType();
        // 加速计的复合值
        if(sensorType == Sensor.TYPE_ACCELEROMETER) {
            if (mAccelerometerValues == null) {
                mAccelerometerValues = new float[event.values.length];
            }
            for (int i = 0; i < event.values.length; i++) {
                mAccelerometerValues[i] = event.values[i];
            }

        // 磁场的复合值
        } else if(sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            if (mMagneticFieldValues == null) {
                mMagneticFieldValues = new float[event.values.length];
            }
            for (int i = 0; i < event.values.length; i++) {
                mMagneticFieldValues[i] = event.values[i];
            }
            // The log reads indices 0 to 2, so it expects at least three values.
            LogDebug.i(TAG, "mMagneticFieldValues x:" + mMagneticFieldValues[0] + ", y:" + mMagneticFieldValues[1] + ", z:" + mMagneticFieldValues[2]);

        // 方向传感器的复合值
        } else if (sensorType == Sensor.TYPE_ORIENTATION) {
            if (mOrientationValues == null) {
                mOrientationValues = new float[event.values.length];
            }

            for (int i = 0; i < event.values.length; i++) {
                // Mirrors each angle about 360. For example, 90 becomes 270, 0 stays 0 because 360
                // % 360 is 0, and -30 becomes 390 % 360 = 30.
                mOrientationValues[i] = (360 - event.values[i]) % 360;
            }
            // The flag is set only here.
            mIsOrientReady = true;
            LogDebug.i(TAG, "mOrientationValues x:" + mOrientationValues[0] + ", y:" + mOrientationValues[1] + ", z:" + mOrientationValues[2]);
        } else if (sensorType == Sensor.TYPE_GYROSCOPE) {
            if (mGroscopeValues == null) {
                mGroscopeValues = new float[event.values.length];
            }
            for (int i = 0; i < event.values.length; i++) {
                mGroscopeValues[i] = event.values[i];
            }
            LogDebug.i(TAG, "mGroscopeValues x:" + mGroscopeValues[0] + ", y:" + mGroscopeValues[1] + ", z:" + mGroscopeValues[2]);
        }

        // Once both accelerometer and magnetic readings exist, every later event of any type
        // recomputes the rotation matrix. When getRotationMatrix returns false, the rest of this
        // block is skipped.
        if (mAccelerometerValues != null && mMagneticFieldValues != null) {
            // 根据加速计和磁场的复合值计算手机方向
            if (SensorManager.getRotationMatrix(R, I, mAccelerometerValues,
                    mMagneticFieldValues)) {
                float[] values = new float[3];
                // Writes azimuth, pitch and roll in radians into the local array.
                SensorManager.getOrientation(R, values);
                // 从弧度转换为角度
                values[0] = (float) Math.toDegrees(values[0]);
            }
        }
    }

    /**
     * Obtains the system SensorManager. With a null Context it stays null, so each enable call
     * returns -22 and each disable call does nothing.
     */
    public MTSensorManager(Context context) {
        mWeakContext = new MTWeakRef<Context>(context);
        if (context == null) {
            mSensorManager = null;
            LogDebug.e(TAG, "init sensor mananger failed");
        }else {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    /**
     * Does the same setup as the one-argument constructor, then lists the device sensors when
     * bCheckSensors is true.
     */
    public MTSensorManager(Context context, boolean bCheckSensors){
        mWeakContext = new MTWeakRef<Context>(context);
        if (context == null) {
            mSensorManager = null;
            LogDebug.e(TAG, "init sensor mananger failed");
        }else {
            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        if (bCheckSensors) {
            checkSensors();
        }

    }


    /**
     * The sensor types that start registers.
     */
    public static final int[] mDefaultSensors = {Sensor.TYPE_ACCELEROMETER,
                                                Sensor.TYPE_MAGNETIC_FIELD,
                                                Sensor.TYPE_ORIENTATION,
                                                Sensor.TYPE_GYROSCOPE};

    /**
     * Because enableSensors always returns 0, the head tracker is always started, and the result
     * is that of enableHeadTracker.
     */
    public int start() {
        int ret = enableSensors(mDefaultSensors);
        if (ret == 0) {
            ret = enableHeadTracker();
        }
        return ret;
    }

    /**
     * Can be called without start, since each step checks for null.
     */
    public void stop() {
        disableSensorAll();
        disableHeadTracker();
    }
}
