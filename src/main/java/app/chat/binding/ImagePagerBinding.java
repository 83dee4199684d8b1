/*
 * Exposes typed references to the image view, page indicator and recycler view of the image-pager
 * layout, which has no bindable variables. Instances come from the static bind or inflate
 * factories. These use the image-pager layout id and either a given or the default component.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.repo.LayoutIds;

import com.altaza.imchat.PageIndicator;

public abstract class ImagePagerBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final PageIndicator indicator;
    public final RecyclerView recyclerView;

    /**
     * The parameter order is imageView, indicator, recyclerView, matching the field order.
     */
    public ImagePagerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, PageIndicator indicator,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
    }

    public static ImagePagerBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImagePagerBinding bindWithComponent(View view,
            Object bindingComponent) {
        // The cast throws ClassCastException if the binding found for the view is of another type.
        return (ImagePagerBinding) bind(bindingComponent, view, LayoutIds.imagePager);
    }

    @Deprecated
    public static ImagePagerBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated with no parent and not attached, so the caller must place it in a
        // hierarchy.
        return (ImagePagerBinding) inflateInternal(inflater, LayoutIds.imagePager, null, false, bindingComponent);
    }

    public static ImagePagerBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

}
