/*
 * Holds typed references to the views of the chat keyboard layout, plus two bindable variables: a
 * StreamChatViewModel and a ChatInputPresenter. A concrete subclass passes the resolved views into
 * the constructor, which stores each one once, and implements the two abstract setters. Callers
 * get an instance through the static bind or inflate factories. These delegate to ViewDataBinding
 * helpers with the keyboard layout id, using the default binding component unless one is given.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import app.common.presenter.ChatInputPresenter;
import app.chat.viewmodel.StreamChatViewModel;

public abstract class ChatKeyboardBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and never reassigned, so callers may
     * keep them for the lifetime of the binding.
     */
    public final TextView titleText;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout middleLayout;
    public final ConstraintLayout bottomLayout;
    public final KeyBroadLayout keyBroadLayout;
    public final BackEditText inputEditText;
    public final FrameLayout emojiContainer;
    public final ImageView voiceButton;
    public final ImageView moreButton;
    public final EmojiView emojiView;
    public final ImageView keyboardButton;
    public final SimpleDraweeView giftImage;
    public final SimpleDraweeView backgroundImage;
    public final KeyBroadMatchingSupporterLayout keyBroadMatchingLayout;
    public final RelativeLayout contentLayout;
    public final RecyclerImChatListview chatListView;
    public final RecyclerView chatRecyclerView;
    public final Space spacer;
    public final ConstraintLayout bottomBar;
    public final TextView sendText;
    public final TextView cancelText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView centerText;
    public final RecordingTextView recordingText;
    public final TextView tipText;
    public final View divider;
    public final VideoGiftPlayView giftPlayView;
    public final FrameLayout overlayContainer;
    public final VoiceProgressView voiceProgressView;
    /**
     * Unlike the view fields these are mutable and are not assigned in this class; the abstract
     * setters below are the declared way to supply them.
     */
    public StreamChatViewModel viewModel;
    public ChatInputPresenter presenter;

    /**
     * Arguments are positional and must follow this exact order. Many share a type, such as the
     * ConstraintLayout, ImageView and TextView parameters, so two of them could be swapped without
     * any compile error.
     */
    public ChatKeyboardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText, ConstraintLayout topLayout,
            ConstraintLayout middleLayout, ConstraintLayout bottomLayout,
            KeyBroadLayout keyBroadLayout, BackEditText inputEditText,
            FrameLayout emojiContainer, ImageView voiceButton, ImageView moreButton,
            EmojiView emojiView, ImageView keyboardButton, SimpleDraweeView giftImage,
            SimpleDraweeView backgroundImage,
            KeyBroadMatchingSupporterLayout keyBroadMatchingLayout,
            RelativeLayout contentLayout, RecyclerImChatListview chatListView,
            RecyclerView chatRecyclerView, Space spacer, ConstraintLayout bottomBar,
            TextView sendText, TextView cancelText, ImageView leftIcon, ImageView rightIcon,
            TextView leftText, TextView rightText, TextView centerText,
            RecordingTextView recordingText, TextView tipText, View divider,
            VideoGiftPlayView giftPlayView, FrameLayout overlayContainer,
            VoiceProgressView voiceProgressView) {
        // The base class receives the count of observable fields to track and must be constructed
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.keyBroadLayout = keyBroadLayout;
        this.inputEditText = inputEditText;
        this.emojiContainer = emojiContainer;
        this.voiceButton = voiceButton;
        this.moreButton = moreButton;
        this.emojiView = emojiView;
        this.keyboardButton = keyboardButton;
        this.giftImage = giftImage;
        this.backgroundImage = backgroundImage;
        this.keyBroadMatchingLayout = keyBroadMatchingLayout;
        this.contentLayout = contentLayout;
        this.chatListView = chatListView;
        this.chatRecyclerView = chatRecyclerView;
        this.spacer = spacer;
        this.bottomBar = bottomBar;
        this.sendText = sendText;
        this.cancelText = cancelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftText = leftText;
        this.rightText = rightText;
        this.centerText = centerText;
        this.recordingText = recordingText;
        this.tipText = tipText;
        this.divider = divider;
        this.giftPlayView = giftPlayView;
        this.overlayContainer = overlayContainer;
        this.voiceProgressView = voiceProgressView;
    }

    /**
     * Marked nullable, so callers may pass null to unset the view model.
     */
    public abstract void setViewModel(@Nullable StreamChatViewModel viewModel);

    /**
     * Also nullable; passing null unsets the presenter.
     */
    public abstract void setPresenter(@Nullable ChatInputPresenter presenter);

    /**
     * Uses the default component from DataBindingUtil. The binding is resolved against
     * LayoutIds.chatKeyboard, so the view should come from that layout.
     */
    public static ChatKeyboardBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatKeyboardBinding bindWithComponent(View view,
            Object bindingComponent) {
        // The cast throws ClassCastException if the binding resolved for this view is of another
        // type.
        return (ChatKeyboardBinding) bind(bindingComponent, view, LayoutIds.chatKeyboard);
    }

    @Deprecated
    public static ChatKeyboardBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the inflated root is returned detached, so
        // the caller must add it to a view hierarchy itself.
        return (ChatKeyboardBinding) inflateInternal(inflater, LayoutIds.chatKeyboard, null, false, bindingComponent);
    }

    /**
     * Convenience form of inflateWithComponent that uses the default binding component.
     */
    public static ChatKeyboardBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
