/*
 * Defines integer and MIME codes for media types, frame types, bitrate modes and audio and video
 * formats, along with the codec and timing fields that its subclasses share. Static tables
 * translate these codes in both directions: MIME string to format code, format code back to MIME
 * string, and MediaCodecInfo bitrate mode to local bitrate type and back. Each table falls back to
 * a fixed default instead of failing on a value it does not list. MTVideoInfo builds on this class
 * and fills the shared fields from a MediaFormat.
 */
package com.welsatix.media;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

public class MTMediaInfo {
	private static final String TAG = "MTMediaInfo";

	public final static int MEDIA_FRAME_NONE = 0;
	public final static int MEDIA_FRAME_I = 1;
	public final static int MEDIA_FRAME_P = 2;
	public final static int MEDIA_FRAME_B = 3;
	/**
	 * Ref and Key sit above the frame-type codes 0 to 3, so either can be ORed onto a frame type
	 * without clashing with it.
	 */
	public final static int MEDIA_FRAME_Ref = 0x100;
	public final static int MEDIA_FRAME_Key = 0x200;
	
	public final static int MEDIA_TYPE_NONE = 0;
	public final static int MEDIA_TYPE_VIDEO = 1;
	public final static int MEDIA_TYPE_AUDIO = 2;
	public final static int MEDIA_TYPE_SUBTITLE = 3;
	
	public final static int BITRATE_TYPE_NONE = 0;
	public final static int BITRATE_TYPE_CQ   = 1;			// Constant Quality
	public final static int BITRATE_TYPE_VBR  = 2;			// Variable Bitrate
	public final static int BITRATE_TYPE_CBR  = 3;			// Constant Bitrate

	public final static int EXTRA_DATA_NONE  = 0;
	public final static int EXTRA_DATA_AAC  = 0;
	public final static int EXTRA_DATA_AVC  = 0;
	public final static int PIX_FMT_NONE   = 0;
	
	// general
	public int				m_MediaType = MEDIA_TYPE_NONE;
	public long 			m_Duration;
	/**
	 * Held by reference; MTVideoInfo.copyTo hands the same MediaFormat object to the copy.
	 */
	public MediaFormat      m_Format = null;
	// codec
	public int 				m_Id;
	/**
	 * For video, MTVideoInfo stores here the VIDEO_FMT_ code that CodecType2VideoFormat derives
	 * from the MIME string.
	 */
	public int 				m_Type;
	public int       		m_Profile;
	public int				m_Level;
	// frame status
	public long 			m_PTS;
	public long 			m_DTS;
	// frame rate scale
	public final static int FRAME_RATE_SCALE = 1000;
	
	// video video_format
	public final static int VIDEO_FMT_NONE = 0;
	/**
	 * Each video code has a VCODEC_TYPE_ twin below, and CodecType2VideoFormat and
	 * VideoFormat2CodecType convert between the two.
	 */
	public final static int VIDEO_FMT_VP8  = 1;
	public final static int VIDEO_FMT_VP9  = 2;
	public final static int VIDEO_FMT_AVC  = 3;
	public final static int VIDEO_FMT_HEVC = 4;
	public final static int VIDEO_FMT_MPEG4= 5;
	public final static int VIDEO_FMT_H263 = 6;
	public final static int VIDEO_FMT_MPEG2= 7;
	public final static int VIDEO_FMT_RAW = 8;
	// audio audio_format
	public final static int AUDIO_FMT_NONE		=	0;
	/**
	 * Each audio code pairs with an ACODEC_TYPE_ string below through CodecType2AudioFormat and
	 * AudioFormat2CodecType.
	 */
	public final static int AUDIO_FMT_AMR       =   1;
	public final static int AUDIO_FMT_AMRWB     =   2;
	public final static int AUDIO_FMT_MPEG      =   3;
	public final static int AUDIO_FMT_AAC	    =   4;
	public final static int AUDIO_FMT_QCELP     =   5;
	public final static int AUDIO_FMT_VORBIS    =   6;
	public final static int AUDIO_FMT_OPUS      =   7;
	public final static int AUDIO_FMT_G711ALAW  =   8;
	public final static int AUDIO_FMT_G711MLAW  =   9;
	public final static int AUDIO_FMT_RAW 		= 	10;
	public final static int AUDIO_FMT_FLAC		= 	11;	
	public final static int AUDIO_FMT_MSGSM		= 	12;
	public final static int AUDIO_FMT_AC3	    =   13;
	public final static int AUDIO_FMT_EAC3	    =   14;
	// video mime
	public final static String VCODEC_TYPE_NONE = "video/none";
	/**
	 * These strings are matched exactly, including case, by the switch in CodecType2VideoFormat.
	 */
	public final static String VCODEC_TYPE_VP8  = "video/x-vnd.on2.vp8";
	public final static String VCODEC_TYPE_VP9  = "video/x-vnd.on2.vp9";
	public final static String VCODEC_TYPE_AVC  = "video/avc";
	public final static String VCODEC_TYPE_HEVC = "video/hevc";
	public final static String VCODEC_TYPE_MPEG4= "video/mp4v-es";
	public final static String VCODEC_TYPE_H263 = "video/3gpp";
	public final static String VCODEC_TYPE_MPEG2= "video/mpeg2";
	public final static String VCODEC_TYPE_RAW = "video/raw";
	
	// audio mime
	public final static String ACODEC_TYPE_NONE = "audio/none";
	/**
	 * Most audio MIME strings reuse the MediaFormat MIMETYPE_AUDIO constants, so they match the
	 * MIME values that MediaFormat itself reports.
	 */
	public final static String ACODEC_TYPE_RAW = "audio/raw";
	public final static String ACODEC_TYPE_AAC	= 	MediaFormat.MIMETYPE_AUDIO_AAC;
	public final static String ACODEC_TYPE_AMR	= 	MediaFormat.MIMETYPE_AUDIO_AMR_NB;
	public final static String ACODEC_TYPE_AMRWB	= 	MediaFormat.MIMETYPE_AUDIO_AMR_WB;
	public final static String ACODEC_TYPE_QCELP	= 	MediaFormat.MIMETYPE_AUDIO_QCELP;
	public final static String ACODEC_TYPE_MPEG	= 	MediaFormat.MIMETYPE_AUDIO_MPEG;
	public final static String ACODEC_TYPE_VORBIS	= 	MediaFormat.MIMETYPE_AUDIO_VORBIS;
	public final static String ACODEC_TYPE_OPUS	= 	MediaFormat.MIMETYPE_AUDIO_OPUS;
	public final static String ACODEC_TYPE_G711ALAW	= 	MediaFormat.MIMETYPE_AUDIO_G711_ALAW;
	public final static String ACODEC_TYPE_G711MLAW	= 	MediaFormat.MIMETYPE_AUDIO_G711_MLAW;
	public final static String ACODEC_TYPE_FLAC	= 	MediaFormat.MIMETYPE_AUDIO_FLAC;
	/**
	 * No case in CodecType2AudioFormat matches this string, so "audio/gsm" converts to
	 * AUDIO_FMT_MPEG.
	 */
	public final static String ACODEC_TYPE_MSGSM	=	"audio/gsm";
	public final static String ACODEC_TYPE_AC3 = MediaFormat.MIMETYPE_AUDIO_AC3;
	public final static String ACODEC_TYPE_EAC3 = MediaFormat.MIMETYPE_AUDIO_EAC3;
	
	
	/**
	 * Leaves m_MediaType at MEDIA_TYPE_NONE and m_Format null; MTVideoInfo sets its own values
	 * through setDefaultInfo.
	 */
	public MTMediaInfo() {

	}
	/**
	 * Unknown or unlisted MIME types map to AUDIO_FMT_MPEG. A null
	 * format throws NullPointerException in the string switch.
	 */
	public static int CodecType2AudioFormat(String format) {
		// Example: MediaFormat.MIMETYPE_AUDIO_AAC gives AUDIO_FMT_AAC (4), and an unlisted string
		// such as "audio/gsm" keeps this starting value AUDIO_FMT_MPEG (3).
		int audio_format = AUDIO_FMT_MPEG;
		switch(format) {
			case ACODEC_TYPE_AAC:
				audio_format = AUDIO_FMT_AAC;
				break;
			case ACODEC_TYPE_AMR:
				audio_format = AUDIO_FMT_AMR;
				break;
			case ACODEC_TYPE_AMRWB:
				audio_format = AUDIO_FMT_AMRWB;
				break;
			case ACODEC_TYPE_MPEG:
				audio_format = AUDIO_FMT_MPEG;
				break;
			case ACODEC_TYPE_VORBIS:
				audio_format = AUDIO_FMT_VORBIS;
				break;
			case ACODEC_TYPE_G711ALAW:
				audio_format = AUDIO_FMT_G711ALAW;
				break;
			case ACODEC_TYPE_G711MLAW:
				audio_format = AUDIO_FMT_G711MLAW;
				break;
			case ACODEC_TYPE_OPUS:
				audio_format = AUDIO_FMT_OPUS;
				break;
			case ACODEC_TYPE_FLAC:
				audio_format = AUDIO_FMT_FLAC;
				break;
			case ACODEC_TYPE_AC3:
				audio_format = AUDIO_FMT_AC3;
				break;
			case ACODEC_TYPE_EAC3:
				audio_format = AUDIO_FMT_EAC3;
				break;
			case ACODEC_TYPE_QCELP:
				audio_format = AUDIO_FMT_QCELP;
				break;
			case ACODEC_TYPE_RAW:
				audio_format = AUDIO_FMT_RAW;
				break;
			default:
				break;
		}
		return audio_format;
	}

	/**
	 * Unknown strings, including VCODEC_TYPE_NONE, keep the starting value VIDEO_FMT_AVC because
	 * the switch has no default case, and a null format throws NullPointerException from the
	 * string switch.
	 */
	public static int CodecType2VideoFormat(String format) {
		int video_format = VIDEO_FMT_AVC;
		switch(format) {
			case VCODEC_TYPE_VP8:
				video_format = VIDEO_FMT_VP8;
				break;
			case VCODEC_TYPE_VP9:
				video_format = VIDEO_FMT_VP9;
				break;
			case VCODEC_TYPE_AVC:
				video_format = VIDEO_FMT_AVC ;
				break;
			case VCODEC_TYPE_HEVC:
				video_format = VIDEO_FMT_HEVC;
				break;
			case VCODEC_TYPE_MPEG4:
				video_format = VIDEO_FMT_MPEG4;
				break;
			case VCODEC_TYPE_H263:
				video_format = VIDEO_FMT_H263;
				break;
			case VCODEC_TYPE_MPEG2:
				video_format = VIDEO_FMT_MPEG2;
				break;
			case VCODEC_TYPE_RAW:
				video_format = VIDEO_FMT_RAW;
				break;
		}
		return video_format;
	}

	public MediaFormat getMediaFormat() {
		return m_Format;
	}

	public int getMediaType() {
		return m_MediaType;
	}

	/**
	 * Both isAudio and isVideo return false while m_MediaType holds its initial MEDIA_TYPE_NONE.
	 */
	public boolean isAudio() {
		return (MEDIA_TYPE_AUDIO == m_MediaType);
	}

	public boolean isVideo() {
		return (MEDIA_TYPE_VIDEO == m_MediaType);
	}

	public void setMediaFormat(MediaFormat format) {
		m_Format = format;
	}

	public void setMediaType(int type) {
		m_MediaType = type;
	}

	/**
	 * The reverse of CodecType2AudioFormat, with AAC as the fallback. AUDIO_FMT_QCELP,
	 * AUDIO_FMT_MSGSM and AUDIO_FMT_NONE have no case and all come back as ACODEC_TYPE_AAC, so a
	 * QCELP MIME string converted to a code and back ends up as AAC.
	 */
	public static String AudioFormat2CodecType(int audio_format) {
		String ret = ACODEC_TYPE_AAC;
		switch(audio_format) {
			case AUDIO_FMT_AAC:
				ret = ACODEC_TYPE_AAC;
				break;
			case AUDIO_FMT_AMR:
				ret = ACODEC_TYPE_AMR;
				break;
			case AUDIO_FMT_AMRWB:
				ret = ACODEC_TYPE_AMRWB;
				break;
			case AUDIO_FMT_MPEG:
				ret = ACODEC_TYPE_MPEG;
				break;
			case AUDIO_FMT_VORBIS:
				ret = ACODEC_TYPE_VORBIS;
				break;
			case AUDIO_FMT_G711ALAW:
				ret = ACODEC_TYPE_G711ALAW;
				break;
			case AUDIO_FMT_G711MLAW:
				ret = ACODEC_TYPE_G711MLAW;
				break;
			case AUDIO_FMT_OPUS:
				ret = ACODEC_TYPE_OPUS;
				break;
			case AUDIO_FMT_FLAC:
				ret = ACODEC_TYPE_FLAC;
				break;
			case AUDIO_FMT_AC3:
				ret = ACODEC_TYPE_AC3;
				break;
			case AUDIO_FMT_EAC3:
				ret = ACODEC_TYPE_EAC3;
				break;
			case AUDIO_FMT_RAW:
				ret = ACODEC_TYPE_RAW;
				break;
			default:
				break;
		}
		return ret;
	}

	/**
	 * Translates a MediaCodecInfo.EncoderCapabilities bitrate mode into a local BITRATE_TYPE code,
	 * and any mode outside the three listed gives BITRATE_TYPE_VBR.
	 */
	public static int BitrateMode2Type(int mode){
		switch (mode) {
			case MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ:
				return BITRATE_TYPE_CQ;
			case MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR:
				return BITRATE_TYPE_VBR;
			case MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR:
				return BITRATE_TYPE_CBR;
			default:
				break;
		}
		return BITRATE_TYPE_VBR;
	}

	/**
	 * The inverse of BitrateMode2Type. BITRATE_TYPE_NONE and any unknown code give the VBR mode,
	 * so NONE converted to a mode and back becomes BITRATE_TYPE_VBR.
	 */
	public static int BitrateType2Mode(int type){
		switch (type) {
			case MTMediaInfo.BITRATE_TYPE_CQ:
				return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ;
			case MTMediaInfo.BITRATE_TYPE_VBR:
				return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
			case MTMediaInfo.BITRATE_TYPE_CBR:
				return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR;
			default:
				break;
		}
		return MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR;
	}
	/**
	 * Unlisted codes, including VIDEO_FMT_NONE, return VCODEC_TYPE_AVC, which
	 * CodecType2VideoFormat then reads back as VIDEO_FMT_AVC.
	 */
	public static String VideoFormat2CodecType(int video_format) {
		String ret = VCODEC_TYPE_AVC;
		switch (video_format) {
			case VIDEO_FMT_VP8:
				ret = VCODEC_TYPE_VP8;
				break;
			case VIDEO_FMT_VP9:
				ret = VCODEC_TYPE_VP9;
				break;
			case VIDEO_FMT_AVC  :
				ret = VCODEC_TYPE_AVC;
				break;
			case VIDEO_FMT_HEVC :
				ret = VCODEC_TYPE_HEVC;
				break;
			case VIDEO_FMT_MPEG4:
				ret = VCODEC_TYPE_MPEG4;
				break;
			case VIDEO_FMT_H263:
				ret = VCODEC_TYPE_H263;
				break;
			case VIDEO_FMT_MPEG2:
				ret = VCODEC_TYPE_MPEG2;
				break;
			case VIDEO_FMT_RAW:
				ret = VCODEC_TYPE_RAW;
				break;
		}
		return ret;
	}
}
