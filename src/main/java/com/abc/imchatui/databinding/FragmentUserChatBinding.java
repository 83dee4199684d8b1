/*
 * Fixes the chat page binding to the user chat view model and listener; the title binding is
 * inherited unchanged.
 */
package com.abc.imchatui.databinding;

import android.view.View;

import app.chat.listener.UserChatListener;
import app.chat.viewmodel.UserChatViewModel;

/** The data binding of layout fragment_user_chat. */
public class FragmentUserChatBinding extends ChatPageBinding<UserChatViewModel, UserChatListener> {
    public FragmentUserChatBinding(Object component, View root) {
        super(component, root);
    }
}
