/*
 * Holds typed references to the 36 views of one chat input layout, plus a view model and a
 * presenter. The constructor takes every view as a positional argument and stores it in a final
 * field, so a concrete subclass resolves the views once and later code reads them directly. The
 * static inflate and bind methods create or attach the binding through ViewDataBinding for the
 * single layout id in LayoutIds, using the default DataBindingComponent. The abstract setters
 * leave it to the subclass to decide what a change of either variable refreshes.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altaza.imchat.imchatview.RecyclerImChatListview;
import com.altaza.imchat.view.EmojiView;
import com.altaza.imchat.view.RecordingTextView;
import com.altaza.imchat.view.VideoGiftPlayView;
import com.altaza.imchat.view.VoiceProgressView;
import com.altaza.keybroad.keybroadlayout.KeyBroadLayout;
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout;
import com.altaza.keybroad.view.BackEditText;

import app.chat.repo.LayoutIds;
import app.common.presenter.ChatPagePresenter;
import app.chat.viewmodel.UserChatViewModel;

/**
 * Abstract so that a subclass supplies setViewModel, setPresenter and the rebinding logic, while
 * callers see only the typed view fields and the static factory methods.
 */
public abstract class ChatInputBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final ConstraintLayout inputBar;
    public final ConstraintLayout toolbarLayout;
    public final ConstraintLayout panelLayout;
    public final KeyBroadLayout keyBroadLayout;
    public final BackEditText inputEditText;
    public final FrameLayout emojiContainer;
    public final ImageView backButton;
    public final ImageView moreButton;
    public final ImageView voiceButton;
    public final ImageView sendButton;
    public final EmojiView emojiView;
    public final ImageView avatarImage;
    public final SimpleDraweeView giftImage;
    public final SimpleDraweeView userAvatar;
    public final ConstraintLayout micPanel;
    public final KeyBroadMatchingSupporterLayout keyboardSupporter;
    public final RelativeLayout recordRoot;
    public final RecyclerImChatListview messageList;
    public final RecyclerView toolList;
    public final Space bottomSpace;
    public final ConstraintLayout recordPanel;
    public final TextView hintText;
    public final TextView sendText;
    public final ImageView voiceIcon;
    public final ImageView emojiIcon;
    public final TextView intimacyLabel;
    public final TextView giftButton;
    public final TextView nicknameText;
    public final RecordingTextView recordingText;
    public final TextView durationText;
    public final TextView emptyText;
    public final View dimView;
    public final VideoGiftPlayView giftPlayView;
    public final FrameLayout effectContainer;
    public final VoiceProgressView voiceProgress;
    /**
     * Public and mutable, unlike the view fields: a subclass setter assigns it, and it stays null
     * until a setter runs, so any reader has to null-check it.
     */
    public UserChatViewModel viewModel;
    /**
     * Follows the same rules as viewModel: null until set, assigned only through a setter.
     */
    public ChatPagePresenter presenter;

    /**
     * Arguments are matched purely by position, and many share a type such as TextView, ImageView
     * or ConstraintLayout, so swapping two of them in a caller still compiles but wires the wrong
     * view to a field. The integer k goes straight to ViewDataBinding as the number of observable
     * fields the subclass registers.
     */
    public ChatInputBinding(Object component, View root, int k, TextView titleT, ConstraintLayout inputB, ConstraintLayout toolL, ConstraintLayout panelL, KeyBroadLayout keyBl, BackEditText editInput, FrameLayout emojiCont, ImageView backB, ImageView moreB, ImageView voiceB, ImageView sendB, EmojiView emojiV, ImageView avatarI, SimpleDraweeView giftI, SimpleDraweeView userA, ConstraintLayout micP, KeyBroadMatchingSupporterLayout keyboardS, RelativeLayout recordR, RecyclerImChatListview msgList, RecyclerView toolL2, Space bottomS, ConstraintLayout recordP, TextView hintT, TextView sendT, ImageView voiceI, ImageView emojiIc, TextView intimacyT, TextView giftBtn, TextView nickT, RecordingTextView recordingT, TextView durationT, TextView emptyT, View dimV, VideoGiftPlayView giftPlay, FrameLayout effectC, VoiceProgressView voiceProg) {
        super(component, root, k);
        this.titleText = titleT;
        this.inputBar = inputB;
        this.toolbarLayout = toolL;
        this.panelLayout = panelL;
        this.keyBroadLayout = keyBl;
        this.inputEditText = editInput;
        this.emojiContainer = emojiCont;
        this.backButton = backB;
        this.moreButton = moreB;
        this.voiceButton = voiceB;
        this.sendButton = sendB;
        this.emojiView = emojiV;
        this.avatarImage = avatarI;
        this.giftImage = giftI;
        this.userAvatar = userA;
        this.micPanel = micP;
        this.keyboardSupporter = keyboardS;
        this.recordRoot = recordR;
        this.messageList = msgList;
        this.toolList = toolL2;
        this.bottomSpace = bottomS;
        this.recordPanel = recordP;
        this.hintText = hintT;
        this.sendText = sendT;
        this.voiceIcon = voiceI;
        this.emojiIcon = emojiIc;
        this.intimacyLabel = intimacyT;
        this.giftButton = giftBtn;
        this.nicknameText = nickT;
        this.recordingText = recordingT;
        this.durationText = durationT;
        this.emptyText = emptyT;
        this.dimView = dimV;
        this.giftPlayView = giftPlay;
        this.effectContainer = effectC;
        this.voiceProgress = voiceProg;
    }

    @Deprecated
    public static ChatInputBinding inflateInternal(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns the inflated root detached, so the
        // caller has to add it to a hierarchy itself; the cast throws ClassCastException if the
        // layout yields a different binding class.
        return (ChatInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.chatInputLayout, null, false, component);
    }

    @Deprecated
    public static ChatInputBinding bindInternal(View view, Object component) {
        // Attaches to a view that already exists instead of inflating, so the view has to be the
        // root of the chatInputLayout layout for the lookup to find the expected views.
        return (ChatInputBinding) ViewDataBinding.bind(component, view, LayoutIds.chatInputLayout);
    }

    /**
     * Uses DataBindingUtil's default component, which is whatever was registered through
     * setDefaultComponent and null if nothing was.
     */
    public static ChatInputBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same default-component rule as inflate, applied to an already inflated view.
     */
    public static ChatInputBinding bind(View view) {
        return bindInternal(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Left to the subclass, which decides which views depend on the view model and when they are
     * refreshed.
     */
    public abstract void setViewModel(UserChatViewModel viewModel);

    /**
     * Left to the subclass as well; nothing in this class reacts to a presenter change.
     */
    public abstract void setPresenter(ChatPagePresenter presenter);
}
