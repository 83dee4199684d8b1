/*
 * Chains several BaseFilter instances into one. addBaseFilter flattens nested groups into an
 * ordered list in which the last filter becomes the main filter and the rest become pre-filters.
 * The init, output size and release calls are forwarded to the direct children in insertion order.
 */
package com.bribenor.BaseFilter;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class BaseFilterGroup extends BaseFilter {
    private static final String TAG = "BaseFilter.BaseFilterGroup";

    /**
     * Direct children in insertion order; nested groups stay as single entries here.
     */
    private final ArrayList<BaseFilter> mBaseFilters = new ArrayList<>();
    private final ArrayList<BaseFilter> mPreBaseFilters = new ArrayList<>();
    private BaseFilter mMainBaseFilter;

    /**
     * Rebuilds the flattened view. Each nested group is rebuilt first, then its pre-filters and
     * its main filter are appended in place. For example, children [A, G(B, C), D] give G pre=[B],
     * main=C, so this group gets [A, B, C, D], then main=D and pre=[A, B, C]. With no filters at
     * all, main stays null.
     */
    private void updateBaseFilters() {
        if (mBaseFilters == null) {
            return;
        }

        mPreBaseFilters.clear();
        mMainBaseFilter = null;
        for (BaseFilter filter : mBaseFilters) {
            if (filter instanceof BaseFilterGroup) {
                BaseFilterGroup filterGroup = (BaseFilterGroup) filter;
                filterGroup.updateBaseFilters();
                ArrayList<BaseFilter> filterGroupPreFilters = filterGroup.mPreBaseFilters;
                if (!filterGroupPreFilters.isEmpty()) {
                    mPreBaseFilters.addAll(filterGroupPreFilters);
                }
                // An empty nested group has a null main filter, which is skipped here.
                if (filterGroup.getMainBaseFilter() != null) {
                    mPreBaseFilters.add(filterGroup.getMainBaseFilter());
                }
            } else {
                mPreBaseFilters.add(filter);
            }
        }

        int preBaseFiltersSize = mPreBaseFilters.size();
        if (preBaseFiltersSize > 0) {
            mMainBaseFilter = mPreBaseFilters.remove(preBaseFiltersSize - 1);
        }
    }

    /**
     * Null is ignored. The flattened view is rebuilt after every add, but filters added to a
     * nested group later are not seen until this group is rebuilt.
     */
    public void addBaseFilter(BaseFilter baseFilter) {
        if (baseFilter == null) {
            return;
        }

        mBaseFilters.add(baseFilter);

        updateBaseFilters();
    }

    /**
     * Returns the live list; changes made through it do not rebuild the pre/main view.
     */
    public ArrayList<BaseFilter> getBaseFilters() {
        return mBaseFilters;
    }

    public BaseFilter getMainBaseFilter() {
        return mMainBaseFilter;
    }

    /**
     * Logs and returns null for an index outside 0 to size minus 1 rather than throwing.
     */
    public BaseFilter getPreBaseFilter(int index) {
        if (index < 0 || index >= mPreBaseFilters.size()) {
            LogDebug.e(TAG, "getPreBaseFilter() error! (index < 0 || index >= mPreBaseFilters.size())");
            return null;
        }
        return mPreBaseFilters.get(index);
    }

    public int getPreBaseFiltersSize() {
        return mPreBaseFilters.size();
    }

    @Override
    public int init(BaseFilter.BaseFilterListener l) {
        // Without a caller listener, a stub is used that reports source width and height 0 and
        // ignores the texture callbacks.
        BaseFilter.BaseFilterListener listener = l;
        if (listener == null) {
            listener = new BaseFilter.BaseFilterListener() {
                @Override
                public int onGetSourceWidth(int index) {
                    return 0;
                }

                @Override
                public int onGetSourceHeight(int index) {
                    return 0;
                }

                @Override
                public void onSetAttribTextureCoordinate(MutilInputBaseFilter filter, int getSourceScalingType) {
                }

                @Override
                public void onSetUniformTexture(MutilInputBaseFilter filter, int getSourceScalingType) {
                }
            };
        }

        // Children are initialised in insertion order. The first negative result releases every
        // child and the group, and returns -1.
        for (BaseFilter filter : mBaseFilters) {
            if (filter.init(listener) < 0) {
                release();
                return -1;
            }
        }

        // Calls onInit directly instead of super.init(listener).
        onInit();

        return 0;
    }

    @Override
    public void onOutputSizeChanged(int outputWidth, int outputHeight) {
        super.onOutputSizeChanged(outputWidth, outputHeight);
        // Forwards the same size to each direct child; nested groups pass it on through their own
        // override.
        for (BaseFilter filter : mBaseFilters) {
            filter.onOutputSizeChanged(outputWidth, outputHeight);
        }
    }

    @Override
    public void release() {
        // Releases the children before the group's own resources.
        for (BaseFilter filter : mBaseFilters) {
            filter.release();
        }
        super.release();
    }
}
