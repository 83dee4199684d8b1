/*
 * Picks the data-binding class for an inflated view: a layout resource id is mapped through
 * layoutIdLookup to a small local index, and the view's tag is then checked against the expected
 * layout tag before the binding is built. Layouts not known here yield null. collectDependencies
 * supplies four other mappers that can be asked about such layouts.
 */
package com.abc.linkmicui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.im.linkmic.R;
import app.im.linkmic.databinding.ChatMessageBean;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local binding index used below.
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  static {
    // Index 1 is the only entry. SparseIntArray.get returns 0 for a missing key, which is why the
    // lookups below test for a value above 0.
    layoutIdLookup.put(R.layout.link_room_chat_message_hint_item_layout, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.faceunity.nama.DataBinderMapperImpl());
    result.add(new com.altaza.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the layout name plus the _0 suffix exactly. A known layout with any
          // other tag throws here instead of returning null.
          if ("layout/link_room_chat_message_hint_item_layout_0".equals(tag)) {
            return new ChatMessageBean(component, view);
          }
          throw new IllegalArgumentException("The tag for link_room_chat_message_hint_item_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array means views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout with a tag, the method still ends
      // at the final null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
