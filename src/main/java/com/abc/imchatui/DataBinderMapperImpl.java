package com.abc.imchatui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.binding.TabLayoutBindingImpl;
import app.chat.repo.LayoutIds;

/** The chat module's data-bound layouts: each layout id to its binding, checked by the root's tag. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_GIFT_DIALOG = 1;
    private static final SparseIntArray LAYOUTS = new SparseIntArray(1);

    static {
        LAYOUTS.put(LayoutIds.layoutTabLayout, LAYOUT_GIFT_DIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int local = LAYOUTS.get(layoutId);
        if (local == 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (local == LAYOUT_GIFT_DIALOG) {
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
