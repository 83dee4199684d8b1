/*
 * Gathers layout ids under the names that several parts' inflating code and bindings use, so those
 * callers refer to a layout through this class. Each field is a plain int id. Renaming or removing
 * a layout file means changing its line here.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/** Layouts that code of several parts inflates, under the names it uses. */
public final class LayoutIds {
    public static final int containerLayout = R.layout.layout_notice_container;
    public static final int messageDialog = R.layout.dialog_message_box;
    /** The gift panel (TabLayoutBinding). */
    public static final int layoutTabLayout = R.layout.chat_dialog_gfit_layout;
    /** The list-choice popup and its rows (SelectPopup). */
    public static final int POPUP_SELECT = R.layout.popup_select;
    public static final int ITEM_SELECT = R.layout.item_select;
    /** The chat image viewer and its save sheet (ImChatPhotoView). */
    public static final int activityPhotoView = R.layout.activity_photo_view;
    public static final int dialogSaveImage = R.layout.dialog_save_image;
    /** The chat pages with a pager and its dots (ImagePagerBinding, EmptyPageBinding, IndicatorListBinding). */
    public static final int imagePager = R.layout.chat_image_pager;
    public static final int emptyPage = R.layout.chat_empty_page;
    public static final int layoutIndicatorList = R.layout.chat_indicator_list;
    /** The voice recorder panel (ChatVoiceBinding). */
    public static final int chatVoice = R.layout.chat_voice_panel;
    /** The anchor's chat input panel (ChatKeyboardBinding). */
    public static final int chatKeyboard = R.layout.chat_keyboard_panel;
    /** The user's chat input panel (ChatInputBinding). */
    public static final int chatInputLayout = R.layout.chat_input_panel;
}
