/*
 * Base type of the binding for a layout with tabs, a pager, coin and balance texts, an error view
 * and a loading view, driven by a GiftDialogViewModel and a GiftDialogListener. It exposes the
 * views as final fields and holds six variables that the subclass reads when it rebinds. It
 * declares one abstract setter per variable, so the subclass can flag which part of the layout
 * needs redrawing. The static bind and inflate calls resolve the subclass through the layout id,
 * and the overloads without a component use the default one.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chat.repo.LayoutIds;
import app.gift.dialog.GiftDialogListener;
import app.chat.viewmodel.GiftDialogViewModel;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.altaza.kotlin.Status;
import com.altaza.view.CanNotScrollViewPager;
import com.altaza.views.TypeFaceTextView;
import com.altaza.views.common.ViewError;
import com.altaza.views.common.ViewLoading;

/**
 * Abstract because TabLayoutBindingImpl supplies the setters and the rebind logic; the static
 * factories return it typed as this class.
 */
public abstract class TabLayoutBinding extends ViewDataBinding {
    /** ImageView */
    public final ImageView imageView;
    /** ConstraintLayout */
    public final ConstraintLayout layoutStart;
    /** ConstraintLayout */
    public final ConstraintLayout layoutCenter;
    /** ConstraintLayout */
    public final ConstraintLayout layoutEnd;
    /** SlidingScaleTabLayout */
    public final SlidingScaleTabLayout tabLayout;
    /** Space */
    public final Space spacer;
    /** TextView */
    public final TextView titleText;
    /** TypeFaceTextView */
    public final TypeFaceTextView primaryText;
    /** TypeFaceTextView */
    public final TypeFaceTextView secondaryText;
    /** TextView */
    public final TextView subtitleText;
    /** ViewError */
    public final ViewError errorView;
    /** ViewLoading */
    public final ViewLoading loadingView;
    /** CanNotScrollViewPager */
    public final CanNotScrollViewPager pager;
    /**
     * Variables may be null. The implementation unboxes null Booleans as false. They are set through
     * their setters, which mark them for the next rebind.
     */
    @Nullable
    protected Boolean isVisible;
    /**
     * The subclass assigns this to OnSendClickListener, OnNoBalanceListener and OnGiftSendListener
     * variables, so GiftDialogListener has to be a subtype of all three; it also becomes the error
     * view's listener.
     */
    @Nullable
    protected GiftDialogListener presenter;
    /**
     * Null or false shows the frame container, the action image and the subtitle; true makes them
     * invisible but keeps their space.
     */
    @Nullable
    protected Boolean isOnline;
    /**
     * When this is true and the user is not a VIP, the center layout shows; it also picks the
     * title text's background icon.
     */
    @Nullable
    protected Boolean isMuted;
    /**
     * Supplies the selected gift and balance LiveData that the subclass observes, plus the balance
     * formatting.
     */
    @Nullable
    protected GiftDialogViewModel viewModel;
    /**
     * Only ERROR and LOADING change the views, showing the error view or the loading view; any
     * other value, or null, hides both.
     */
    @Nullable
    protected Status status;
    /** The dialog that shows the layout. */
    @Nullable
    public Object dialog;

    /**
     * The parameters are positional. The subclass passes slots from its view array in exactly this
     * order, so reordering them here means reordering the casts there as well.
     */
    public TabLayoutBinding(
            Object obj,
            View view,
            int i,
            ImageView imageView,
            ConstraintLayout constraintLayout,
            ConstraintLayout constraintLayout2,
            ConstraintLayout constraintLayout3,
            SlidingScaleTabLayout slidingScaleTabLayout,
            Space space,
            TextView textView,
            TypeFaceTextView typeFaceTextView,
            TypeFaceTextView typeFaceTextView2,
            TextView textView2,
            ViewError viewError,
            ViewLoading viewLoading,
            CanNotScrollViewPager canNotScrollViewPager) {
        // The third argument is the count of observed fields that the subclass registers.
        super(obj, view, i);
        this.imageView = imageView;
        this.layoutStart = constraintLayout;
        this.layoutCenter = constraintLayout2;
        this.layoutEnd = constraintLayout3;
        this.tabLayout = slidingScaleTabLayout;
        this.spacer = space;
        this.titleText = textView;
        this.primaryText = typeFaceTextView;
        this.secondaryText = typeFaceTextView2;
        this.subtitleText = textView2;
        this.errorView = viewError;
        this.loadingView = viewLoading;
        this.pager = canNotScrollViewPager;
    }

    /**
     * Same as the two-argument bind with the default component; the view has to be the root
     * inflated from layoutTabLayout.
     */
    public static TabLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TabLayoutBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes that the binding created for layoutTabLayout is this class's subclass.
        return (TabLayoutBinding) ViewDataBinding.bind(obj, view, LayoutIds.layoutTabLayout);
    }

    @NonNull
    @Deprecated
    public static TabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root comes back unattached and gets no layout params from a
        // parent.
        return (TabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.layoutTabLayout, null, false, obj);
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the only inflate that takes a parent. With attachToParent false, the parent only
        // supplies layout params and the caller adds the root itself.
        return (TabLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.layoutTabLayout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Resolves to the two-argument inflate with the default component, so the root comes back
        // without a parent.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The getters return the stored value as last set, including null. They neither trigger nor
     * wait for a rebind, so the views can lag behind them until executeBindings runs.
     */
    @Nullable
    public Boolean getIsVisible() {
        return isVisible;
    }

    @Nullable
    public GiftDialogListener getPresenter() {
        return presenter;
    }

    @Nullable
    public Boolean getIsOnline() {
        return isOnline;
    }

    @Nullable
    public Boolean getIsMuted() {
        return isMuted;
    }

    @Nullable
    public GiftDialogViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public Status getStatus() {
        return status;
    }

    /**
     * Implementations store the value, flag it dirty and request a rebind; TabLayoutBindingImpl
     * gives each setter its own bit.
     */
    public abstract void setIsVisible(@Nullable Boolean bool);

    public abstract void setIsMuted(@Nullable Boolean bool);

    public abstract void setIsOnline(@Nullable Boolean bool);

    public abstract void setPresenter(@Nullable GiftDialogListener giftDialogListener);

    public abstract void setStatus(@Nullable Status status);

    public abstract void setViewModel(@Nullable GiftDialogViewModel giftDialogViewModel);
}
