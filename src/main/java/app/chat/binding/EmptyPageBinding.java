/*
 * Exposes typed references to the five views of the empty-page layout. The layout has no bindable
 * variables, so the binding only gives direct view access. Instances come from the static bind or
 * inflate factories, which go through ViewDataBinding with the empty-page layout id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.repo.LayoutIds;

import com.altaza.imchat.PageIndicator;
import com.altaza.views.common.ViewEmpty;

public abstract class EmptyPageBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final PageIndicator indicator;
    public final RecyclerView recyclerView;
    public final LinearLayout contentLayout;
    public final ViewEmpty emptyView;

    /**
     * The parameter order (imageView, contentLayout, emptyView, indicator, recyclerView) differs
     * from the field order; callers must follow the parameter list.
     */
    public EmptyPageBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, LinearLayout contentLayout,
            ViewEmpty emptyView, PageIndicator indicator, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.emptyView = emptyView;
    }

    public static EmptyPageBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyPageBinding bindWithComponent(View view,
            Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (EmptyPageBinding) bind(bindingComponent, view, LayoutIds.emptyPage);
    }

    @Deprecated
    public static EmptyPageBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated detached from any parent, so the caller must add it to a hierarchy.
        return (EmptyPageBinding) inflateInternal(inflater, LayoutIds.emptyPage, null, false, bindingComponent);
    }

    public static EmptyPageBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
