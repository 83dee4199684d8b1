/*
 * Color ids only; the binding picks one per tab state: selected, normal or dimmed.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Colours the gift panel's binding picks by the panel's state. */
public final class ColorIds {
    public static final int tabTextSelected = R.color.gift_tab_text_selected;
    public static final int tabTextNormal = R.color.gift_tab_text_normal;
    public static final int tabTextDimmed = R.color.gift_tab_text_dimmed;
}
