/*
 * Completes a chat input layout binding: it maps the inflated view tree into view fields, attaches
 * click listeners that route to a presenter, and pushes three LiveData values from the view model
 * into visibility, text and image state. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits in one step and refreshes only the views whose inputs changed. Each click listener
 * carries an integer that _internalCallbackOnClick switches on, and presenter and view model are
 * read at click time, so clicks before they are set do nothing.
 */
package app.chat.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.MutableLiveData;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altaza.bean.AuchorBean;
import com.altaza.imchat.imchatview.RecyclerImChatListview;
import com.altaza.imchat.view.EmojiView;
import com.altaza.imchat.view.RecordingTextView;
import com.altaza.imchat.view.VideoGiftPlayView;
import com.altaza.imchat.view.VoiceProgressView;
import com.altaza.keybroad.keybroadlayout.KeyBroadLayout;
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout;
import com.altaza.keybroad.view.BackEditText;

import app.chat.repo.BR;
import app.chat.repo.ResourceIds;
import app.chat.repo.StringRes;
import app.chat.repo.ViewUtils;
import app.chat.im.generated.callback.ChatInputClickListener;
import app.common.ChatBindingAdapter;
import app.gift.dialog.GiftHelper;
import app.chat.gift.quick.item.FastChatItem;
import app.common.presenter.ChatInputPresenter;
import app.common.presenter.ChatPagePresenter;
import app.user.UserSession;
import app.chat.viewmodel.BaseChatViewModel;
import app.chat.viewmodel.StreamChatViewModel;

import java.util.List;

public class ChatInputBindingImpl extends ChatKeyboardBinding implements ChatInputClickListener.ClickHandler {
    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 17 through 34; slots 0 through 16 are filled by mapBindings
     * from views carrying binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * These three views exist only in this subclass and are taken from slots 5, 15 and 4 after the
     * superclass constructor has run.
     */
    public final android.widget.TextView temperatureText;
    public final View overlayView;
    public final ImageView intimacyIcon;
    /**
     * Built once in the constructor and attached only on a full rebind (flag 128); each wraps this
     * object with its own case number.
     */
    public final View.OnClickListener emojiToggleListener;
    public final View.OnClickListener sendListener;
    public final View.OnClickListener backListener;
    public final View.OnClickListener moreListener;
    public final View.OnClickListener voiceListener;
    public final View.OnClickListener giftListener;
    public final View.OnClickListener recordListener;
    public final View.OnClickListener keyboardListener;
    // 1, 2, 4: the observed LiveData fields; 8: view model; 16: presenter; 128: full rebind
    public long mDirtyFlags;

    static {
        // Each number must equal the slot the three-argument constructor casts for that view, for
        // example slot 23 becomes titleText and slot 29 becomes messageList.
        sViewsWithIds.put(ResourceIds.recordPanel, 17);
        sViewsWithIds.put(ResourceIds.toolbarLayout, 18);
        sViewsWithIds.put(ResourceIds.inputBar, 19);
        sViewsWithIds.put(ResourceIds.emojiIcon, 20);
        sViewsWithIds.put(ResourceIds.voiceIcon, 21);
        sViewsWithIds.put(ResourceIds.moreButton, 22);
        sViewsWithIds.put(ResourceIds.titleText, 23);
        sViewsWithIds.put(ResourceIds.recordingText, 24);
        sViewsWithIds.put(ResourceIds.keyBroadLayout, 25);
        sViewsWithIds.put(ResourceIds.emojiView, 26);
        sViewsWithIds.put(ResourceIds.panelLayout, 27);
        sViewsWithIds.put(ResourceIds.bottomSpace, 28);
        sViewsWithIds.put(ResourceIds.messageList, 29);
        sViewsWithIds.put(ResourceIds.dimView, 30);
        sViewsWithIds.put(ResourceIds.durationText, 31);
        sViewsWithIds.put(ResourceIds.voiceProgress, 32);
        sViewsWithIds.put(ResourceIds.giftPlayView, 33);
        sViewsWithIds.put(ResourceIds.effectContainer, 34);
    }

    public ChatInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 35 slots, indices 0 to 34, which covers the highest slot, 34, used below; a
        // slot number outside that range would read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    public ChatInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable LiveData fields and matches registration indices 0, 1
        // and 2 in executeBindings and the cases in onFieldChange; the other arguments are casts
        // from fixed slots in the superclass parameter order.
        super(bindingComponent, root, 3,
                (TextView) bindings[23], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[18],
                (ConstraintLayout) bindings[27], (KeyBroadLayout) bindings[25], (BackEditText) bindings[8],
                (FrameLayout) bindings[3], (ImageView) bindings[1], (ImageView) bindings[22],
                (EmojiView) bindings[26], (ImageView) bindings[7], (SimpleDraweeView) bindings[6],
                (SimpleDraweeView) bindings[2], (KeyBroadMatchingSupporterLayout) bindings[0],
                (RelativeLayout) bindings[16], (RecyclerImChatListview) bindings[29], (RecyclerView) bindings[14],
                (Space) bindings[28], (ConstraintLayout) bindings[17], (TextView) bindings[12],
                (TextView) bindings[9], (ImageView) bindings[21], (ImageView) bindings[20],
                (TextView) bindings[13], (TextView) bindings[31], (TextView) bindings[10],
                (RecordingTextView) bindings[24], (TextView) bindings[11], (View) bindings[30],
                (VideoGiftPlayView) bindings[33], (FrameLayout) bindings[34], (VoiceProgressView) bindings[32]);
        // invalidateAll at the end overwrites this with 128, so the first executeBindings runs
        // every branch.
        mDirtyFlags = -1L;
        // The binding tags were only needed for mapBindings to find these views; clearing them
        // frees each view's tag.
        this.inputEditText.setTag(null);
        this.emojiContainer.setTag(null);
        this.voiceButton.setTag(null);
        this.keyboardButton.setTag(null);
        this.giftImage.setTag(null);
        this.backgroundImage.setTag(null);
        this.keyBroadMatchingLayout.setTag(null);
        this.overlayView = (View) bindings[15];
        this.overlayView.setTag(null);
        this.intimacyIcon = (ImageView) bindings[4];
        this.intimacyIcon.setTag(null);
        this.temperatureText = (TextView) bindings[5];
        this.temperatureText.setTag(null);
        this.contentLayout.setTag(null);
        this.chatRecyclerView.setTag(null);
        this.sendText.setTag(null);
        this.cancelText.setTag(null);
        this.leftText.setTag(null);
        this.centerText.setTag(null);
        this.tipText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        this.setRootTag(root);
        // The integer given to each listener comes back as viewId in _internalCallbackOnClick and picks the case
        // there. Each listener keeps its own number, and the numbers 1 to 8 must stay unique.
        this.emojiToggleListener = new ChatInputClickListener(this, 8);
        this.sendListener = new ChatInputClickListener(this, 4);
        this.backListener = new ChatInputClickListener(this, 1);
        this.moreListener = new ChatInputClickListener(this, 2);
        this.voiceListener = new ChatInputClickListener(this, 6);
        this.giftListener = new ChatInputClickListener(this, 5);
        this.recordListener = new ChatInputClickListener(this, 7);
        this.keyboardListener = new ChatInputClickListener(this, 3);
        // Requests a full rebind so that the listeners created just above get attached on the
        // first executeBindings.
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        switch (fieldIndex) {
            case 0:
                return this.onListChanged((MutableLiveData) obj, fieldId);
            case 1:
                return this.onStringChanged((MutableLiveData) obj, fieldId);
            case 2:
                return this.onAnchorChanged((MutableLiveData) obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // viewId is the number given to the listener, not an Android view id, and a number with no
        // case is ignored; for example the listener on sendText carries 6, so tapping it reaches
        // case 6 and calls onPanelClick(false).
        switch (viewId) {
            case 1: {
                ChatPagePresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                ChatPagePresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onMoreClick();
                }
                break;
            }
            case 3: {
                // Needs both presenter and view model; the black list status is passed as its
                // current value, which is null while the LiveData holds nothing yet.
                BaseChatViewModel viewModel = this.viewModel;
                ChatPagePresenter presenter = this.presenter;
                boolean visible = (presenter != null) && (viewModel != null);
                if (visible) {
                    LiveData<Integer> blackListStatus = viewModel.getBlackListStatus();
                    boolean hasStatus = blackListStatus != null;
                    if (hasStatus) {
                        Integer value = blackListStatus.getValue();
                        presenter.onKeyboardClick(value);
                    }
                }
                break;
            }
            case 4: {
                ChatInputPresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onSendClick();
                }
                break;
            }
            case 5: {
                // Cases 5 and 6 call the same presenter method and differ only in the flag: 5
                // passes true and 6 passes false.
                ChatInputPresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onPanelClick(true);
                }
                break;
            }
            case 6: {
                ChatInputPresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onPanelClick(false);
                }
                break;
            }
            case 7: {
                ChatInputPresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onRecordClick();
                }
                break;
            }
            case 8: {
                ChatPagePresenter presenter = this.presenter;
                boolean visible = presenter != null;
                if (visible) {
                    presenter.onEmojiToggleClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable ids, so a caller can tell whether this
        // layout declares the variable; a value of the wrong type throws ClassCastException at the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((StreamChatViewModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((ChatInputPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 16 is in no mask that executeBindings tests, so no view is rewritten here; the listeners
     * still reach the new presenter because they read this field on every click.
     */
    @Override
    public void setPresenter(ChatInputPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 8 is part of masks 137, 138 and 140, so a new view model re-reads all three LiveData
     * values and moves the observers onto its instances through updateLiveDataRegistration.
     */
    @Override
    public void setViewModel(StreamChatViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Only a whole-value change (BR._all) marks bit 2; returning true lets the base class schedule
     * a rebind, and any other field id is ignored.
     */
    public final boolean onStringChanged(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the list LiveData, marking bit 1.
     */
    public final boolean onListChanged(MutableLiveData<List<FastChatItem>> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the user info LiveData, marking bit 4.
     */
    public final boolean onAnchorChanged(MutableLiveData<AuchorBean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means a change that arrives while the rest
        // of the method runs sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local so every branch below works with the same instance.
        BaseChatViewModel viewModel = this.viewModel;
        boolean input = false;
        boolean hasText = false;
        boolean hasList = false;
        String countdownText = null;
        String avatarUrl = null;
        Drawable drawable = null;
        String degreeText = null;
        // 143 is 128 + 8 + 4 + 2 + 1, so value work is skipped unless something is pending. Each
        // inner mask is 128 + 8 plus one LiveData bit; a toast change alone (bit 2) gives 2 & 137
        // = 0, 2 & 138 = 2 and 2 & 140 = 0, so only the toast branch runs.
        if ((dirtyFlags & 143L) != 0L) {
            if ((dirtyFlags & 137L) != 0L) {
                LiveData<List<FastChatItem>> localMsgList = null;
                if (viewModel != null) {
                    localMsgList = viewModel.getLocalMsgList();
                }
                // Registering under index 0 replaces the observer on any earlier list LiveData,
                // and a null argument just drops it; the index has to match case 0 of
                // onFieldChange.
                this.updateLiveDataRegistration(0, localMsgList);
                List<FastChatItem> list = localMsgList != null ? localMsgList.getValue() : null;
                // a list that is not there yet counts as not empty
                hasList = !(list != null && list.isEmpty());
            }
            if ((dirtyFlags & 138L) != 0L) {
                LiveData<String> toastMessage = null;
                if (viewModel != null) {
                    toastMessage = viewModel.getToastMessage();
                }
                this.updateLiveDataRegistration(1, toastMessage);
                String text = toastMessage != null ? toastMessage.getValue() : null;
                // input is true for a null or empty message and hasText is its opposite, so the
                // edit field and cancelText receive opposite visibility flags.
                input = TextUtils.isEmpty(text);
                // Formatted even for a null message, which String.format renders as the word null;
                // the result is set on cancelText whatever hasText is.
                countdownText = this.cancelText.getResources().getString(StringRes.statusFormat, text);
                hasText = !input;
            }
            if ((dirtyFlags & 140L) != 0L) {
                LiveData<AuchorBean> userInfo = null;
                if (viewModel != null) {
                    userInfo = viewModel.getUserInfo();
                }
                this.updateLiveDataRegistration(2, userInfo);
                AuchorBean anchor = userInfo != null ? userInfo.getValue() : null;
                Long intimacyValue = null;
                if (anchor != null) {
                    intimacyValue = anchor.intimacy;
                    avatarUrl = anchor.avatar;
                }
                // safeUnbox turns a missing anchor or intimacy into 0, so the conversion always
                // receives a number; String.valueOf on a double gives forms such as 0.0 or 12.5,
                // and 12.5 becomes 12.5℃. The same value also picks the drawable.
                double levelValue = GiftHelper.centsToYuan(ViewDataBinding.safeUnbox(intimacyValue));
                String tempText = String.valueOf(levelValue);
                drawable = GiftHelper.getPriceTierDrawable(levelValue);
                degreeText = tempText + "℃";
            }
        }
        // View writes come after all values are computed and reuse the same masks, so each view is
        // touched only when its own input changed.
        if ((dirtyFlags & 138L) != 0L) {
            ViewUtils.setVisibleOrInvisible(this.inputEditText, input);
            ViewUtils.setVisibleOrGone(this.cancelText, hasText);
            TextViewBindingAdapter.setText(this.cancelText, countdownText);
        }
        // Runs only on a full rebind because the listeners are final and never change; the current
        // user's avatar is therefore read from UserSession on full rebinds only, not on later view
        // model changes.
        if ((dirtyFlags & 128L) != 0L) {
            // View to case number: emojiContainer 2, voiceButton 1, keyboardButton 3,
            // contentLayout 8, sendText 6, leftText 7, centerText 4, tipText 5.
            ChatBindingAdapter.setOnClickListener(this.emojiContainer, this.moreListener);
            ChatBindingAdapter.setOnClickListener(this.voiceButton, this.backListener);
            ChatBindingAdapter.setOnClickListener(this.keyboardButton, this.keyboardListener);
            ChatBindingAdapter.setImageUrl(this.giftImage, UserSession.getAvatarUrl());
            ChatBindingAdapter.setOnClickListener(this.contentLayout, this.emojiToggleListener);
            ChatBindingAdapter.setOnClickListener(this.sendText, this.voiceListener);
            ChatBindingAdapter.setOnClickListener(this.leftText, this.recordListener);
            ChatBindingAdapter.setOnClickListener(this.centerText, this.sendListener);
            ChatBindingAdapter.setOnClickListener(this.tipText, this.giftListener);
        }
        if ((dirtyFlags & 140L) != 0L) {
            ChatBindingAdapter.setImageUrl(this.backgroundImage, avatarUrl);
            ChatBindingAdapter.setImageDrawable(this.intimacyIcon, drawable);
            TextViewBindingAdapter.setText(this.temperatureText, degreeText);
        }
        // hasList is false only for a list that is present and empty, and that value is passed to
        // both overlayView and chatRecyclerView.
        if ((dirtyFlags & 137L) != 0L) {
            ViewUtils.setVisibleOrGone(this.overlayView, hasList);
            ViewUtils.setVisibleOrGone(this.chatRecyclerView, hasList);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining bit, including 16 from setPresenter, counts as pending until
        // executeBindings clears the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, since every mask tested in executeBindings includes 128, so
        // this bit alone selects every branch.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
}
