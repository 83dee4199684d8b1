/*
 * Declares typed view references for the voice recording layout, plus four bindable variables: a
 * recording flag, a count, a VoicePresenter and a Resource used as the view model. The constructor
 * stores the views passed in by a concrete subclass, which also implements the abstract setters.
 * Static bind and inflate factories resolve the binding through ViewDataBinding with the voice
 * layout id and either a given or the default component.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.altaza.contacts.views.core.RoundConstraintLayout;
import com.altaza.imchat.view.RecordingTextView;

import app.chat.repo.LayoutIds;
import app.common.data.Resource;
import app.common.presenter.VoicePresenter;

public abstract class ChatVoiceBinding extends ViewDataBinding {

    public final RoundConstraintLayout recordRoot;
    /**
     * recordGroup is a ConstraintLayout Group, so visibility set on it applies to the views it
     * references rather than to children of its own.
     */
    public final Group recordGroup;
    public final RoundConstraintLayout voiceRoot;
    public final ConstraintLayout cancelLayout;
    public final ConstraintLayout sendLayout;
    public final ConstraintLayout slideLayout;
    public final ConstraintLayout lockLayout;
    public final LottieAnimationView micAnimation;
    public final LottieAnimationView waveAnimation;
    public final LottieAnimationView loadingAnimation;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView timeText;
    public final RecordingTextView recordingText;
    public final TextView leftText;
    public final TextView rightText;
    public final TextView bottomText;
    public final TextView tipText;
    /**
     * These are the backing values of the four variables, boxed so each can hold null. The setters
     * in ChatVoiceBindingImpl write them before scheduling a rebind.
     */
    public Boolean mRecording;
    public Integer mCount;
    public VoicePresenter mPresenter;
    public Resource mViewModel;

    /**
     * Arguments are positional, and many share a type (ConstraintLayout, LottieAnimationView,
     * TextView), so reordering them would swap views without a compile error.
     */
    public ChatVoiceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundConstraintLayout recordRoot, Group recordGroup,
            RoundConstraintLayout voiceRoot, ConstraintLayout cancelLayout,
            ConstraintLayout sendLayout, ConstraintLayout slideLayout,
            ConstraintLayout lockLayout, LottieAnimationView micAnimation,
            LottieAnimationView waveAnimation, LottieAnimationView loadingAnimation,
            TextView titleText, TextView hintText, TextView timeText,
            RecordingTextView recordingText, TextView leftText, TextView rightText,
            TextView bottomText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordRoot = recordRoot;
        this.recordGroup = recordGroup;
        this.voiceRoot = voiceRoot;
        this.cancelLayout = cancelLayout;
        this.sendLayout = sendLayout;
        this.slideLayout = slideLayout;
        this.lockLayout = lockLayout;
        this.micAnimation = micAnimation;
        this.waveAnimation = waveAnimation;
        this.loadingAnimation = loadingAnimation;
        this.titleText = titleText;
        this.hintText = hintText;
        this.timeText = timeText;
        this.recordingText = recordingText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.bottomText = bottomText;
        this.tipText = tipText;
    }

    /**
     * All four setters accept null; ChatVoiceBindingImpl reads a null recording as false and a
     * null count as 0.
     */
    public abstract void setRecording(@Nullable Boolean recording);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setPresenter(@Nullable VoicePresenter presenter);

    public abstract void setViewModel(@Nullable Resource viewModel);

    /**
     * Binds an already inflated view using the default component.
     */
    public static ChatVoiceBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatVoiceBinding bindWithComponent(View view,
            Object bindingComponent) {
        // Resolved against LayoutIds.chatVoice; the cast throws ClassCastException if the binding
        // found for the view is of another type.
        return (ChatVoiceBinding) bind(bindingComponent, view, LayoutIds.chatVoice);
    }

    @Deprecated
    public static ChatVoiceBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated with no parent and not attached, so the caller must place it in a
        // hierarchy.
        return (ChatVoiceBinding) inflateInternal(inflater, LayoutIds.chatVoice, null, false, bindingComponent);
    }

    /**
     * Convenience form of inflateWithComponent that uses the default component.
     */
    public static ChatVoiceBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
