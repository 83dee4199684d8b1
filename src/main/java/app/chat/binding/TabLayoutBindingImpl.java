/*
 * Binds the tab layout's views to six variables and to two LiveData sources from the view model,
 * and routes three clicks to the presenter. Each setter and each LiveData change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under the lock
 * and recomputes only the views whose masks match. Bit 256 is set by invalidateAll and is part of
 * every mask, so a full refresh updates everything and is the only time the click listeners get
 * attached. Clicks arrive through ChatInputClickListener with ids 1 to 3 and read the presenter
 * and the view model when they happen.
 */
package app.chat.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.altaza.kotlin.Status;
import com.altaza.view.CanNotScrollViewPager;
import com.altaza.views.TypeFaceTextView;
import com.altaza.views.common.ViewError;
import com.altaza.views.common.ViewLoading;

import app.ads.proto.BalanceSnapshot;
import app.chat.repo.BR;
import app.chat.repo.ColorIds;
import app.chat.repo.DrawableIds;
import app.chat.repo.ResourceIds;
import app.chat.repo.ViewUtils;
import app.chat.im.generated.callback.ChatInputClickListener;
import app.common.ChatBindingAdapter;
import app.gift.dialog.GiftDialogListener;
import app.gift.dialog.GiftHelper;
import app.gift.dialog.OnGiftSendListener;
import app.gift.dialog.OnNoBalanceListener;
import app.gift.dialog.OnSendClickListener;
import app.gift.dialog.entity.GiftInfo;
import app.user.UserSession;
import app.chat.viewmodel.GiftDialogViewModel;

public class TabLayoutBindingImpl extends TabLayoutBinding implements ChatInputClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView actionImage;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View.OnClickListener callback3;
    @NonNull
    public final View.OnClickListener callback1;
    @NonNull
    public final View.OnClickListener callback2;
    public long mDirtyFlags = -1L;

    static {
        // Slots 14 to 16 have ids but no binding tag, so mapBindings finds them by id; every other
        // slot comes from a tag. These indices must match the casts in the three-argument
        // constructor.
        sViewsWithIds.put(ResourceIds.idSpacer, 14);
        sViewsWithIds.put(ResourceIds.idPager, 15);
        sViewsWithIds.put(ResourceIds.idLayoutStart, 16);
    }

    public TabLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 17 sizes the slot array for indices 0 to 16.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    public TabLayoutBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The 2 is the count of observed fields: slot 0 holds the selected gift LiveData and slot
        // 1 the balance LiveData, as onFieldChange and executeBindings expect.
        super(dataBindingComponent, view, 2,
                (ImageView) objArr[2],
                (ConstraintLayout) objArr[16],
                (ConstraintLayout) objArr[1],
                (ConstraintLayout) objArr[5],
                (SlidingScaleTabLayout) objArr[6],
                (Space) objArr[14],
                (TextView) objArr[11],
                (TypeFaceTextView) objArr[8],
                (TypeFaceTextView) objArr[7],
                (TextView) objArr[3],
                (ViewError) objArr[13],
                (ViewLoading) objArr[12],
                (CanNotScrollViewPager) objArr[15]);

        // Clearing the tags after mapping removes the binding markers that mapBindings read; slots
        // 14 to 16 never had one, so they are not cleared.
        this.imageView.setTag(null);
        this.layoutCenter.setTag(null);
        this.layoutEnd.setTag(null);

        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);

        this.frameContainer = (FrameLayout) objArr[10];
        this.frameContainer.setTag(null);

        this.actionImage = (ImageView) objArr[4];
        this.actionImage.setTag(null);

        this.actionText = (TextView) objArr[9];
        this.actionText.setTag(null);

        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorView.setTag(null);
        this.loadingView.setTag(null);

        // Tags the root with this binding, so a later lookup of the binding on the same view
        // returns this instance.
        setRootTag(view);
        // The ids 1, 2 and 3 select the branch in _internalCallbackOnClick, so they must stay in step with
        // it.
        this.callback3 = new ChatInputClickListener(this, 3);
        this.callback1 = new ChatInputClickListener(this, 1);
        this.callback2 = new ChatInputClickListener(this, 2);
        // Runs last because the first executeBindings, which bit 256 makes attach the click
        // listeners, needs all three callbacks to exist already.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the selected gift LiveData and slot 1 the balance LiveData, as registered in
        // executeBindings. Any other id is not observed and returns false, so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeBalance((MutableLiveData) object, fieldId);
        }
        return onChangeIntimacy((LiveData) object, fieldId);
    }

    @Override
    public final void _internalCallbackOnClick(int listenerId, @Nullable View view) {
        // Listener id 1 comes from the action image, 2 from the action text and 3 from the frame
        // container, as wired in executeBindings. Each branch does nothing while the presenter is
        // null, and id 3 also needs a view model.
        if (listenerId != 1) {
            if (listenerId != 2) {
                if (listenerId == 3) {
                    GiftDialogViewModel viewModel = this.viewModel;
                    OnGiftSendListener onGiftSendListener = this.presenter;
                    if (onGiftSendListener != null && viewModel != null) {
                        // Sends the selected gift's current value, which is null when nothing is
                        // selected, together with the view model's gift count. If the view model
                        // returns no LiveData, the click is dropped.
                        LiveData<GiftInfo> selectedGiftInfo = viewModel.getSelectedGiftInfo();
                        if (selectedGiftInfo != null) {
                            onGiftSendListener.onGiftSend(selectedGiftInfo.getValue(), viewModel.getGiftNum());
                        }
                    }
                }
            } else {
                OnNoBalanceListener onNoBalanceListener = this.presenter;
                if (onNoBalanceListener != null) {
                    onNoBalanceListener.onNoBalance(false);
                }
            }
        } else {
            OnSendClickListener onSendClickListener = this.presenter;
            if (onSendClickListener != null) {
                onSendClickListener.onSendClick();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Compares the id with each BR constant and routes it to the matching setter, which also
        // flags the change. An id this layout does not declare returns false, so the caller can
        // tell the variable was not taken.
        if (BR.isVisible == variableId) {
            setIsVisible((Boolean) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((GiftDialogListener) variable);
        } else if (BR.isOnline == variableId) {
            setIsOnline((Boolean) variable);
        } else if (BR.isMuted == variableId) {
            setIsMuted((Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GiftDialogViewModel) variable);
        } else if (BR.status == variableId) {
            setStatus((Status) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIsVisible(@Nullable Boolean isVisible) {
        // The order matters: the value is stored, then bit 32 is set under the lock, then the
        // change is announced and a rebind requested, so the rebind sees both the new value and
        // the bit.
        this.isVisible = isVisible;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.isVisible);
        super.requestRebind();
    }

    @Override
    public void setIsMuted(@Nullable Boolean isMuted) {
        // Bit 128 drives the center layout's visibility and the title text's background.
        this.isMuted = isMuted;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.isMuted);
        super.requestRebind();
    }

    @Override
    public void setIsOnline(@Nullable Boolean isOnline) {
        // Bit 64 drives the visibility of the frame container, the action image and the subtitle.
        this.isOnline = isOnline;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.isOnline);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable GiftDialogListener presenter) {
        // Bit 16 only sets the error view's listener again; the click callbacks read the presenter
        // at click time, so they need no rewiring.
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable Status status) {
        // Bit 4 recomputes the visibility of the error view and the loading view.
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable GiftDialogViewModel viewModel) {
        // Bit 8 reruns both LiveData branches, which register the new view model's LiveData in
        // slots 0 and 1.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public final boolean onChangeIntimacy(LiveData<GiftInfo> liveData, int fieldId) {
        // Only a whole-object change (BR._all), which is what a LiveData emission reports, sets
        // bit 1; the next rebind then recomputes the subtitle text.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBalance(MutableLiveData<BalanceSnapshot> balance, int fieldId) {
        // The same rule applies to the balance slot, whose bit 2 recomputes the primary and
        // secondary texts.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Each variable is read once into a local, so the whole pass works from one consistent set
        // even if a setter runs meanwhile.
        Status status = this.status;
        GiftDialogViewModel viewModel = this.viewModel;
        GiftDialogListener listener = this.presenter;
        Boolean isVisible = this.isVisible;
        Boolean isOnline = this.isOnline;
        Boolean isMuted = this.isMuted;

        boolean statusError = false;
        boolean statusLoading = false;

        // 0x104 is 4 | 256. Example: LOADING gives statusError false and statusLoading true, so
        // the loading view shows and the error view is GONE; null gives false for both.
        if ((flags & 0x104L) != 0L) {
            statusError = status == Status.ERROR;
            statusLoading = status == Status.LOADING;
        }

        String coinText = null;
        String balanceText = null;
        String intimacyText = null;
        // 0x10b covers bits 1, 2, 8 and 256. The inner masks split it into the gift part (1, 8 and
        // 256) and the balance part (2, 8 and 256).
        if ((flags & 0x10bL) != 0L) {
            if ((flags & 0x109L) != 0L) {
                LiveData<GiftInfo> giftInfo = viewModel != null ? viewModel.getSelectedGiftInfo() : null;
                // Registers slot 0 again on each pass through this branch, so after setViewModel
                // the binding follows the new view model's gift LiveData and its emissions come
                // back as onFieldChange with id 0.
                updateLiveDataRegistration(0, giftInfo);
                GiftInfo value = giftInfo != null ? giftInfo.getValue() : null;
                // With no view model, no LiveData value or no selected gift, the price is 0, so
                // the text still renders centsToYuan(0) between the fixed prefix and suffix.
                long priceCents = value != null ? value.getPriceCents() : 0L;
                intimacyText = "\u4eb2\u5bc6\u5ea6+" + GiftHelper.centsToYuan(priceCents) + "\u2103";
            }

            if ((flags & 0x10aL) != 0L) {
                LiveData<BalanceSnapshot> balance = viewModel != null ? viewModel.getBalance() : null;
                // Slot 1 is the balance LiveData, and it is registered again the same way as slot
                // 0.
                updateLiveDataRegistration(1, balance);
                BalanceSnapshot balanceSnapshot = balance != null ? balance.getValue() : null;
                long balanceGold = balanceSnapshot != null ? balanceSnapshot.getBalanceGold() : 0L;
                // Without a view model both texts stay null, and the setText calls below pass that
                // null on to the views.
                if (viewModel != null) {
                    balanceText = viewModel.formatBalance(balanceGold);
                    coinText = viewModel.coinLabel(balanceGold);
                }
            }
        }

        Drawable imageDrawable = null;
        Drawable layoutDrawable = null;
        int tabNormal = 0;
        int tabSelected = 0;
        // 0x120 is 32 | 256. Example: a null or false isVisible picks iconHidden,
        // backgroundHidden, tabTextNormal as the tab text color and tabTextDimmed as the indicator
        // color; true picks tabTextSelected for both colors.
        if ((flags & 0x120L) != 0L) {
            boolean visible = ViewDataBinding.safeUnbox(isVisible);
            if ((flags & 0x120L) != 0L) {
                if (visible) {
                    flags = flags | 1024L | 4096L | 16384L | 262144L;
                } else {
                    flags = flags | 512L | 2048L | 8192L | 131072L;
                }
            }

            // Each drawable is resolved with its target view's context, so it follows that view's
            // theme.
            imageDrawable = AppCompatResources.getDrawable(
                    this.imageView.getContext(),
                    visible ? DrawableIds.iconVisible : DrawableIds.iconHidden);

            layoutDrawable = visible
                    ? AppCompatResources.getDrawable(this.layoutEnd.getContext(), DrawableIds.backgroundVisible)
                    : AppCompatResources.getDrawable(this.layoutEnd.getContext(), DrawableIds.backgroundHidden);

            tabNormal = ViewDataBinding.getColorFromResource(this.tabLayout,
                    visible ? ColorIds.tabTextSelected : ColorIds.tabTextNormal);
            tabSelected = ViewDataBinding.getColorFromResource(this.tabLayout,
                    visible ? ColorIds.tabTextSelected : ColorIds.tabTextDimmed);
        }

        boolean notOnline = false;
        // 0x140 is 64 | 256. Example: a null or false isOnline gives notOnline true, so the frame
        // container, the action image and the subtitle are VISIBLE; true makes them INVISIBLE but
        // keeps their space.
        if ((flags & 0x140L) != 0L) {
            notOnline = ViewDataBinding.safeUnbox(isOnline);
            if ((flags & 0x140L) != 0L) {
                notOnline = ViewDataBinding.safeUnbox(!notOnline);
            }
        }

        boolean actionEnabled = false;
        Drawable actionDrawable = null;
        // 0x180 is 128 | 256.
        if ((flags & 0x180L) != 0L) {
            boolean muted = ViewDataBinding.safeUnbox(isMuted);
            if ((flags & 0x180L) != 0L) {
                if (muted) {
                    flags = flags | 0x10000L | 0x100000L;
                } else {
                    flags = flags | 0x8000L | 0x80000L;
                }
            }

            // Example: muted and not a VIP shows layoutCenter, while a VIP or an unmuted user gets
            // INVISIBLE. isVip is read only in a pass covering bit 128 or 256, so a change to it
            // alone does not refresh the view.
            actionEnabled = muted && !UserSession.isVip();
            actionDrawable = AppCompatResources.getDrawable(
                    this.titleText.getContext(),
                    muted ? DrawableIds.actionIconMuted : DrawableIds.actionIconUnmuted);
        }

        // Each view update sits behind the same mask as the value it uses, so a pass never writes
        // a value it did not compute in that pass.
        if ((flags & 0x120L) != 0L) {
            ViewBindingAdapter.setBackground(this.imageView, imageDrawable);
            ViewBindingAdapter.setBackground(this.layoutEnd, layoutDrawable);
            ChatBindingAdapter.setTabTextColor(this.tabLayout, tabNormal);
            ChatBindingAdapter.setTabIndicatorColor(this.tabLayout, tabSelected);
        }

        if ((flags & 0x180L) != 0L) {
            ViewUtils.setVisibleOrInvisible(this.layoutCenter, actionEnabled);
            ViewBindingAdapter.setBackground(this.titleText, actionDrawable);
        }

        // 0x100 is only the full-refresh bit, so the click listeners are set on the first pass
        // after construction and again after each invalidateAll.
        if ((flags & 0x100L) != 0L) {
            ChatBindingAdapter.setOnClickListener(this.frameContainer, this.callback3);
            ChatBindingAdapter.setOnClickListener(this.actionImage, this.callback1);
            ChatBindingAdapter.setOnClickListener(this.actionText, this.callback2);
        }

        if ((flags & 0x140L) != 0L) {
            ViewUtils.setVisibleOrInvisible(this.frameContainer, notOnline);
            ViewUtils.setVisibleOrInvisible(this.actionImage, notOnline);
            ViewUtils.setVisibleOrInvisible(this.subtitleText, notOnline);
        }

        if ((flags & 0x10aL) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, coinText);
            TextViewBindingAdapter.setText(this.secondaryText, balanceText);
        }

        if ((flags & 0x109L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, intimacyText);
        }

        // 0x110 is 16 | 256: the error view gets the current presenter, which may be null.
        if ((flags & 0x110L) != 0L) {
            this.errorView.setListener(listener);
        }

        // GONE, unlike the INVISIBLE used above, frees the space of the error view and the loading
        // view.
        if ((flags & 0x104L) != 0L) {
            ViewUtils.setVisibleOrGone(this.errorView, statusError);
            ViewUtils.setVisibleOrGone(this.loadingView, statusLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until the first executeBindings, and after any setter or
        // LiveData change until the next pass.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them; nothing is lost because
            // 256 is part of every mask in executeBindings.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }
}
