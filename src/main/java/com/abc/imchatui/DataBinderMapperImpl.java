/*
 * Maps a layout id to the binding class that wraps an inflated view. The two chat page layouts and
 * the keyboard layout are matched directly by id. Any other id is looked up in LAYOUTS, where only
 * the gift dialog id is registered, and that view must then carry the expected root tag.
 * getLayoutId goes the other way, from that root tag back to the layout id.
 */
package com.abc.imchatui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.abc.imchatui.databinding.FragmentStreamChatBinding;
import com.abc.imchatui.databinding.FragmentUserChatBinding;

import app.chat.binding.ChatInputBindingImpl;
import app.chat.binding.TabLayoutBindingImpl;
import app.chat.repo.LayoutIds;

import tv.fenlenia.jiaoyou.R;

/** The chat module's data-bound layouts: the chat pages, the anchor's input panel (ChatKeyboardBinding), and the gift panel (checked by its root's tag). */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_GIFT_DIALOG = 1;
    private static final SparseIntArray LAYOUTS = new SparseIntArray(1);

    static {
        LAYOUTS.put(LayoutIds.layoutTabLayout, LAYOUT_GIFT_DIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.fragment_user_chat) {
            return new FragmentUserChatBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.fragment_stream_chat) {
            return new FragmentStreamChatBinding(bindingComponent, view);
        }
        if (layoutId == LayoutIds.chatKeyboard) {
            return new ChatInputBindingImpl(bindingComponent, view);
        }
        // SparseIntArray.get gives 0 for an id that was never put, which is why the registered
        // codes start at 1 and 0 means no binding.
        int local = LAYOUTS.get(layoutId);
        if (local == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (local == LAYOUT_GIFT_DIALOG) {
            // The tag is compared as an exact string, so a view inflated without this tag fails
            // with the exception below instead of getting a binding.
            if ("layout/chat_dialog_gfit_layout_0".equals(tag)) {
                return new TabLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for chat_dialog_gfit_layout is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/chat_dialog_gfit_layout_0".equals(tag) ? LayoutIds.layoutTabLayout : 0;
    }
}
