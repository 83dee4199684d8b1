/*
 * Plain data holder: an outer bean of effect-wide settings, plus a nested TextureBean for each
 * entry of the outer texture list. Neither class has logic beyond defaults. Each getter returns
 * its field and each setter assigns its argument with no checks, and all fields are public, so
 * callers may also write them directly. Values left unset keep the defaults written at each
 * declaration or in the TextureBean constructor, and the two list fields stay null until assigned.
 */
package com.welsatix.image;

import java.util.List;

public class MTFaceUInfoBean {
    private static final String TAG = "MTFaceUInfoBean";

    public String ID;
    public String Name;
    public int Type;
    public String version;
    public String music;
    /**
     * Defaults to 1, not 0, so a bean whose loop is never set reports 1.
     */
    public int loop = 1;
    public float scale;
    public int actiontype;
    public String instructions;
    /**
     * Null until setTexture or a direct write; the bean keeps whatever list reference it is given,
     * so edits made through that list are visible here.
     */
    public List<TextureBean> texture;
    /**
     * Null until assigned, with the same reference handling as texture.
     */
    public List<Integer> restart;
    /**
     * framerate starts at 0 while sefacecount below starts at 1; each keeps that value until set.
     */
    public int framerate = 0;
    /**
     * The default 0 equals SCREEN_TYPE_DEFAULT below; setScreen stores any int, not only the two
     * SCREEN_TYPE_* values.
     */
    public int screen = 0;
    public int sefacecount = 1;
    public static final int SCREEN_TYPE_COLOUR_FILTER = 1;
    public static final int SCREEN_TYPE_DEFAULT = 0;

    /**
     * Accessors in both classes each read or write one field with no validation, so out-of-range
     * values pass straight through.
     */
    public String getID() {
        return this.ID;
    }

    public String getName() {
        return this.Name;
    }

    public int getType() {
        return this.Type;
    }

    public String getVersion() {
        return this.version;
    }

    public String getMusic() {
        return this.music;
    }

    public int getLoop() {
        return this.loop;
    }

    public float getScale() {
        return this.scale;
    }

    public int getActiontype() {
        return this.actiontype;
    }

    public String getInstructions() {
        return this.instructions;
    }

    public List<TextureBean> getTexture() {
        return this.texture;
    }

    public List<Integer> getRestart() {
        return this.restart;
    }

    public int getFramerate() {
        return this.framerate;
    }

    public int getScreen() {
        return this.screen;
    }

    public int getSefacecount() {
        return this.sefacecount;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    /**
     * Stores the caller's list itself, not a copy, so a later change to that list changes this
     * bean.
     */
    public void setTexture(List<TextureBean> texture) {
        this.texture = texture;
    }

    public void setRestart(List<Integer> restart) {
        this.restart = restart;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setScreen(int screen) {
        this.screen = screen;
    }

    public void setSefacecount(int sefacecount) {
        this.sefacecount = sefacecount;
    }

    /**
     * Static nested class, so it can be created without an outer MTFaceUInfoBean instance.
     */
    public static class TextureBean {
        public static final int EXPRESSION_NONE = 0;
        public static final int EXPRESSION_OPEN_MOUTH = 1;

        public int anchor_offset_x;
        public int anchor_offset_y;
        public int asize_offset_x;
        public int asize_offset_y;
        public int efaceindex;
        /**
         * Default 0 equals EXPRESSION_NONE; setExpressiontype accepts any int, not just the two
         * EXPRESSION_* values.
         */
        public int expressiontype = 0;
        public String imageName;
        public int mfaceCount;
        public int mframeCount;
        public int skipcount = 0;

        /**
         * radius_Type, mid_Type and scale_Type all start at 0 and are plain ints with no constants
         * defined for them here.
         */
        public int radius_Type = 0;
        public int mradius = 0;

        public int mid_Type = 0;
        public float mid_x = 0.0F;
        public float mid_y = 0.0F;
        /**
         * Float.MIN_VALUE is the smallest positive float (about 1.4E-45), not the most negative
         * one, so these defaults are above zero and distinct from an explicit 0.0F.
         */
        public float new_mid_x = Float.MIN_VALUE;
        public float new_mid_y = Float.MIN_VALUE;
        public float land_new_mid_x = Float.MIN_VALUE;
        public float land_new_mid_y = Float.MIN_VALUE;

        public int scale_Type = 0;
        /**
         * Same Float.MIN_VALUE default as the midpoint fields, so an unset ratio is a tiny
         * positive number rather than 0 or 1.
         */
        public float scale_ratio = Float.MIN_VALUE;
        public float land_scale_ratio = Float.MIN_VALUE;
        /**
         * These 0 initializers do not survive construction: field initializers run before the
         * constructor body, which overwrites both with Integer.MIN_VALUE.
         */
        public int land_anchor_offset_x = 0;
        public int land_anchor_offset_y = 0;

        /**
         * The only constructor; it sets efaceindex to 1 instead of the int default 0 and restates
         * both anchor offsets as 0.
         */
        public TextureBean() {
            this.anchor_offset_x = 0;
            this.anchor_offset_y = 0;
            this.efaceindex = 1;
            // A new TextureBean therefore reports Integer.MIN_VALUE here until
            // setLand_anchor_offset_x or _y is called, whereas anchor_offset_x/y start at 0.
            this.land_anchor_offset_x = Integer.MIN_VALUE;
            this.land_anchor_offset_y = Integer.MIN_VALUE;
        }

        public int getAnchor_offset_x() {
            return this.anchor_offset_x;
        }

        public int getAnchor_offset_y() {
            return this.anchor_offset_y;
        }

        public int getAsize_offset_x() {
            return this.asize_offset_x;
        }

        public int getAsize_offset_y() {
            return this.asize_offset_y;
        }

        public int getEfaceindex() {
            return this.efaceindex;
        }

        public int getExpressiontype() {
            return this.expressiontype;
        }

        public String getImageName() {
            return this.imageName;
        }

        public int getLand_anchor_offset_x() {
            return this.land_anchor_offset_x;
        }

        public int getLand_anchor_offset_y() {
            return this.land_anchor_offset_y;
        }

        public float getLand_new_mid_x() {
            return this.land_new_mid_x;
        }

        public float getLand_new_mid_y() {
            return this.land_new_mid_y;
        }

        public float getLand_scale_ratio() {
            return this.land_scale_ratio;
        }

        public int getMfaceCount() {
            return this.mfaceCount;
        }

        public int getMframeCount() {
            return this.mframeCount;
        }

        public int getMid_Type() {
            return this.mid_Type;
        }

        public float getMid_x() {
            return this.mid_x;
        }

        public float getMid_y() {
            return this.mid_y;
        }

        public int getMradius() {
            return this.mradius;
        }

        public float getNew_mid_x() {
            return this.new_mid_x;
        }

        public float getNew_mid_y() {
            return this.new_mid_y;
        }

        public int getRadius_Type() {
            return this.radius_Type;
        }

        public int getScale_Type() {
            return this.scale_Type;
        }

        public float getScale_ratio() {
            return this.scale_ratio;
        }

        public int getSkipcount() {
            return this.skipcount;
        }

        public void setAnchor_offset_x(int anchor_offset_x) {
            this.anchor_offset_x = anchor_offset_x;
        }

        public void setAnchor_offset_y(int anchor_offset_y) {
            this.anchor_offset_y = anchor_offset_y;
        }

        public void setAsize_offset_x(int asize_offset_x) {
            this.asize_offset_x = asize_offset_x;
        }

        public void setAsize_offset_y(int asize_offset_y) {
            this.asize_offset_y = asize_offset_y;
        }

        public void setEfaceindex(int efaceindex) {
            this.efaceindex = efaceindex;
        }

        public void setExpressiontype(int expressiontype) {
            this.expressiontype = expressiontype;
        }

        /**
         * Stores the name as given, including null.
         */
        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setLand_anchor_offset_x(int land_anchor_offset_x) {
            this.land_anchor_offset_x = land_anchor_offset_x;
        }

        public void setLand_anchor_offset_y(int land_anchor_offset_y) {
            this.land_anchor_offset_y = land_anchor_offset_y;
        }

        public void setLand_new_mid_x(float land_new_mid_x) {
            this.land_new_mid_x = land_new_mid_x;
        }

        public void setLand_new_mid_y(float land_new_mid_y) {
            this.land_new_mid_y = land_new_mid_y;
        }

        public void setLand_scale_ratio(float land_scale_ratio) {
            this.land_scale_ratio = land_scale_ratio;
        }

        public void setMfaceCount(int mfaceCount) {
            this.mfaceCount = mfaceCount;
        }

        public void setMframeCount(int mframeCount) {
            this.mframeCount = mframeCount;
        }

        public void setMid_Type(int mid_Type) {
            this.mid_Type = mid_Type;
        }

        public void setMid_x(float mid_x) {
            this.mid_x = mid_x;
        }

        public void setMid_y(float mid_y) {
            this.mid_y = mid_y;
        }

        public void setMradius(int mradius) {
            this.mradius = mradius;
        }

        public void setNew_mid_x(float new_mid_x) {
            this.new_mid_x = new_mid_x;
        }

        public void setNew_mid_y(float new_mid_y) {
            this.new_mid_y = new_mid_y;
        }

        public void setRadius_Type(int radius_Type) {
            this.radius_Type = radius_Type;
        }

        public void setScale_Type(int scale_Type) {
            this.scale_Type = scale_Type;
        }

        public void setScale_ratio(float scale_ratio) {
            this.scale_ratio = scale_ratio;
        }

        public void setSkipcount(int skipcount) {
            this.skipcount = skipcount;
        }
    }
}
