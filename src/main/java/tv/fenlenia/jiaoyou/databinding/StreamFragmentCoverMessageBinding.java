/*
 * Binds the anchor's message list page. The refreshable list, its shadow and the empty-page text
 * are looked up once from the root, and the binding switches between the list and the empty page.
 * setIsShowEmpty marks the binding dirty and asks for a rebind; executeBindings then clears the
 * flag and sets the two views' visibility. The binding is kept as the root's tag, so calling bind
 * on the same root returns the same object.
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

import app.zenrario.main.viewmodel.MessageListViewModel;
import tv.fenlenia.jiaoyou.R;

/**
 * The data binding of the anchor's message list (stream_fragment_cover_message): its variables are
 * the page's view model and whether the empty page shows in place of the list.
 */
public class StreamFragmentCoverMessageBinding extends ViewDataBinding {
    public final SwipeToLoadLayout swipeToLoadLayout;
    public final RecyclerView swipeTarget;
    public final ShadowLayout shadowLayout;
    public final TextView emptyView;
    private MessageListViewModel viewModel;
    private Boolean isShowEmpty;
    /**
     * Starts true so that the first executePendingBindings applies the initial state: with
     * isShowEmpty still null, that shows the list and hides the empty page.
     */
    private boolean dirty = true;

    private StreamFragmentCoverMessageBinding(View root) {
        super(null, root, 0);
        swipeToLoadLayout = root.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = root.findViewById(R.id.swipe_target);
        shadowLayout = root.findViewById(R.id.shadow_layout);
        emptyView = root.findViewById(R.id.emptyView);
        setRootTag(root);
    }

    public static StreamFragmentCoverMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params still apply while inflate
        // returns the layout's own root, which is then added by hand when asked.
        View root = inflater.inflate(R.layout.stream_fragment_cover_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StreamFragmentCoverMessageBinding bind(View view) {
        ViewDataBinding existing = (ViewDataBinding) view.getTag(R.id.dataBinding);
        return existing instanceof StreamFragmentCoverMessageBinding
            ? (StreamFragmentCoverMessageBinding) existing : new StreamFragmentCoverMessageBinding(view);
    }

    public MessageListViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MessageListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Boolean getIsShowEmpty() {
        return isShowEmpty;
    }

    public void setIsShowEmpty(Boolean isShowEmpty) {
        this.isShowEmpty = isShowEmpty;
        // Re-renders on the next binding pass; setting true shows the empty page in place of the
        // list.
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
            // Cleared before the flag is read, under the same lock invalidateAll takes, so a
            // setter called during binding marks the binding dirty again instead of being lost.
            dirty = false;
        }
        // safeUnbox turns null into false, so null and false both show the list and only true
        // shows the empty page.
        boolean empty = safeUnbox(isShowEmpty);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        swipeToLoadLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
