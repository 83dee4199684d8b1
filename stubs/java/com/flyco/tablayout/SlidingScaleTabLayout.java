// Stand-in for FlycoTabLayout's SlidingScaleTabLayout (the library is not served here): a row of
// page titles bound to a ViewPager; the selected title is larger and bold. Only the members the
// app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingScaleTabLayout extends HorizontalScrollView {
    private static final float NORMAL_SP = 15f;
    private static final float SELECTED_SP = 18f;

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int currentTab;
    private int unselectedColor = Color.GRAY;
    private int selectedColor = Color.BLACK;
    private final java.util.Set<Integer> dots = new java.util.HashSet<>();

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per page of the pager's adapter, titled by getPageTitle; follows the pager. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            int pad = Math.round(12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> setCurrentTab(index));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        select(viewPager == null ? 0 : viewPager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        if (viewPager != null && index >= 0 && index < tabs.getChildCount()) {
            viewPager.setCurrentItem(index);
        }
        select(index);
    }

    public void setTextUnselectColor(int color) {
        unselectedColor = color;
        select(currentTab);
    }

    /**
     * Sets the colour of the selected title in this stub; no indicator bar is drawn, unlike
     * FlycoTabLayout, where this colours the indicator under the selected tab.
     */
    public void setIndicatorColor(int color) {
        selectedColor = color;
        select(currentTab);
    }

    /** A red dot after the tab's title (something new on that page) until hideMsg. */
    public void showDot(int position) {
        dots.add(position);
        select(currentTab);
    }

    public void hideMsg(int position) {
        dots.remove(position);
        select(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    private void select(int index) {
        currentTab = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            boolean selected = i == index;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? SELECTED_SP : NORMAL_SP);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(selected ? selectedColor : unselectedColor);
            android.graphics.drawable.ShapeDrawable dot = null;
            if (dots.contains(i)) {
                dot = new android.graphics.drawable.ShapeDrawable(new android.graphics.drawable.shapes.OvalShape());
                dot.getPaint().setColor(Color.RED);
                // The dot is 12 pixels wide at every screen density, because it is drawn as a
                // compound drawable rather than a separate dot view as in FlycoTabLayout.
                dot.setBounds(0, 0, 12, 12);
            }
            tab.setCompoundDrawables(null, null, dot, null);
        }
    }
}
