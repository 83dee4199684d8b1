/*
 * Fixes the chat page binding to the stream chat view model and listener; all binding work is
 * inherited.
 */
package com.abc.imchatui.databinding;

import android.view.View;

import app.chat.listener.StreamChatListener;
import app.chat.viewmodel.StreamChatViewModel;

/** The data binding of layout fragment_stream_chat. */
public class FragmentStreamChatBinding extends ChatPageBinding<StreamChatViewModel, StreamChatListener> {
    public FragmentStreamChatBinding(Object component, View root) {
        super(component, root);
    }
}
