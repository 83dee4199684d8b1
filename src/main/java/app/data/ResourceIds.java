package app.data;

import tv.fenlenia.jiaoyou.R;

/** View ids of the phone-login page: its top bar and the hidden debug controls. */
public final class ResourceIds {
    public static final int topBar = R.id.top_bar;
    public static final int debugTrigger = R.id.tv_debug_entry;
    public static final int debugRestart = R.id.tv_restart;
    public static final int debugSwitch = R.id.debug_switch;
}
