/*
 * Concrete binding for the empty-page layout. mapBindings fills a six-slot array with the root
 * FrameLayout and five views found by id, and the constructor passes those five to the base class.
 * With no variables or expressions, the rebind cycle only sets and clears a dirty flag.
 */
package app.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.repo.ResourceIds;

public class EmptyPageBindingImpl extends EmptyPageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is the root, which mapBindings fills without an id
        // entry.
        sViewsWithIds.put(ResourceIds.imageView, 1);
        sViewsWithIds.put(ResourceIds.contentLayout, 2);
        sViewsWithIds.put(ResourceIds.recyclerView, 3);
        sViewsWithIds.put(ResourceIds.indicator, 4);
        sViewsWithIds.put(ResourceIds.emptyView, 5);
    }
    @NonNull
    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;


    public EmptyPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EmptyPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so the indices appear out of
        // sequence: 1, 2, 5, 4, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.altaza.views.common.ViewEmpty) bindings[5]
            , (com.altaza.imchat.PageIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's binding tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending pass; 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; the pass only clears the flag, so hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
