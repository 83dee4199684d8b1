/*
 * Maps this module's three data-binding layouts to their generated binding classes and lists the
 * other modules' mappers. Layout resource ids go through layoutIds to a local index from 1 to 3.
 * getDataBinder checks the view's tag against the expected "layout/<name>_0" string before
 * building a binding, and getLayoutId does the reverse lookup from tag to id. Layouts not in the
 * table yield null or 0.
 */
package com.altaza.baseui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.baseui.res.LayoutIds;
import app.baseui.res.databinding.BeautySettingBinding;
import app.baseui.res.databinding.ChatMessageBean;
import app.baseui.res.databinding.StepSensor;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local index switched on in getDataBinder.
     * Adding a layout needs an entry here, a tag case in getLayoutId and a case in getDataBinder.
     */
    public static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(3);
        layoutIds.put(LayoutIds.common_error_layout, 1);
        layoutIds.put(LayoutIds.fragment_beauty_setting, 2);
        layoutIds.put(LayoutIds.home_notice_view_layout, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.abc.linkmicui.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.faceunity.nama.DataBinderMapperImpl());
        result.add(new com.altaza.utils.DataBinderMapperImpl());
        return result;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as any tag not listed below; for example,
        // "layout/other_0" also returns 0.
        if(tag == null) {
            return 0;
        }
        switch(tag) {
            case "layout/common_error_layout_0":
                return LayoutIds.common_error_layout;
            case "layout/fragment_beauty_setting_0":
                return LayoutIds.fragment_beauty_setting;
            case "layout/home_notice_view_layout_0":
                return LayoutIds.home_notice_view_layout;
        }
        return 0;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // No binding-resource names are known to this mapper; the dependent mappers supply them.
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id not in the table, so the > 0 test sends unknown
        // layouts straight to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout id whose view has no tag throws rather than returning null, because
            // the tag is what picks and checks the binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match this exact string. A view tagged for a different layout
                    // under this id throws instead of being bound to the wrong class.
                    if("layout/common_error_layout_0".equals(tag)) {
                        return new ChatMessageBean(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_error_layout is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_beauty_setting_0".equals(tag)) {
                        return new BeautySettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_beauty_setting is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/home_notice_view_layout_0".equals(tag)) {
                        return new StepSensor(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_notice_view_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before the table lookup. For a known layout only the
        // tag of views[0] is checked, and the method still returns null because none of the three
        // layouts has a case here.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
