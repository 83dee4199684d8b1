// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served here).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

/**
 * Inflates or binds a layout to its binding: the data binding the mappers know, else the view
 * binding the build makes of every layout (tv.fenlenia.jiaoyou.databinding.FooBarBinding for
 * layout foo_bar).
 */
public final class DataBindingUtil {
    private static final String VIEW_BINDING_PACKAGE = "tv.fenlenia.jiaoyou.databinding.";
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** The component the bindings get by default: none, the app's layouts use no binding adapters. */
    public static DataBindingComponent getDefaultComponent() {
        // Always null in this stub, which has no setDefaultComponent; the runtime returns the
        // component that was set.
        return null;
    }

    public static <T extends ViewBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    public static <T extends ViewBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the first added child is bound here; the runtime binds several added roots together
        // as one.
        View root = useChildren ? parent.getChildAt(startChildren) : view;
        return bind(bindingComponent, root, layoutId);
    }

    public static <T extends ViewBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, getDefaultComponent());
    }

    public static <T extends ViewBinding> T setContentView(Activity activity, int layoutId, Object bindingComponent) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(bindingComponent, content.getChildAt(0), layoutId);
    }

    public static <T extends ViewBinding> T bind(View root) {
        return bind(getDefaultComponent(), root, layoutIdOf(root));
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewBinding> T bind(Object bindingComponent, View root, int layoutId) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        ViewDataBinding binding = MAPPER.getDataBinder((DataBindingComponent) bindingComponent, root, layoutId);
        if (binding != null) {
            return (T) binding;
        }
        // Falling back to a view binding found by name is this stub's own addition; the runtime
        // just returns what the mapper gives, null included. For layout foo_bar it looks for
        // FooBarBinding.
        return (T) bindView(root, layoutId);
    }

    private static int layoutIdOf(View root) {
        Object tag = root.getTag();
        return tag instanceof String ? MAPPER.getLayoutId((String) tag) : 0;
    }

    private static ViewBinding bindView(View root, int layoutId) {
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        String name = root.getResources().getResourceEntryName(layoutId);
        StringBuilder type = new StringBuilder(VIEW_BINDING_PACKAGE);
        for (String part : name.split("_")) {
            if (!part.isEmpty()) {
                type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        type.append("Binding");
        try {
            Method bind = Class.forName(type.toString()).getMethod("bind", View.class);
            return (ViewBinding) bind.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding for layout " + name, e);
        }
    }
}
