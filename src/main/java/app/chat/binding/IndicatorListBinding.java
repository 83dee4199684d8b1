/*
 * Gives typed access to a layout made of a LinearLayout root, a page indicator and a RecyclerView,
 * built on the data binding library. The static bind and inflate calls pass the layout id to
 * ViewDataBinding, which creates the subclass for that layout. The overloads without a component
 * use the default component.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.repo.LayoutIds;

import com.altaza.imchat.PageIndicator;

public abstract class IndicatorListBinding extends ViewDataBinding {
    /** LinearLayout */
    public final LinearLayout rootLayout;
    /** PageIndicator */
    public final PageIndicator pageIndicator;
    /** RecyclerView */
    public final RecyclerView recyclerView;

    public IndicatorListBinding(
            Object obj,
            View view,
            int i,
            LinearLayout linearLayout,
            PageIndicator pageIndicator,
            RecyclerView recyclerView) {
        super(obj, view, i);
        this.rootLayout = linearLayout;
        this.pageIndicator = pageIndicator;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static IndicatorListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IndicatorListBinding bind(@NonNull View view, @Nullable Object obj) {
        // The view must be the root inflated from layoutIndicatorList. The cast holds only because
        // the binding that ViewDataBinding creates for that layout id is this class's subclass.
        return (IndicatorListBinding) ViewDataBinding.bind(obj, view, LayoutIds.layoutIndicatorList);
    }

    @NonNull
    @Deprecated
    public static IndicatorListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and without attaching, so the caller has to add the returned
        // root to its own hierarchy.
        return (IndicatorListBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.layoutIndicatorList, null, false, obj);
    }

    @NonNull
    public static IndicatorListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
