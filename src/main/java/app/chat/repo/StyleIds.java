package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/**
 * 资源 ID 常量
 */
public final class StyleIds {
    /**
     * These values must match the resource table built into the same package, or lookups return
     * the wrong resource.
     */
    public static final int styleFirst = 2131951851;
    public static final int styleSecond = 2131951855;
    /** The gift panel's dialog. */
    public static final int giftDialog = R.style.gift_dialog;
}
