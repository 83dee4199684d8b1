/*
 * Wraps the greetings-settings page's root view. The constructor looks up both lists and sets
 * click handlers on the two add buttons, and those handlers read the listener field only when a
 * button is clicked. inflate builds the view from the layout and passes it to bind, which
 * constructs the binding around it. The view model, listener and isCommit are only kept in fields
 * for callers to read back, and no view is updated from them.
 */
package app.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.streamer.ui.page.SayHelloSettingListener;
import app.streamer.viewmodel.SayHelloViewModel;
import tv.fenlenia.jiaoyou.R;

/**
 * The data binding of fragment_say_hello_setting: the greetings page with its view model and
 * listener; its two add buttons ask the listener to write a text or record a voice.
 */
public class FragmentSayHelloSettingBinding extends ViewDataBinding {
    public final RecyclerView rvText;
    public final RecyclerView rvVoice;
    private SayHelloViewModel viewModel;
    private SayHelloSettingListener listener;
    private Boolean isCommit;

    public FragmentSayHelloSettingBinding(Object bindingComponent, View root) {
        // The 0 declares no observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        rvText = root.findViewById(R.id.rv_text);
        rvVoice = root.findViewById(R.id.rv_voice);
        // Because the listener is read at click time, setListener may come after construction. A
        // click before it is set, or after it is set to null, does nothing.
        root.findViewById(R.id.btn_add_text).setOnClickListener(v -> {
            if (listener != null) listener.openContentSetting();
        });
        root.findViewById(R.id.btn_add_voice).setOnClickListener(v -> {
            if (listener != null) listener.openRecording();
        });
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
    }

    public static FragmentSayHelloSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_say_hello_setting, parent, attachToParent));
    }

    public static FragmentSayHelloSettingBinding bind(View view) {
        return new FragmentSayHelloSettingBinding(null, view);
    }

    public SayHelloViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(SayHelloViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public SayHelloSettingListener getListener() {
        return listener;
    }

    public void setListener(SayHelloSettingListener listener) {
        this.listener = listener;
    }

    public Boolean getIsCommit() {
        return isCommit;
    }

    public void setIsCommit(Boolean isCommit) {
        this.isCommit = isCommit;
    }

    /**
     * Returns false for every id, so values passed by id are refused and the typed setters must be
     * used instead.
     */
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

    /**
     * This is empty, so calling setViewModel or setIsCommit changes no view by itself.
     */
    @Override
    protected void executeBindings() {
    }
}
