/*
 * Drives one 1v1 call screen from ringing to quit, keeping the LINK_TYPE state, buttons, ring tone
 * and call timer in step. Callers set the user data, state and callback, then call start. start
 * shows the data, registers for channel events and, for an outgoing call, joins the channel. RTC
 * events and button clicks move the state forward through setLinkType, which redraws only after
 * initialization. release undoes start, and the callback hears about answer, hang-up, link start,
 * timer ticks and close.
 */
package com.abc.linkmicui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.dialog.ConfirmDialog;
import com.linksdk.callback.LinkCallback;

import java.lang.ref.WeakReference;

import app.image.ImageLoader;
import app.render.target.ScreenTarget;
import lib.link.rtc.RtcEventListener;
import lib.linkmic.engine.LinkMicManager;
import link.entity.base.User$SimpleUserInfo$GENDER;
import tv.fenlenia.jiaoyou.R;

/**
 * The controls of a 1v1 call screen: the other side's name and head, the call state line, answer,
 * hang up, flip and more. The call runs through {@link LinkMicManager}: the calling side joins the
 * call's RTC channel at {@link #start()}, the called side when it answers; the call is linked when
 * the other side is seen in the channel, and ends on hang-up, on the other side leaving, or when
 * nobody answers. Subclasses add their side's controls (LinkViewUser).
 */
public class LinkView extends FrameLayout implements RtcEventListener {

    /**
     * User states come first, then anchor states; anchorSide relies on this order, counting every
     * state from TYPE_ANCHOR_WAIT_ANSWER on as the anchor's.
     */
    public enum LINK_TYPE {
        TYPE_USER_CALL, TYPE_USER_WAIT_ANSWER, TYPE_USER_LINKING, TYPE_USER_LINKED, TYPE_USER_QUIT,
        TYPE_ANCHOR_WAIT_ANSWER, TYPE_ANCHOR_LINKING, TYPE_ANCHOR_LINKED, TYPE_ANCHOR_QUIT
    }

    /** Messages of {@link #mWeakHandler}: a call that waits 10 s gets a hint, 30 s gives up. */
    public enum MSG_ID { USER_WAIT_TOO_LONG, USER_WAIT_TOO_LONG_EXIT }

    public View mRootView;
    public View btn_answer;
    public View btn_hang;
    public View btn_flip;
    public View btn_more;
    public View group_horn;
    public View camera_drag_view;
    public View camera_view;
    public TextView link_time;
    public TextView user_call_desc;
    public TextView user_nick_name;
    public TextView user_nick_name_small;
    public TextView gender_age;
    public TextView gender_age_small;
    public ImageView user_head_image;
    public ImageView user_head_image_small;
    public ImageView linkui_background;
    /** The anchor's call summary: its length (link_time) and what it earned (link_profit). */
    public View containerInfo;
    public TextView link_profit;

    /**
     * The called side must set its waiting state before start, or start joins the channel as a
     * caller.
     */
    protected LINK_TYPE linkType = LINK_TYPE.TYPE_USER_CALL;
    protected boolean video_mode = true;
    protected boolean show_camera_mask = false;
    protected boolean mute = false;
    protected String avatar = "";
    protected String nickname = "";
    protected String price = "";
    protected int age;
    protected User$SimpleUserInfo$GENDER gender;

    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Handler mWeakHandler = new WaitHandler(this);

    private ScreenTarget renderTarget;
    private LinkCallback callback;
    /**
     * Set by initialize and cleared by release; while false, setLinkType only records the state.
     */
    private boolean initialized = false;
    /**
     * The other side's channel uid, known only after it joins; onUserOffline ignores every other
     * uid.
     */
    private int peerUid = 0;
    private long linkedAt = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Time is derived from the start stamp on each tick, so late posts never add up: 61500
            // ms after linking gives 61.
            onTimeTick((SystemClock.elapsedRealtime() - linkedAt) / 1000);
            // Reposts itself every second until stopLinkTimer or release removes it.
            mHandler.postDelayed(this, 1000L);
        }
    };

    public LinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    protected void inflateLayout(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.link_view, this);
        bindViews();
    }

    /** Finds the views every side has and wires answer, hang up and more. */
    protected void bindViews() {
        btn_answer = findViewById(R.id.btn_answer);
        btn_hang = findViewById(R.id.btn_hang);
        btn_flip = findViewById(R.id.btn_flip);
        btn_more = findViewById(R.id.btn_more);
        group_horn = findViewById(R.id.group_horn);
        camera_drag_view = findViewById(R.id.camera_drag_view);
        camera_view = findViewById(R.id.camera_view);
        link_time = findViewById(R.id.link_time);
        user_call_desc = findViewById(R.id.user_call_desc);
        user_nick_name = findViewById(R.id.user_nick_name);
        user_nick_name_small = findViewById(R.id.user_nick_name_small);
        gender_age = findViewById(R.id.gender_age);
        gender_age_small = findViewById(R.id.gender_age_small);
        user_head_image = findViewById(R.id.user_head_image);
        user_head_image_small = findViewById(R.id.user_head_image_small);
        linkui_background = findViewById(R.id.linkui_background);
        containerInfo = findViewById(R.id.container_info);
        link_profit = findViewById(R.id.link_profit);

        btn_answer.setOnClickListener(v -> {
            // A null callback or a true result from onAnswerClick lets the view answer itself;
            // false leaves it to the page.
            if (callback == null || callback.onAnswerClick(linkType)) answer();
        });
        btn_hang.setOnClickListener(v -> {
            // The page may take over (a linked call asks first); otherwise the view ends the call.
            if (callback == null || callback.onHangUpClick(linkType)) {
                hangUp();
                // onClose follows only when the view hung up itself; if the callback took over,
                // closing is its job.
                if (callback != null) callback.onClose();
            }
        });
        btn_more.setOnClickListener(v -> {
            if (callback != null) callback.onReportClick();
        });
        btn_flip.setOnClickListener(v -> LinkMicManager.switchCamera());
    }

    public void setUserInfo(int appId, long uid, int customerAppId, long customerUid, boolean isVideo, String nickname,
            String avatar, User$SimpleUserInfo$GENDER gender, int age, String sourcePlatform, String price) {
        this.video_mode = isVideo;
        this.nickname = nickname == null ? "" : nickname;
        this.avatar = avatar == null ? "" : avatar;
        this.gender = gender;
        this.age = age;
        this.price = price == null ? "" : price;
    }

    /** Shows the other side's data and the state of the call, and listens to the call's channel. */
    public void initialize() {
        user_nick_name.setText(nickname);
        user_nick_name_small.setText(nickname);
        String genderAge = String.valueOf(age);
        gender_age.setText(genderAge);
        gender_age_small.setText(genderAge);
        ImageLoader.getInstance().load(user_head_image, avatar, "link_avatar");
        ImageLoader.getInstance().load(user_head_image_small, avatar, "link_avatar");
        link_time.setVisibility(View.INVISIBLE);
        // Registered before start joins, so the peer's join cannot arrive unheard.
        LinkMicManager.register(this);
        initialized = true;
        // Draws the current state now, which for an anchor waiting to answer also starts the ring.
        refreshViewState();
    }

    /** Shows the call and, on the calling side, enters its channel to wait for the other side. */
    public void start() {
        initialize();
        if (linkType == LINK_TYPE.TYPE_USER_CALL) {
            LinkMicManager.join();
        }
    }

    public LINK_TYPE getLinkType() {
        return linkType;
    }

    public void setLinkType(LINK_TYPE type) {
        // Same-state calls return early, so a repeated state never replays the ring or resets the
        // buttons.
        if (linkType == type) return;
        linkType = type;
        if (initialized) refreshViewState();
    }

    public ScreenTarget getRenderTarget() {
        return renderTarget;
    }

    public void setRenderTarget(ScreenTarget target) {
        renderTarget = target;
    }

    public LinkCallback getCallback() {
        return callback;
    }

    public void setCallback(LinkCallback callback) {
        this.callback = callback;
    }

    private boolean anchorSide() {
        // For example, TYPE_ANCHOR_LINKED (7) is anchor side and TYPE_USER_QUIT (4) is not.
        return linkType.ordinal() >= LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER.ordinal();
    }

    private boolean over() {
        // Both quit states count as over; hangUp, onUserJoined and onUserOffline then do nothing.
        return linkType == LINK_TYPE.TYPE_USER_QUIT || linkType == LINK_TYPE.TYPE_ANCHOR_QUIT;
    }

    /** The called side takes the call: it enters the channel, where the caller waits. */
    public void answer() {
        // Only a waiting state can answer; a second tap after the state has moved on is ignored.
        if (linkType != LINK_TYPE.TYPE_USER_WAIT_ANSWER && linkType != LINK_TYPE.TYPE_ANCHOR_WAIT_ANSWER) return;
        stopRingTone();
        // anchorSide is read while the state is still waiting, so a waiting anchor goes to
        // TYPE_ANCHOR_LINKING and a waiting user to TYPE_USER_LINKING.
        setLinkType(anchorSide() ? LINK_TYPE.TYPE_ANCHOR_LINKING : LINK_TYPE.TYPE_USER_LINKING);
        LinkMicManager.join();
    }

    /** Ends the call on this side: leaves the channel, which tells the other side. */
    public void hangUp() {
        // The over check makes hangUp run once: a hang-up tap, the peer leaving and the wait
        // timeout may all reach it, but only the first acts.
        if (over()) return;
        // Pending wait messages are removed first, so a timeout cannot fire into a call that is
        // already ending.
        mWeakHandler.removeCallbacksAndMessages(null);
        LinkMicManager.leave();
        stopLinkTimer();
        stopRingTone();
        // Quit is set last, after leaving, so anchorSide still reads the side from the state
        // before it.
        setLinkType(anchorSide() ? LINK_TYPE.TYPE_ANCHOR_QUIT : LINK_TYPE.TYPE_USER_QUIT);
    }

    /** Back asks before it ends the call; a call that is over just closes. */
    public void showCancelTip() {
        if (over()) {
            if (callback != null) callback.onClose();
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setMessage(getContext().getString(R.string.link_cancel_tip));
        // Confirm ends and closes the call like the hang-up button with no callback; cancel only
        // dismisses, and the call goes on.
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                hangUp();
                if (callback != null) callback.onClose();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    protected void startRecharge() {
        if (callback != null) callback.onRechargeClick();
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        // Other uids in the channel are ignored; isPeer decides which join counts as the other
        // side.
        if (over() || !LinkMicManager.isPeer(uid)) return;
        // Stored even when the state does not change, so onUserOffline can still match this uid
        // later.
        peerUid = uid;
        // Only the joining states link; a user or anchor still waiting to answer stays waiting,
        // and a linked call is not restarted.
        if (linkType == LINK_TYPE.TYPE_USER_CALL || linkType == LINK_TYPE.TYPE_USER_LINKING
                || linkType == LINK_TYPE.TYPE_ANCHOR_LINKING) {
            stopRingTone();
            setLinkType(anchorSide() ? LINK_TYPE.TYPE_ANCHOR_LINKED : LINK_TYPE.TYPE_USER_LINKED);
            startLinkTimer();
            if (callback != null) callback.onLinkStart();
        }
    }

    /** The other side left: the call is over. */
    @Override
    public void onUserOffline(int uid, int reason) {
        // A leave counts only for the uid that onUserJoined stored; before any join that field
        // still holds 0.
        if (uid != peerUid || over()) return;
        hangUp();
        if (callback != null) callback.onClose();
    }

    protected void startLinkTimer() {
        linkedAt = SystemClock.elapsedRealtime();
        // Removing first keeps a restart from running two tick chains at once.
        mHandler.removeCallbacks(tick);
        // Posted without delay, so the first onTimeTick reports 0 right away.
        mHandler.post(tick);
    }

    protected void stopLinkTimer() {
        mHandler.removeCallbacks(tick);
    }

    public void onTimeTick(long timeUse) {
        if (callback != null) callback.onTimeUpdate(timeUse);
    }

    protected void playRingTone() {
        LinkMicManager.getMediaController().playRing(getContext());
    }

    protected void stopRingTone() {
        LinkMicManager.getMediaController().stop();
    }

    /** The anchor side's states; the user side's are LinkViewUser's. */
    protected void refreshViewState() {
        // User states all fall to the default branch here, which only hides the answer button.
        switch (linkType) {
            case TYPE_ANCHOR_WAIT_ANSWER:
                btn_answer.setVisibility(View.VISIBLE);
                btn_more.setVisibility(View.INVISIBLE);
                // The ring starts whenever the state turns to anchor waiting; answer and hangUp
                // stop it.
                playRingTone();
                break;
            case TYPE_ANCHOR_LINKED:
                btn_answer.setVisibility(View.GONE);
                btn_more.setVisibility(View.VISIBLE);
                link_time.setVisibility(View.VISIBLE);
                break;
            default:
                btn_answer.setVisibility(View.GONE);
                break;
        }
    }

    /** Stops what the view runs: timers, the ring, the channel listener; a call still on is left. */
    public void release() {
        // Both handlers are cleared, dropping the call timer and any pending wait messages.
        mWeakHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        stopRingTone();
        LinkMicManager.unregister(this);
        // Leaves only when the call is not over, since hangUp has already left in that case.
        if (!over()) LinkMicManager.leave();
        initialized = false;
    }

    /** The wait timers; holds the view weakly so a pending message keeps no closed screen. */
    private static class WaitHandler extends Handler {
        private final WeakReference<LinkView> view;

        WaitHandler(LinkView view) {
            super(Looper.getMainLooper());
            this.view = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            LinkView v = view.get();
            if (v == null) return;
            // Message what values are the MSG_ID ordinals, so senders must use ordinal() as what.
            if (msg.what == MSG_ID.USER_WAIT_TOO_LONG.ordinal()) {
                v.user_call_desc.setText(R.string.link_wait_too_long);
            } else if (msg.what == MSG_ID.USER_WAIT_TOO_LONG_EXIT.ordinal()) {
                // A timed-out wait ends the call and closes the screen, like a confirmed cancel.
                v.hangUp();
                if (v.callback != null) v.callback.onClose();
            }
        }
    }
}
