/*
 * Holds the int, boolean and String constants shared across the code, grouped by the comment above
 * each block, plus two helpers that sort a state number into sets. Values repeat across groups
 * (CHANNELS_AV, SUB_STYLE_MOUNT and STATE_INPUT_INIT are all 0), so a constant only means
 * something inside its own group, and plain ints let nothing stop a mix-up. Every field is static
 * final with a constant value, so classes that read one keep an inlined copy and must be rebuilt
 * when it changes.
 */
package com.ralrito.utils;

public class ConstVal {
	/* chan style */
	public static final int CHANNELS_AV = 0;
	public static final int CHANNELS_AUDIO = 1;
	public static final int CHANNELS_VIDEO = 2;

	/* sub style */
	public static final int SUB_STYLE_MOUNT = 0;
	public static final int SUB_STYLE_PLUGIN = 1;

	/* codec state */
	public static final int CODEC_ERR = -1;
	public static final int CODEC_EOF = 1;
	public static final int CODEC_BOF = 2;
	public static final int CODEC_WOULD_BLOCK = 3;
	public static final int CODEC_ECHO = 4;
	public static final int CODEC_WAIT_SURFACE = 5;
	public static final int CODEC_OUTPUT = 6;
	/* codec begin point */
	public static final int STP_CODEC_INPUT = 0;
	public static final int STP_CODEC_OUTPUT = 1;

	/* delay render style */
	public static final int DELAY_RENDER_START = 0;
	public static final int DELAY_RENDER_END = 1;

	/* log _style */
	public static final int LOG_STYLE_RELEASE = 0;
	public static final int LOG_STYLE_DEGUB_LOGCAT = 1;
	public static final int LOG_STYLE_DEBUG_FILE = 2;

	/*
	 * transform define 'style' define the 'strTransformfile' saved by style
	 */
	public static final int TRASFORM_STYLE_PLAY = 0;
	public static final int TRASFORM_STYLE_EDIT = 1;

	/* hardware accelerate */
	public static final int SOFT_CODEC = 0;
	public static final int HW_CODEC = 1;
	public static final int SYS_CODEC = 2;
	public static final int IOS_VIDEOTOOLBOX = 3;

	/* cache style */
	public static final int CACHE_LEVEL_DEFAULT = 0;
	public static final int CACHE_LEVEL_1 = 1;
	public static final int CACHE_LEVEL_2 = 2;
	public static final int CACHE_LEVEL_3 = 3;

	/* net mem cache buffer size */
	public static final int STX_MEM_REALLOC = 100;

	/* STATE INPUT */
	public static final int STATE_INPUT_INIT = 0;
	public static final int STATE_INPUT_DELIVER = 1;
	public static final int STATE_INPUT_EOF = 2;

	/* STATE OUTPUT */
	public static final int STATE_OUT_INIT = 0;
	/**
	 * Same value as STATE_INPUT_EOF, so 2 marks end of stream in both the input and the output
	 * states.
	 */
	public static final int STATE_OUT_EOF = 2;

	/* XT constant only local use */
	public static final int STX_CHAN_ORG_VIDEO = 0;
	public static final int STX_CHAN_ORG_AUDIO = 1;

	/* WRAPXT */
	public static final int TARGET_CHANNELS = 2;
	public static final int TARGET_BITS = 16;
	/**
	 * At these values one second of interleaved PCM takes 44100 × 2 channels × 16/8 bytes = 176400
	 * bytes.
	 */
	public static final int TARGET_SAMPE_RT = 44100;

	/* speed */
	public static final int SPEED_NO = 100;// 原始速率

	/* COMMAND */
	public static final int RESTART = 17;

	/**
	 * Notification codes are not contiguous: 0 to 10, 13 to 16 and 19 to 21 here, a block from 64
	 * written as 64 + n, and two more built from 512 further down; all of them are distinct.
	 */
	public static final int NTFY_NONE = 0;
	public static final int NTFY_INIT = 1;
	public static final int NTFY_READY = 2;
	public static final int NTFY_PLAY_SUCCESS = 3;
	public static final int NTFY_SEEK = 4;
	public static final int NTFY_COMPLETE = 5;
	public static final int NTFY_WARNING = 6;
	public static final int NTFY_ERROR = 7;
	public static final int NTFY_CODEC_TYPE = 8;
	public static final int NTFY_MULSEG_INFO = 9;
	public static final int NTFY_NET_BUFFERING = 10;
	public static final int NTFY_PREPARE_END = 13;
	public static final int NTFY_CACHE_FILE_INFO = 14;
	public static final int NTFY_SUBTITLE_MSG = 15;
	public static final int NTFY_MP4EDIT_MSG = 16;
	public static final int NTFY_BEGIN_PLAY = 19;
	public static final int NTFY_FREE_CAPTURE = 20;
	public static final int NTFY_DEMUX_END = 21;
	/**
	 * 64 + 2 through 64 + 5 give 66 to 69, right after NTFY_NET_WORK_ERR (64) and NTFY_REC_MEDIA
	 * (65), which are declared further down.
	 */
	public static final int NTFY_KTV_ERR = 64 + 2;
	public static final int NTFY_KTV_COMPLETE = 64 + 3;
	public static final int NTFY_REVERSE_SUPPORT = 64 + 4;
	public static final int NTFY_SEEK_COMPLETE = 64 + 5;

	/**
	 * These reuse 0 to 3, the same values as NTFY_NONE to NTFY_PLAY_SUCCESS, so read them as a
	 * separate set.
	 */
	public static final int REC_MEDIA_COMPLETE = 0;
	public static final int REC_MEDIA_ERR = 1;
	public static final int REC_MEDIA_RUNNING = 2;
	public static final int REC_MEDIA_VSIZECHANGE = 3;//size 变化
	
	public static final int NTFY_NET_WORK_ERR = 64;
	public static final int NTFY_REC_MEDIA    = 64 + 1;

	public static final int NET_WORK_OTHER_ERR      = 0;
	public static final int NET_WORK_SET_UP_ERR     = 1;
	public static final int NET_WORK_DOWN_LOAD_ERR  = 2;
	public static final int NET_WORK_M3U8_PARSE_ERR = 3;

	public static final int NET_DATA_END = 0;
	public static final int NET_DATA_START = 1;

	/* codec style */
	public static final int MEDIA_STYLE_PLAYER = 0;
	public static final int MEDIA_STYLE_EDIT = 1;
	public static final int MEDIA_STYLE_MP4_EDIT = 2;
	public static final int MEDIA_STYLE_TRANS = 3;
	public static final int MEDIA_STYLE_THUMB = 4;
	public static final int MEDIA_STYLE_CAPTRANS = 5;
	public static final int MEDIA_STYLE_AUDEFFECT = 6;
	public static final int MEDIA_STYLE_ASYNCRENDER = 7;
	public static final int MEDIA_STYLE_AUDIOMIX = 8;
	public static final int MEDIA_STYLE_AUDIOANALYSE = 9;// 音频分析
	public static final int MEDIA_STYLE_MEDIASYNTH = 10;

	/* 解码错误 */
	public static final int ktv_io_err = -1;
	/**
	 * These run from -1 to -5, below zero, apart from the positive NTFY_KTV_ERR (66) and
	 * NTFY_KTV_COMPLETE (67).
	 */
	public static final int ktv_load_err = -2;
	public static final int ktv_decode_err = -3;
	public static final int ktv_render_err = -4;
	public static final int ktv_other_err = -5;

	/* audio fingerprint */
	public static final int NTFY_AUD_FQ_IMPULSE = 512 + 65;

	/* 本地使用的常量 */
	public static final int BLEND_TITLE = 1;
	public static final int BLEND_TAIL = 2;

	/* decode first frame cache */
	public static final int DEC_FIRST_CACHE = 18;

	/* v_cap_record 使用 */
	public static final int cap_record_av = 4;

	/* 屏幕录制方式 */
	public static final int v_screen_a_cap = 1; // 截屏 + 本地摄像头音频采集
	public static final int v_screen_a_player = 2;

	/* 音频采集录制方式 */
	public static final int v_cap_blend_play_a_cap = 0; // 本地摄像头音频采集 + 本地文件 混音
	public static final int v_cap_h264_a_aac = 3;

	/* rec_vid_style 采用位加方式 */
	public static final int rec_vid_style_h264 = 1;
	public static final int rec_vid_style_rawdata = 2; /* 解压缩camera data */
	public static final int rec_vid_style_pcm = 4;
	public static final int rec_vid_style_aac = 8;

	/* rgb define */
	public static final int RGB_STYLE_ABGR = 2;
	/**
	 * RGB_STYLE_ABGR continues this numbering, so the three picture formats are 0, 1 and 2 with no
	 * overlap.
	 */
	public static final int YUV_STYLE_420 = 0;
	public static final int YUV_STYLE_NV21 = 1;

	/* screen show style */
	public static final int SCREEN_SCALE_FIT = 0;
	public static final int SCREEN_SCALE_ORIGIN = 1;
	public static final int SCREEN_SCALE_CLIP = 2;
	public static final int SCREEN_SCALE_FULL = 3;

	public static final int H264_STYLE_ES = 3;

	public final static boolean m_bIsDump = false;
	public final static boolean m_is_random_test = false;

	/* dump */
	public final static int m_nDumpSize = 0x100000;
	/**
	 * In decimal, m_nDumpSize (0x100000) is 1,048,576 and m_nDumpCnt (0xf) is 15.
	 */
	public final static int m_nDumpCnt = 0xf;

	public final static int m_rate_limit = 15000000;

	/* test random run to compare */
	public final static int m_random_begin = 2;
	/**
	 * Each begin/end pair here and below keeps begin below end: 2 to 3000, 1000 to 3000 and 2000
	 * to 4000.
	 */
	public final static int m_random_end = 3000;

	/* read */
	public final static int m_random_surface_begin = 1000;
	public final static int m_random_surface_end = 3000;

	/* rec */
	public final static int m_random_rec_begin = 2000;
	public final static int m_random_rec_end = 4000;

	/* remote print log */
	public final static String m_strIp = "127.0.0.1";
	/**
	 * The port is kept as text, not an int, and the host is the loopback address, so remote log
	 * output goes to the same device.
	 */
	public final static String m_strPort = "9000";

	/* muxer style */
	public static final int audio_type = 2;
	/**
	 * Video is 1 and audio 2 here, while STX_CHAN_ORG_VIDEO and STX_CHAN_ORG_AUDIO above use 0 and
	 * 1.
	 */
	public static final int video_type = 1;

	/* AAC stream style */
	public static final int AAC_RAW = 0;
	public static final int AAC_ADTS = 1;

	/* Audio mix */
	public static final int MIX_SOURCE_PCM = 1;
	public static final int MIX_SOURCE_AAC = 2;

	/* Audio era style */
	public static final int audio_era_phone = 1;
	public static final int audio_era_back = 2;

	/* 缓冲区提示 */
	public static final int MEDIA_INFO_BUFFERING_START = 701;
	/**
	 * 701 and 702 equal android.media.MediaPlayer's MEDIA_INFO_BUFFERING_START and
	 * MEDIA_INFO_BUFFERING_END.
	 */
	public static final int MEDIA_INFO_BUFFERING_END = 702;

	public static final int io_proc_pause = 0;
	public static final int io_proc_resume = 1;

	/* 播放状态 */
	public final static int state_idle = 0;
	/**
	 * States count up from idle (0) to playing (3), with state_err at 4 after them.
	 */
	public final static int state_opened = 1;
	public final static int state_prepared = 2;
	public final static int state_playing = 3;
	public final static int state_err = 4;

	/* 字幕 */
	public final static int SUBTITLE_OPEN = 0;
	public final static int SUBTITLE_DECODE = 1;

	public final static int STYLE_SOUND = 0;
	public final static int STYLE_SUBTITLE = 1;

	/**
	 * 512 * 4 = 2048, the largest NTFY_ value; the next largest is NTFY_AUD_FQ_IMPULSE at 512 + 65
	 * = 577.
	 */
	public final static int NTFY_PRE_OPEN_NEXT = 512 * 4;

	/* 封面样式 */
	public final static int THUMB_SAVE_JPEG = 0;
	public final static int THUMB_SAVE_GIF = 1;

	public final static int NO_INPUT = 5;

	/*
	 * @description output state
	 */
	public static boolean IsSetSurface(int nState) {
		// Cases fall through, so 0, 1, 7 and 10 return true; every other value, negatives
		// included, leaves the switch and reaches return false.
		switch (nState) {
		case 0:
		case 1:
		case 7:
		case 10:
			return true;

		default:
			break;
		}
		return false;
	}

	/*
	 * @description wait ready state
	 */
	public static boolean IsSyncWaitReay(int nState) {
		// Only 5, 6, 8 and 9 return true; this set shares no value with IsSetSurface's 0, 1, 7 and
		// 10, so no state passes both, and 2, 3 and 4 pass neither.
		switch (nState) {
		case 5:
		case 6:
		case 8:
		case 9:
			return true;

		default:
			break;
		}
		return false;
	}

}
