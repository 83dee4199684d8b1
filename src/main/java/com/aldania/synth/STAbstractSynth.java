/*
 * Base type for one segment's playback engine: every method is a no-op or returns zero or false,
 * so a subclass overrides only what it supports. STSingleMedia keeps one instance and forwards its
 * calls here, choosing the subclass from the style bit flags below.
 */
package com.aldania.synth;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.interf.pcm_cap_interf;
import com.utils.base.UrlAttr;

public abstract class STAbstractSynth {
   /**
    * Style values are single bits, so they can be OR-ed together. For example, SYNTH_STYLE_IMAGE |
    * SYNTH_STYLE_IMAGE_GIFT_PNG is 2 | 4 = 6, and STSingleMedia tests them with a bitwise AND.
    */
   public static final int SYNTH_STYLE_MEDIA = (1 << 0);
   public static final int SYNTH_STYLE_IMAGE = (1 << 1);
   public static final int SYNTH_STYLE_IMAGE_GIFT_PNG = (1 << 2);
   public static final int SYNTH_STYLE_IMAGE_FACEU_PNG = (1 << 3);
   public static final int SYNTH_STYLE_IMAGE_DEMO_TEST = (1 << 4);

   public void         set_timesync_listen(STTimeSyncCb listen) { ; }

   public void         set_synth_listen(STSingleListen listen) { ; }

   public void         set_pcm_listen(pcm_cap_interf listen) { ; }

   public void         set_audmix(boolean bAudMix) { ; }

   public boolean      is_main_ref() { return false; };

   public void         set_mainref(boolean is_main_ref) { ; }

   public int          begin(int codec_style, UrlAttr urlAttr, STSynthInfo synthInfo) { return 0; }

   public int          release() { return 0; }

   public int          reset() { return 0; }

   public void         changeToMain() { }

   public void         SetRendSyncValid() { ; }

   public int          getDuration() { return 0; };

   /**
    *
    * @return codec current position
    */
   public int          getCurrentPosition() { return 0; };

   public int          SynthRunProc() { return 0; }

   public void         setCacheVRendInfo(boolean isCacheVRend, int width, int height, int pixFmt) { ; }

   public void         setSurface(Surface sur) { ; }
   public void         setSurfaceTexture(SurfaceTexture st) { ; }
}
