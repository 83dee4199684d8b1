/*
 * Wraps the custom call screen's root in a binding that binds nothing: variables set by id are
 * refused, no change is ever pending, and executing bindings does nothing. The view model reaches
 * it only through setViewModel.
 */
package tv.fenlenia.jiaoyou.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnerix.viewmodel.CustomLinkViewModel;

/** The data binding of layout activity_custom_link: the call screen's view model; the views bind nothing of it. */
public class ActivityCustomLinkBinding extends ViewDataBinding {
    private CustomLinkViewModel viewModel;

    private ActivityCustomLinkBinding(View root) {
        super(null, root, 0);
    }

    /**
     * Builds a fresh binding for the given root on each call, and since the constructor is private
     * this is the only way to get one.
     */
    public static ActivityCustomLinkBinding bind(View view) {
        return new ActivityCustomLinkBinding(view);
    }

    public void setViewModel(CustomLinkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
