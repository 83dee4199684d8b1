/*
 * Binds the voice recording layout: the four setters each store a value, mark a dirty bit and
 * schedule a rebind, and executeBindings later reads and clears those bits to update only the
 * affected views. The count decides which of the voice, slide, cancel and time views are shown and
 * sets their alpha. The recording flag toggles the send and lock layouts, and the Resource status
 * shows a loading or error view. Four click listeners are created once and route clicks through
 * _internalCallbackOnClick to whatever VoicePresenter is current. The dirty flags are shared by
 * the setters and the binding pass and are guarded by synchronizing on the instance.
 */
package app.chat.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.altaza.kotlin.Status;

import app.chat.repo.BR;
import app.chat.repo.ResourceIds;
import app.chat.repo.ViewUtils;
import app.chat.im.generated.callback.ChatInputClickListener;
import app.common.ChatBindingAdapter;
import app.common.data.Resource;
import app.common.presenter.VoicePresenter;

/**
 * Implementing ClickHandler lets the ChatInputClickListener objects built with this instance and
 * an id call _internalCallbackOnClick with that id.
 */
public class ChatVoiceBindingImpl extends ChatVoiceBinding implements ChatInputClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views found by id. Slots 0 to 8 are
        // filled by mapBindings from the layout's tagged views, which is why the constructor
        // clears the tags of those nine views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.bottomText, 9);
        sViewsWithIds.put(ResourceIds.micAnimation, 10);
        sViewsWithIds.put(ResourceIds.leftText, 11);
        sViewsWithIds.put(ResourceIds.loadingAnimation, 12);
        sViewsWithIds.put(ResourceIds.tipText, 13);
        sViewsWithIds.put(ResourceIds.waveAnimation, 14);
        sViewsWithIds.put(ResourceIds.rightText, 15);
        sViewsWithIds.put(ResourceIds.recordGroup, 16);
        sViewsWithIds.put(ResourceIds.hintText, 17);
        sViewsWithIds.put(ResourceIds.titleText, 18);
        sViewsWithIds.put(ResourceIds.recordingText, 19);
    }
    /**
     * These are the error and loading views from slots 8 and 7, which have no field in the base
     * class; executeBindings sets their visibility from the view model status.
     */
    @NonNull
    public final com.altaza.views.common.ViewError mboundView8;
    @NonNull
    public final com.altaza.views.common.ViewLoading mboundView7;
    /**
     * The four callbacks are created once in the constructor with ids 1 to 4 and attached only on
     * a full rebind; the id selects the branch taken in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    // bits: 0x1 presenter, 0x2 viewModel, 0x8 recording, 0x10 count, 0x20 full rebind
    public long mDirtyFlags = -1L;

    public ChatVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, one slot for each view in indices 0 to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ChatVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.altaza.contacts.views.core.RoundConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (com.altaza.contacts.views.core.RoundConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (com.altaza.imchat.view.RecordingTextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.recordRoot.setTag(null);
        this.voiceRoot.setTag(null);
        this.cancelLayout.setTag(null);
        this.sendLayout.setTag(null);
        this.slideLayout.setTag(null);
        this.lockLayout.setTag(null);
        this.mboundView7 = (com.altaza.views.common.ViewLoading) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.altaza.views.common.ViewError) bindings[8];
        this.mboundView8.setTag(null);
        this.timeText.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        mCallback23 = new ChatInputClickListener(this, 3);
        mCallback24 = new ChatInputClickListener(this, 4);
        mCallback21 = new ChatInputClickListener(this, 1);
        mCallback22 = new ChatInputClickListener(this, 2);
        // Schedules the first full binding pass; the views keep their layout defaults until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, and 0x20 alone is enough because every
                // mask tested in executeBindings includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even when the value written was unchanged.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. An unknown id returns false and changes nothing, while a value of the
     * wrong type throws ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recording == variableId) {
            setRecording((Boolean) variable);
        }
        else if (BR.count == variableId) {
            setCount((Integer) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((VoicePresenter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecording(@Nullable Boolean Recording) {
        // The field is written before the bit is set under the lock, so a binding pass that reads
        // the bit also sees this value.
        this.mRecording = Recording;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.recording);
        // requestRebind only schedules a pass; the views change when executeBindings runs, not
        // when this method returns.
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable VoicePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Resource ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setter called during this pass sets a fresh bit
            // and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoicePresenter presenter = mPresenter;
        Resource viewModel = mViewModel;
        Status viewModelStatus = null;
        Boolean recording = mRecording;
        Integer count = mCount;
        boolean viewModelStatusLoading;
        boolean viewModelStatusError;

        // 0x22 means viewModel or full rebind. A null viewModel or null status leaves both loading
        // and error false, which hides both views.
        if ((dirtyFlags & 0x22L) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }

                viewModelStatusLoading = viewModelStatus == Status.LOADING;
                viewModelStatusError = viewModelStatus == Status.ERROR;
        } else {
                viewModelStatusLoading = false;
                viewModelStatusError = false;
        }
        boolean booleanRecording;
        boolean notRecording;
        if ((dirtyFlags & 0x28L) != 0) {
                // safeUnbox turns a null recording into false, so null hides sendLayout and shows
                // lockLayout.
                booleanRecording = ViewDataBinding.safeUnbox(recording);
                notRecording = ViewDataBinding.safeUnbox(!booleanRecording);
        } else {
                booleanRecording = false;
                notRecording = false;
        }
        // These are starting alpha candidates; alphaCountNotThree is revised below once the count
        // is known.
        float alphaCountNotThree = 0.4f;
        float alphaCountThree = 0.3f;
        long countDirty = dirtyFlags & 0x30L;
        int countValue;
        boolean countIsThree;
        boolean countAboveTwo;
        float slideAlpha;
        boolean countAboveZero;
        boolean countIsZero;
        boolean countAboveOne;
        if (countDirty != 0) {
                // A null count unboxes to 0.
                countValue = ViewDataBinding.safeUnbox(count);
                countIsThree = countValue == 3;
                countAboveTwo = countValue > 2;
                countAboveZero = countValue > 0;
                countIsZero = countValue == 0;
                countAboveOne = countValue > 1;
                // Bits 0x100 to 0x800 exist only in this local copy of the flags. 0x400 marks the
                // count-is-not-3 case, whose alpha is worked out next.
                if (countDirty != 0) {
                    if (countIsThree) {
                            dirtyFlags = dirtyFlags | 0x200L | 0x800L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x100L | 0x400L;
                    }
                }
                // Slide alpha is 0.3 when the count is 3, otherwise 0.4.
                slideAlpha = countIsThree ? 0.3f : 0.4f;
        } else {
                countValue = 0;
                countIsThree = false;
                slideAlpha = 0.0f;
                countAboveZero = false;
                countAboveTwo = false;
                countIsZero = false;
                countAboveOne = false;
        }
        long countNotThreeDirty = dirtyFlags & 0x400L;
        // Runs only when the count is not 3: the alpha becomes 0.5 unless the count is 2, in which
        // case it keeps 0.4.
        if (countNotThreeDirty != 0) {
                boolean countIsTwo = countValue == 2;
                if (countNotThreeDirty != 0) {
                    dirtyFlags |= countIsTwo ? 0x80L : 0x40L;
                }
                if (!countIsTwo) {
                    alphaCountNotThree = 0.5f;
                }
        } else {
                alphaCountNotThree = 0.0f;
        }
        long countBindDirty = dirtyFlags & 0x30L;
        // Worked values: count 3 gives 0.3, count 2 gives 0.4, and any other count, such as 0 or
        // 1, gives 0.5.
        float voiceAlpha = countBindDirty != 0 ? (countIsThree ? alphaCountThree : alphaCountNotThree) : 0.0f;
        // The callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            ChatBindingAdapter.setOnClickListener(this.voiceRoot, mCallback21);
            ChatBindingAdapter.setOnClickListener(this.cancelLayout, mCallback23);
            ChatBindingAdapter.setOnClickListener(this.slideLayout, mCallback22);
            ChatBindingAdapter.setOnClickListener(this.timeText, mCallback24);
        }
        // Example: count 0 hides voice, cancel and slide and shows only timeText. Count 1 shows
        // voiceRoot at alpha 0.5 and hides the rest. Count 2 also shows slideLayout, with both at
        // 0.4. Count 3 shows voice, slide and cancel, with voice and slide at alpha 0.3.
        if (countBindDirty != 0) {
            ViewUtils.setVisibleOrGone(this.voiceRoot, countAboveZero);
            ChatBindingAdapter.setAlpha(this.voiceRoot, voiceAlpha);
            ViewUtils.setVisibleOrGone(this.cancelLayout, countAboveTwo);
            ViewUtils.setVisibleOrGone(this.slideLayout, countAboveOne);
            ChatBindingAdapter.setAlpha(this.slideLayout, slideAlpha);
            ViewUtils.setVisibleOrGone(this.timeText, countIsZero);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewUtils.setVisibleOrGone(this.sendLayout, booleanRecording);
            // lockLayout becomes invisible rather than gone, so it keeps its space in the layout
            // while recording.
            ViewUtils.setVisibleOrInvisible(this.lockLayout, notRecording);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewUtils.setVisibleOrGone(this.mboundView7, viewModelStatusLoading);
            ViewUtils.setVisibleOrGone(this.mboundView8, viewModelStatusError);
        }
        // 0x21 means presenter or full rebind; the error view's listener follows the current
        // presenter, including null.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView8.setListener(presenter);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean presenterJavaLangObjectNull = false;
        VoicePresenter presenter = mPresenter;

        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A voiceRoot click (id 1) passes action 0.
                    presenter.onAction(0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A slideLayout click (id 2) passes action 1.
                    presenter.onAction(1);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A cancelLayout click (id 3) passes action 2.
                    presenter.onAction(2);
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // A timeText click (id 4) calls onSend instead of passing an action.
                    presenter.onSend();
                }
                break;
            }
        }
    }
}
