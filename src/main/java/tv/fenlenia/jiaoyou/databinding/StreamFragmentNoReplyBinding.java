/*
 * Binds the not-yet-replied list page, switching between its refreshable list and the empty-page
 * text from one Boolean. The views are found once by id in the constructor: the list's wrapper
 * under swipeToLoad and the shadow under top_shadow. The binding tags the root so that bind finds
 * it again. setIsEmpty invalidates the binding, requestRebind schedules the binding pass, and
 * executeBindings applies the flag.
 */
package tv.fenlenia.jiaoyou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.altaza.contacts.views.ShadowLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import tv.fenlenia.jiaoyou.viewmodel.NoReplyViewModel;
import tv.fenlenia.jiaoyou.R;

/**
 * The data binding of the not-yet-replied page (stream_fragment_no_reply): its variables are
 * the page's view model and whether the empty page shows in place of the list.
 */
public class StreamFragmentNoReplyBinding extends ViewDataBinding {
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final RecyclerView swipeTarget;
    public final ShadowLayout shadowLayout;
    public final TextView emptyView;
    private NoReplyViewModel viewModel;
    private Boolean isEmpty;
    /**
     * True from construction, so the first pass runs and shows the list while isEmpty is still
     * null.
     */
    private boolean dirty = true;

    private StreamFragmentNoReplyBinding(View root) {
        super(null, root, 0);
        swipeToLoadLayout = root.findViewById(R.id.swipeToLoad);
        swipeTarget = root.findViewById(R.id.swipe_target);
        shadowLayout = root.findViewById(R.id.top_shadow);
        emptyView = root.findViewById(R.id.emptyView);
        setRootTag(root);
    }

    /**
     * The root is inflated against the parent without attaching, so it gets the parent's layout
     * params. It is added only when attachToParent is set, and bind then wraps it.
     */
    public static StreamFragmentNoReplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.stream_fragment_no_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StreamFragmentNoReplyBinding bind(View view) {
        // Returns the binding already tagged on this root when there is one, so repeated binds
        // share one state instead of stacking new objects.
        ViewDataBinding existing = (ViewDataBinding) view.getTag(R.id.dataBinding);
        return existing instanceof StreamFragmentNoReplyBinding
            ? (StreamFragmentNoReplyBinding) existing : new StreamFragmentNoReplyBinding(view);
    }

    public NoReplyViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(NoReplyViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Boolean getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(Boolean isEmpty) {
        this.isEmpty = isEmpty;
        // Only this setter triggers a rebind; setViewModel stores the view model without one.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so that an invalidate arriving while the views update schedules
            // another pass.
            dirty = false;
        }
        // For example, setIsEmpty(true) leaves only emptyView visible, while false or null leaves
        // only the list's wrapper visible.
        boolean empty = safeUnbox(isEmpty);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        swipeToLoadLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
