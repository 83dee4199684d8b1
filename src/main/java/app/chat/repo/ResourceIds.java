/*
 * Gathers int view ids in one class, in two forms: literal numbers, and aliases of fields of the
 * app's generated R.id class. The binding implementations hand five of the literals to mapBindings
 * through their sViewsWithIds tables, so those views are found by id, while the aliases are looked
 * up by name. The literals are compile-time constants that Java copies into every class that reads
 * them, so changing one needs those classes rebuilt. Nothing ties the literals to the current
 * resource table, and some names share one R.id value.
 */
package app.chat.repo;

import tv.fenlenia.jiaoyou.R;

/**
 * R.id 资源常量。
 */
public final class ResourceIds {
    /**
     * The compiler never checks these literal numbers against the resources. If the resource table
     * gets different numbering, they point at other views or at none, whereas an R.id alias
     * further down stops compiling when its id disappears. Change them only together with the
     * resource build.
     */
    public static final int idA = 2131296610;
    public static final int idA0 = 2131297318;
    public static final int idA1 = 2131297742;
    public static final int idB = 2131296611;
    public static final int idB0 = 2131297362;
    public static final int idB1 = 2131297753;
    public static final int idC = 2131296612;
    public static final int idC0 = 2131297363;
    /**
     * TabLayoutBindingImpl maps this id to slot 15, the pager. If the number does not match the
     * view's id in the inflated layout, mapBindings leaves slot 15 null and the binding's pager
     * field is null.
     */
    public static final int idPager = 2131297757;
    public static final int idD = 2131296615;
    public static final int idD0 = 2131297364;
    public static final int idD1 = 2131297767;
    public static final int idE = 2131296616;
    public static final int idE0 = 2131297375;
    public static final int idF = 2131296617;
    public static final int idF0 = 2131297420;
    public static final int idG = 2131296690;
    public static final int idG0 = 2131297427;
    public static final int idH = 2131296696;
    public static final int idH0 = 2131297443;
    public static final int idI = 2131296740;
    /**
     * Slot 14 of TabLayoutBindingImpl, the spacer; the same matching rule as idPager applies.
     */
    public static final int idSpacer = 2131297446;
    public static final int idJ = 2131296745;
    public static final int idJ0 = 2131297458;
    public static final int idK = 2131296806;
    public static final int idK0 = 2131297463;
    public static final int idL = 2131296807;
    public static final int idL0 = 2131297471;
    public static final int idM = 2131296808;
    public static final int idM0 = 2131297472;
    public static final int idN = 2131296810;
    public static final int idN0 = 2131297490;
    public static final int idO = 2131296811;
    public static final int idO0 = 2131297491;
    public static final int idP = 2131296812;
    public static final int idP0 = 2131297494;
    public static final int idQ = 2131296813;
    public static final int idQ0 = 2131297505;
    public static final int idR = 2131296815;
    public static final int idR0 = 2131297506;
    public static final int idS = 2131296817;
    public static final int idS0 = 2131297508;
    public static final int idT = 2131296818;
    public static final int idT0 = 2131297514;
    public static final int idU = 2131296819;
    public static final int idU0 = 2131297544;
    public static final int idV = 2131296824;
    public static final int idV0 = 2131297546;
    public static final int idW = 2131296853;
    public static final int idW0 = 2131297548;
    public static final int idX = 2131296855;
    public static final int idX0 = 2131297549;
    public static final int idY = 2131296858;
    public static final int idY0 = 2131297550;
    public static final int idZ = 2131296865;
    public static final int idZ0 = 2131297558;
    public static final int idLowerA = 2131296376;
    public static final int idLowerA0 = 2131296876;
    public static final int idLowerA1 = 2131297571;
    public static final int idLowerB = 2131296412;
    public static final int idLowerB0 = 2131296880;
    public static final int idLowerB1 = 2131297577;
    public static final int idLowerC = 2131296413;
    public static final int idLowerC0 = 2131296907;
    public static final int idLowerC1 = 2131297591;
    public static final int idLowerD = 2131296431;
    public static final int idLowerD0 = 2131296946;
    public static final int idLowerD1 = 2131297603;
    public static final int idLowerE = 2131296432;
    public static final int idLowerE0 = 2131296947;
    public static final int idLowerE1 = 2131297611;
    public static final int idLowerF = 2131296433;
    public static final int idLowerF0 = 2131296957;
    public static final int idLowerF1 = 2131297612;
    public static final int idLowerG = 2131296461;
    public static final int idLowerG0 = 2131296979;
    public static final int idLowerG1 = 2131297615;
    public static final int idLowerH = 2131296462;
    public static final int idLowerH0 = 2131296997;
    public static final int idLowerH1 = 2131297616;
    /**
     * Slot 16 of TabLayoutBindingImpl, layoutStart; this view has no binding tag, so this id is
     * the only way the binding reaches it.
     */
    public static final int idLayoutStart = 2131296465;
    public static final int idLowerI0 = 2131296998;
    public static final int idLowerI1 = 2131297621;
    public static final int idLowerJ = 2131296489;
    public static final int idLowerJ0 = 2131297011;
    public static final int idLowerJ1 = 2131297622;
    public static final int idLowerK = 2131296502;
    public static final int idLowerK0 = 2131297015;
    public static final int idLowerK1 = 2131297625;
    public static final int idLowerL = 2131296507;
    public static final int idLowerL0 = 2131297016;
    public static final int idLowerL1 = 2131297646;
    public static final int idLowerM = 2131296511;
    public static final int idLowerM0 = 2131297017;
    public static final int idLowerM1 = 2131297647;
    public static final int idLowerN = 2131296518;
    public static final int idLowerN0 = 2131297023;
    public static final int idLowerN1 = 2131297648;
    public static final int idLowerO = 2131296535;
    /**
     * IndicatorListBindingImpl maps this to slot 2 and casts it to the page indicator; a mismatch
     * leaves pageIndicator null.
     */
    public static final int idPageIndicator = 2131297139;
    public static final int idLowerO1 = 2131297667;
    public static final int idLowerP = 2131296539;
    public static final int idLowerP0 = 2131297171;
    public static final int idLowerP1 = 2131297680;
    public static final int idLowerQ = 2131296540;
    public static final int idLowerQ0 = 2131297180;
    public static final int idLowerQ1 = 2131297683;
    public static final int idLowerR = 2131296541;
    public static final int idLowerR0 = 2131297185;
    public static final int idLowerR1 = 2131297690;
    public static final int idLowerS = 2131296542;
    public static final int idLowerS0 = 2131297187;
    public static final int idLowerS1 = 2131297691;
    public static final int idLowerT = 2131296543;
    public static final int idLowerT0 = 2131297218;
    public static final int idLowerT1 = 2131297695;
    public static final int idLowerU = 2131296545;
    /**
     * IndicatorListBindingImpl maps this to slot 1, its RecyclerView, under the same matching
     * rule.
     */
    public static final int idRecyclerView = 2131297223;
    public static final int idLowerU1 = 2131297701;
    public static final int idLowerV = 2131296547;
    public static final int idLowerV0 = 2131297240;
    public static final int idLowerV1 = 2131297702;
    public static final int idLowerW = 2131296548;
    public static final int idLowerW0 = 2131297244;
    public static final int idLowerW1 = 2131297728;
    public static final int idLowerX = 2131296587;
    public static final int idLowerX0 = 2131297249;
    public static final int idLowerX1 = 2131297729;
    public static final int idLowerY = 2131296600;
    public static final int idLowerY0 = 2131297250;
    public static final int idLowerY1 = 2131297730;
    public static final int idLowerZ = 2131296604;
    public static final int idLowerZ0 = 2131297273;
    public static final int idLowerZ1 = 2131297732;
    /** The phone-login page's top bar and its hidden debug controls (ids of the app's layouts). */
    public static final int topBar = R.id.top_bar;
    /**
     * Each R.id alias compiles only while some resource declares that id name. The Java constant
     * can be renamed freely, but the R.id reference has to follow the layout.
     */
    public static final int photoView = R.id.photo_view;
    /**
     * Holds the same value as sendProgress below. Within one view tree, a search by either name
     * finds the first view carrying that id.
     */
    public static final int progressBar = R.id.progress_bar;
    /** The gift panel's pages and their tabs; pageIndexTag keeps a page's position on its view. */
    public static final int giftViewPager = R.id.gift_view_pager;
    public static final int giftTabLayout = R.id.gift_tab_layout;
    /**
     * View.setTag(int, Object) accepts only resource ids as keys, which is why an R.id value
     * serves as this tag key.
     */
    public static final int pageIndexTag = R.id.gift_page_index;
    public static final int debugTrigger = R.id.tv_debug_entry;
    public static final int debugRestart = R.id.tv_restart;
    public static final int debugSwitch = R.id.debug_switch;
    // the list-choice popup (SelectPopup)
    public static final int recycler_view = R.id.recycler_view;
    public static final int ic_close = R.id.ic_close;
    public static final int tv_sort_order = R.id.tv_sort_order;
    public static final int toggle_btn = R.id.toggle_btn;
    /** The voice record panel (RecordView, ImRecordView). */
    public static final int idRecordTip = R.id.record_tip;
    public static final int idRecordTime = R.id.record_time;
    public static final int idRecordProgress = R.id.record_progress;
    public static final int idRecordButton = R.id.record_button;
    public static final int imageView = R.id.imageView;
    public static final int recyclerView = R.id.recyclerView;
    public static final int indicator = R.id.indicator;
    public static final int contentLayout = R.id.contentLayout;
    public static final int emptyView = R.id.emptyView;
    public static final int bottomText = R.id.bottomText;
    public static final int micAnimation = R.id.micAnimation;
    public static final int leftText = R.id.leftText;
    public static final int loadingAnimation = R.id.loadingAnimation;
    public static final int tipText = R.id.tipText;
    public static final int waveAnimation = R.id.waveAnimation;
    public static final int rightText = R.id.rightText;
    public static final int recordGroup = R.id.recordGroup;
    public static final int hintText = R.id.hintText;
    public static final int titleText = R.id.titleText;
    public static final int recordingText = R.id.recordingText;
    /** The chat rows (app.chat.viewholder). */
    public static final int timeView = R.id.time;
    public static final int avatar = R.id.avatar;
    public static final int nameView = R.id.nickname;
    public static final int textContent = R.id.tv_content;
    public static final int chatImage = R.id.chat_image;
    public static final int chatImagePreview = R.id.chat_image_preview;
    public static final int linkCard = R.id.link_card;
    public static final int linkIcon = R.id.link_icon;
    public static final int linkTitle = R.id.link_title;
    public static final int userAvatar = R.id.iv_user_avatar;
    public static final int userName = R.id.user_nick_name;
    public static final int userDesc = R.id.user_desc;
    /**
     * Resolves to the same R.id.moreButton as moreButton below, so the two names cannot tell two
     * views apart.
     */
    public static final int moreView = R.id.moreButton;
    public static final int voiceContainer = R.id.voice_container;
    public static final int voiceDuration = R.id.tv_voice_duration;
    /**
     * Holds the same value as progressBar, R.id.progress_bar. Ids only need to be unique within
     * the tree being searched, so separate layouts can each use it.
     */
    public static final int sendProgress = R.id.progress_bar;
    public static final int retryButton = R.id.retry_button;
    /** The anchor's chat input panel (ChatInputBindingImpl, layout chat_keyboard_panel). */
    public static final int recordPanel = R.id.recordPanel;
    public static final int toolbarLayout = R.id.toolbarLayout;
    public static final int inputBar = R.id.inputBar;
    public static final int emojiIcon = R.id.emojiIcon;
    public static final int voiceIcon = R.id.voiceIcon;
    public static final int moreButton = R.id.moreButton;
    public static final int keyBroadLayout = R.id.keyBroadLayout;
    public static final int emojiView = R.id.emojiView;
    public static final int panelLayout = R.id.panelLayout;
    public static final int bottomSpace = R.id.bottomSpace;
    public static final int messageList = R.id.messageList;
    public static final int dimView = R.id.dimView;
    public static final int durationText = R.id.durationText;
    public static final int voiceProgress = R.id.voiceProgress;
    public static final int giftPlayView = R.id.giftPlayView;
    public static final int effectContainer = R.id.effectContainer;
}
