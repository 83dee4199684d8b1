package com.abc.imchatui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.abc.imchatui.databinding.FragmentStreamChatBinding;
import com.abc.imchatui.databinding.FragmentUserChatBinding;

import tv.fenlenia.jiaoyou.R;

/** The data-bound layouts of the chat pages. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_user_chat) {
            return new FragmentUserChatBinding(component, view);
        }
        if (layoutId == R.layout.fragment_stream_chat) {
            return new FragmentStreamChatBinding(component, view);
        }
        return null;
    }
}
