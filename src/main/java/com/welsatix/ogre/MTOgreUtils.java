/*
 * Integer constants shared by the renderer code: notification codes, common notification types
 * with their masks, and bit flags for choosing face point groups and sensor values.
 */
package com.welsatix.ogre;

public class MTOgreUtils {
	private static final String TAG = "MTOgreUtils";

	public final static int EM_MT_NTFY_NONE = 0x00000;
	
	/**
	 * Lifecycle and frame notifications run from 1 to 0x0b; EM_MT_NTFY_Error, 0x1000, has the same
	 * value as EM_MT_COMMON_NTFY_TOAST below.
	 */
	public final static int EM_MT_NTFY_CTX_CREATE = 0x00001;
	public final static int EM_MT_NTFY_CTX_DESTROY = 0x00002;
	public final static int EM_MT_NTFY_INIT = 0x00003;
	public final static int EM_MT_NTFY_READY = 0x00004;
	public final static int EM_MT_NTFY_RUNNING = 0x00005;
	public final static int EM_MT_NTFY_PAUSE = 0x00006;
	public final static int EM_MT_NTFY_STOP = 0x00007;
	public final static int EM_MT_NTFY_Thumbnail = 0x00008;
	public final static int EM_MT_NTFY_FrameStart = 0x00009;
	public final static int EM_MT_NTFY_FrameEnd = 0x0000a;
	public final static int EM_MT_NTFY_DrawEnd = 0x0000b;
	public final static int EM_MT_NTFY_PinchFace = 0x0000c;
	public final static int EM_MT_NTFY_Error = 0x01000;

	
	public final static int EM_MT_COMMON_NTFY_NONE = 0;
	/**
	 * Common types step in units of 0x1000, leaving the low 12 bits clear; FUFaceInfo, 0x40008000,
	 * equals MT_COMMON_NOTIFYS_MSG_STORE ORed with 0x8000.
	 */
	public final static int EM_MT_COMMON_NTFY_TOAST = 0x01000;
	public final static int EM_MT_COMMON_NTFY_SysInfo = 0x02000;
	public final static int EM_MT_COMMON_NTFY_Sensor = 0x03000;
	public final static int EM_MT_COMMON_NTFY_BodyInfo = 0x06000;
	public final static int EM_MT_COMMON_NTFY_GestureInfo = 0x05000;
	public final static int EM_MT_COMMON_NTFY_FaceInfo = 0x04000;
	public final static int EM_MT_COMMON_NTFY_3DGestureInfo = 0x07000;
	public final static int EM_MT_COMMON_NTFY_Sensor_Quaternion = 0x09000;
	public final static int EM_MT_COMMON_NTFY_ARInfo = 0x0A000;
	public final static int EM_MT_COMMON_NTFY_FACEMESH = 0x0b000;
	public final static int EM_MT_COMMON_NTFY_FUFaceInfo = 0x40008000;


	/**
	 * Keeps only the low 12 bits: a code of 0x4003 gives 0x003.
	 */
	public static final int MT_COMMON_NOTIFYS_SUBTYPE = 0x00000FFF;  
	public static final int MT_COMMON_NOTIFYS_MSG_STORE = 0x40000000;


	/**
	 * Bit flags to combine with OR: mouth plus eyes is 3, and all five parts give 0x1F; ALL is 0,
	 * not that OR.
	 */
	public final static int EM_MT_FacePoints_ALL = 0;
	public final static int EM_MT_FacePoints_Mouth = 1 << 0;
	public final static int EM_MT_FacePoints_Eyes = 1 << 1;
	public final static int EM_MT_FacePoints_Nose = 1 << 2;
	public final static int EM_MT_FacePoints_Outline = 1 << 3;
	public final static int EM_MT_FacePoints_EyeBrow = 1 << 4;

	/**
	 * Sensor selection flags, combined the same way; NONE is 0.
	 */
	public final static int EM_MT_SensorValues_NONE = 0;
	public final static int EM_MT_SensorValues_Gyroscope = 1 << 0;
	public final static int EM_MT_SensorValues_Accel = 1 << 1;
	public final static int EM_MT_SensorValues_LinearAccel = 1 << 2;
	public final static int EM_MT_SensorValues_Compass = 1 << 3;
}
