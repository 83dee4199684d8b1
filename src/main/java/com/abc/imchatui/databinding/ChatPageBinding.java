/*
 * Base binding for the chat pages that watches the view model's userInfo LiveData and writes the
 * nickname into the title view. setVm registers that LiveData in local field slot 0 and forces a
 * rebind. Each change reaches onFieldChange, which marks the binding dirty, and returning true
 * asks the library for a rebind. executeBindings clears the flag and rereads the user, showing an
 * empty title when there is no view model, user or nickname.
 */
package com.abc.imchatui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.altaza.bean.AuchorBean;

import app.chat.listener.ChatInputListener;
import app.chat.viewmodel.BaseChatViewModel;
import tv.fenlenia.jiaoyou.R;

/**
 * The data binding of a chat page's layout: its variables are the page's view model and input
 * listener; the title shows the nickname of the user the view model's userInfo holds.
 */
public abstract class ChatPageBinding<VM extends BaseChatViewModel, L extends ChatInputListener> extends ViewDataBinding {
    private final TextView title;
    private VM vm;
    private L listener;
    private boolean dirty = true;

    protected ChatPageBinding(Object component, View root) {
        // One local field, slot 0, is reserved for the userInfo LiveData that setVm registers.
        super(component, root, 1);
        title = root.findViewById(R.id.tv_title);
        setRootTag(root);
    }

    public VM getVm() {
        return vm;
    }

    public void setVm(VM vm) {
        this.vm = vm;
        updateLiveDataRegistration(0, vm == null ? null : vm.getUserInfo());
        invalidateAll();
    }

    public L getListener() {
        return listener;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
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
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before reading, so a change arriving during the read marks it
            // dirty again and is not lost.
            dirty = false;
        }
        AuchorBean user = vm == null ? null : vm.getUserInfo().getValue();
        if (title != null) {
            title.setText(user == null || user.nickname == null ? "" : user.nickname);
        }
    }
}
