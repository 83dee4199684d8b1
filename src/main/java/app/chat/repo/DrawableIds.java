/*
 * Drawable ids in pairs. The binding picks the icon and background for visible or hidden, and the
 * action icon for muted or unmuted.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Drawables the gift panel's binding picks: over a call (visible) or elsewhere, muted or not. */
public final class DrawableIds {
    public static final int iconVisible = R.drawable.gift_icon_link;
    public static final int iconHidden = R.drawable.gift_icon_plain;
    public static final int backgroundVisible = R.drawable.gift_panel_bg_link;
    public static final int backgroundHidden = R.drawable.gift_panel_bg_plain;
    public static final int actionIconMuted = R.drawable.gift_send_enabled;
    public static final int actionIconUnmuted = R.drawable.gift_send_disabled;
}
