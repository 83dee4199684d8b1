/*
 * Concrete binding for the indicator list layout. It maps the inflated views into slots and hands
 * them to the base class. The layout has no variables or observed fields, so every rebind only
 * clears the dirty flag.
 */
package app.chat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.repo.ResourceIds;

import com.altaza.imchat.PageIndicator;

public class IndicatorListBindingImpl extends IndicatorListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 are found by view id because those views carry no binding tag, while slot
        // 0, the root, is found through its tag. These slot numbers must match the casts in the
        // three-argument constructor.
        sViewsWithIds.put(ResourceIds.idRecyclerView, 1);
        sViewsWithIds.put(ResourceIds.idPageIndicator, 2);
    }

    public IndicatorListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 3 sizes the slot array for indices 0 to 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public IndicatorListBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The 0 passed up is the number of observed fields, which matches onFieldChange always
        // returning false.
        super(dataBindingComponent, view, 0,
                (LinearLayout) objArr[0],
                (PageIndicator) objArr[2],
                (RecyclerView) objArr[1]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
