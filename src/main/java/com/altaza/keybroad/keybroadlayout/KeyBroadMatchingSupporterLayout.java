/*
 * Detects the system soft keyboard from changes in this layout's own measured height, and switches
 * a child KeyBroadLayout between hidden, shown and "keyboard showing" states so its panels can
 * take the keyboard's place. onMeasure compares each height spec with the stored baseline
 * oldHeight: a drop of at least the minimum keyboard height counts as the keyboard opening, and a
 * rise counts as it closing. bindIcons wires each icon to a panel, using the panel's child index
 * inside KeyBroadLayout. A tap runs switchKeyBroad, which changes panel and keyboard state, and
 * then handleViewClick, which reports the change to the KeyBroadListener. These parts share
 * isSystemKeyBroadShowing, oldHeight, fullHeight, screenHeight, lastIndex and the KeyBroadLayout
 * found once by findKeyBroadLayout.
 */
package com.altaza.keybroad.keybroadlayout;

import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altaza.keybroad.view.BackEditText;

import app.env.AppEnv;
import app.base.keybroad.KeyBroadUtil;
import app.base.keybroad.KeyIconInfo;
import app.base.keybroad.StatusBarUtil;
import app.base.keybroad.callback.BackPressedListener;
import app.base.keybroad.exception.KeyBroadException;
import app.base.keybroad.listener.KeyBroadListener;
import app.media.save.LogStub;
import app.media.save.ScreenUtil;
import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Expects a KeyBroadLayout somewhere in its subtree; most methods return early or do nothing when
 * none is found.
 */
public class KeyBroadMatchingSupporterLayout extends ConstraintLayout {

    /** 单击回调接口，若返回true，说明接管处理了，supporterLayout不做相应操作 **/
    public interface ClickInterceptor {
        /**
         * @return boolean 拦截事件
         */
        boolean intercept(View v);
    }

    /**
     * Height taken at the first positive measure, on an orientation flip and on a display height
     * change; above Android Q it limits when oldHeight may follow the current height.
     */
    public int fullHeight = -1; //获取全屏高度
    /**
     * Baseline for the keyboard offset; -1 means not yet captured, and updateVisibility resets it
     * to -1 so the next positive measure re-captures it.
     */
    public int oldHeight = -1; //第一次获取到的高度
    /**
     * Set when the measured height drops enough; cleared when it grows back, on a display height
     * change and in updateVisibility.
     */
    public boolean isSystemKeyBroadShowing = false; //系统键盘显示
    /**
     * Cache filled by findKeyBroadLayout or setKeyBroadLayout; once non-null the subtree search is
     * skipped.
     */
    public KeyBroadLayout keyBroadLayout;
    /**
     * Panel index held before the latest switchKeyBroad; handleViewClick compares it with the
     * current index to spot a repeated tap.
     */
    public int lastIndex = -1;
    public int statusBarHeight;
    /**
     * Grows with every bindIcons call through addAll and is never cleared here; entries are
     * matched to panels by child index, not by list position.
     */
    public List<KeyIconInfo> iconHolders = new ArrayList<>();
    public KeyBroadGlobalLayoutListener globalLayoutListener = null;
    /**
     * Display height in pixels; when it differs from the current display height, onMeasure drops
     * all keyboard and panel state and re-baselines.
     */
    public int screenHeight = 0; //刚开始屏幕的高度

    public KeyBroadMatchingSupporterLayout(Context context) {
        super(context);
        init();
    }

    public KeyBroadMatchingSupporterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyBroadMatchingSupporterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * True when landscape at the last check; a flip makes onMeasure adopt the new height as
     * baseline instead of reading it as a keyboard change.
     */
    public boolean lastOrientation = false;

    /**
     * Called by every constructor, so status bar height, orientation and display height are known
     * before the first measure.
     */
    public final void init() {
        statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        globalLayoutListener = new KeyBroadGlobalLayoutListener(this);
        lastOrientation = ScreenUtil.isLandscape();
        screenHeight = getScreenHeight();

    }

    /**
     * This method provides a chance to observe and maybe control the
     * visibility of the children as they measure themselves from the inside out.
     * <p>
     * 第一次测量：如果键盘后面ContentLayout显示了，键盘此时popup，所以有一次omeasure，将ContentLayout隐藏
     * @param widthMeasureSpec 宽的限制
     * @param heightMeasureSpec 高的限制
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        LogStub.logInfo("supporterlayout", "onMeasure");
        // With no KeyBroadLayout there is nothing to coordinate, so the layout measures normally.
        KeyBroadLayout childrenLayout = findKeyBroadLayout(this);
        if (childrenLayout == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = MeasureSpec.getSize(heightMeasureSpec);

        LogStub.logInfo("supporterlayout", "height====" + height + "   Bottom===" + getBottom());
        // The first positive height becomes both the offset baseline and the full height.
        if (oldHeight < 0 && height > 0) {
            oldHeight = height;
            fullHeight = height;
        }
        // A zero height (for example from an unspecified spec) cannot be compared with the
        // baseline.
        if (height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        boolean isLandScape = ScreenUtil.isLandscape();
        LogStub.logInfo("supporterlayout", "mOldHeight====" + oldHeight);
        // After rebaselining here the offset below is 0, so an orientation flip falls through to a
        // plain measure with no state change.
        if (isLandScape != lastOrientation) {
            lastOrientation = isLandScape;
            oldHeight = height;
            fullHeight = height;
            screenHeight = getScreenHeight();
        } else if (!isScreenHeightUnchanged() && (isSystemKeyBroadShowing || !childrenLayout.isHide())) {
            if (mKeyBroadListenerl != null) {
                mKeyBroadListenerl.onKeyBroadStateChanged(isSystemKeyBroadShowing, 0);
            }
            isSystemKeyBroadShowing = false;
            childrenLayout.setHide(true);
            childrenLayout.setKeyboardShowing(true);
            childrenLayout.setVisibility(GONE);
            refreshIcons();
            screenHeight = getScreenHeight();
            oldHeight = height;
            fullHeight = height;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        LogStub.logInfo("supporterlayout", "mOldHeight===" + oldHeight + "     height==" + height
                + "    screenHight===" + screenHeight);
        // Positive means the layout shrank. Example: oldHeight 2000 and height 1200 give an offset
        // of 800, read as an 800px keyboard.
        int offset = oldHeight - height;
        if (offset == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // A change smaller than the minimum keyboard height is absorbed into the baseline and
        // toggles nothing.
        if (Math.abs(offset) < KeyBroadUtil.getMinKeyBroadHeight()) {
            oldHeight = height;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        LogStub.logInfo("supporterlayout", "childrenLayout.getKeyBroadHeight()==" + childrenLayout
                .getKeyBroadHeight());
        // Above Q the baseline moves only while the panel height is still the default, or when the
        // total drop from fullHeight fits within the recorded panel height; otherwise oldHeight
        // stays and the next measure compares against the older baseline again. On older versions
        // it always follows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            LogStub.logInfo("supporterlayout", ">=11版本");
            if (childrenLayout.getKeyBroadHeight() == KeyBroadUtil.getDefaultKeyBroadHeight()) {
                oldHeight = height;
            } else if (childrenLayout.getKeyBroadHeight() != KeyBroadUtil.getDefaultKeyBroadHeight()
                    && Math.abs(fullHeight - height) <= childrenLayout.getKeyBroadHeight()) {
                oldHeight = height;
            }
        }
        else {
            LogStub.logInfo("supporterlayout", "<11版本");
            oldHeight = height;
        }

        LogStub.logInfo("supporterlayout", "offset==" + offset + "   isSystemKeyBroadShowing=" + isSystemKeyBroadShowing);
        // The keyboard opened: the panel is hidden but marked as keyboard showing, and takes the
        // offset as its height so a later panel opens at the keyboard's size.
        if (offset > 0) {
            LogStub.logInfo("supporterlayout", "aaaaa");
            isSystemKeyBroadShowing = true;
            childrenLayout.setHide(true);
            childrenLayout.setKeyboardShowing(true);
            childrenLayout.updateKeyBroadHeight(offset);
            childrenLayout.setVisibility(GONE);
            refreshIcons();
            if (mKeyBroadListenerl != null) {
                mKeyBroadListenerl.onKeyBroadStateChanged(isSystemKeyBroadShowing, offset);
            }

        } else if (isSystemKeyBroadShowing) {
            LogStub.logInfo("supporterlayout", "bbbbb");
            isSystemKeyBroadShowing = false;
            childrenLayout.setKeyboardShowing(false);

            // Set by switchKeyBroad when an icon was tapped with the keyboard up; the panel now
            // takes the keyboard's place, and the flag is cleared so this happens once.
            if (childrenLayout.isOnClickToVisible()) {
                LogStub.logInfo("supporterlayout", "ccccc");
                childrenLayout.setOnClickToVisible(false);
                childrenLayout.setHide(false);
                childrenLayout.setVisibility(VISIBLE);
                if (mKeyBroadListenerl != null) {
                    // isHide was just set false, so this reports getABSHeight.
                    int h = childrenLayout.isHide() ? 0 : childrenLayout.getABSHeight();
                    mKeyBroadListenerl.onKeyBroadStateChanged(isSystemKeyBroadShowing, h);
                }
            } else {
                // A plain keyboard close: the panel stays hidden and is laid out again.
                LogStub.logInfo("supporterlayout", "ddddd");
                //关闭键盘的时候，
                childrenLayout.setHide(true);
                if (mKeyBroadListenerl != null) {
                    mKeyBroadListenerl.onKeyBroadStateChanged(isSystemKeyBroadShowing, 0);
                }
                childrenLayout.requestLayout();
            }

        } else {
            // The layout grew with no keyboard flagged: the panel is hidden and reported closed.
            LogStub.logInfo("supporterlayout", "eeeee");
            childrenLayout.setHide(true);
            if (mKeyBroadListenerl != null) {
                mKeyBroadListenerl.onKeyBroadStateChanged(false, 0);
            }
            childrenLayout.requestLayout();
        }
        LogStub.logInfo("supporterlayout", "offset==" + offset + "   isSystemKeyBroadShowing=" + isSystemKeyBroadShowing);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Any difference between the stored and current display height returns false.
     */
    public final boolean isScreenHeightUnchanged() {
        return screenHeight - getScreenHeight() == 0;
    }

    /**
     * Reads the application's display metrics; the freshly built DisplayMetrics is replaced by the
     * returned instance at once.
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = AppEnv.getAppContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * Starts true and is cleared by KeyBroadGlobalLayoutListener on each global layout pass.
     */
    public boolean globalLayoutPending = true;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        LogStub.logInfo("supporterlayout", "onLayout");

    }

    /**
     * Returns before wiring anything when editText is null, but when only the KeyBroadLayout is
     * missing the listener and icons are already stored. Each panelView should be a direct child
     * of KeyBroadLayout, because its index among its parent's children is the panel index.
     */
    public void bindIcons(final EditText editText, KeyBroadListener kl,
            ArrayList<KeyIconInfo> list, final ClickInterceptor interceptor) {
        if (editText == null) {
            return;
        }
        setmKeyBroadListenerl(kl);
        iconHolders.addAll(list);
        final KeyBroadLayout keyBroadLayout = findKeyBroadLayout(this);
        if (keyBroadLayout == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {

            final KeyIconInfo info = list.get(i);
            final View view = info.iconView;

            if (info.normalIconRes > 0) {
                if (view instanceof SimpleDraweeView) {
                    ImageLoader.getInstance().loadResource(((SimpleDraweeView) view), info.normalIconRes);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(info.normalIconRes);
                } else {
                    view.setBackgroundResource(info.normalIconRes);
                }
            }
            // Stored under the view's id as key, apart from the plain tag that isViewChecked
            // reads.
            view.setTag(view.getId(), info);
            View tab = info.panelView;
            checkViewParent(tab);
            // -1 when the panel has no parent.
            final int index = getViewIndex(tab);
            final boolean toggleSoftInput = info.toggleSoftInput;
            final View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Icons that toggle soft input ask the interceptor first; an unchecked icon
                    // also needs canSwitchPanel approval with the current keyboard flag.
                    if (toggleSoftInput) {
                        if (interceptor.intercept(v)) {
                            return;
                        }
                        if (!isViewChecked(v) && !mKeyBroadListenerl
                                .canSwitchPanel(view, index,
                                        keyBroadLayout.getABSHeight(),
                                        isSystemKeyBroadShowing)) {
                            return;
                        }
                        switchKeyBroad(index, editText, toggleSoftInput);
                        handleViewClick(index, view, toggleSoftInput);
                    } else {
                        // Other icons need a checked tag or approval with the keyboard reported as
                        // hidden.
                        if (isViewChecked(v) || mKeyBroadListenerl
                                .canSwitchPanel(view, index,
                                        keyBroadLayout.getABSHeight(),
                                        false)) {
                            switchKeyBroad(index, editText, toggleSoftInput);
                            handleViewClick(index, view, toggleSoftInput);
                        }
                    }

                }
            };
            // Registers the panel under its child index and may raise the panel area's maximum
            // height to fit it.
            keyBroadLayout.registerPanel(index, info);
           int h =  keyBroadLayout.getPanelHeight(info);

           setMaxHeightValue(h);
            view.setOnClickListener(clickListener);
        }

    }

    /**
     * Only raises the maximum: with a maximum of 600, a panel of 800 sets 800 and a panel of 500
     * changes nothing.
     */
    private void setMaxHeightValue(int h){
        KeyBroadLayout keyBroadLayout = findKeyBroadLayout(this);
        if (keyBroadLayout == null) return;
        if (h >  keyBroadLayout.getMaxHeight()){
            keyBroadLayout.setMaxHeightValue(h);
        }
    }

    /**
     * Reads the plain tag as a Boolean; any other tag, or none, gives false. A true tag lets a
     * click skip canSwitchPanel.
     */
    public boolean isViewChecked(View v) {
        if (v == null) {
            return false;
        }
        if (v.getTag() != null && v.getTag() instanceof Boolean) {
            return (Boolean) v.getTag();
        }
        return false;
    }

    /**
     * Position of the view within its direct parent, or -1 when detached.
     */
    public final int getViewIndex(View v) {
        if (v != null && v.getParent() != null) {
            ViewGroup parent = (ViewGroup) v.getParent();
            return parent.indexOfChild(v);
        }
        return -1;
    }

    /**
     * Runs after switchKeyBroad, so keyBroadLayout.getIndex() is already the tapped index and
     * lastIndex the one before. While the keyboard is still flagged (it closes only on the next
     * measure), the switch is reported with the keyboard flag false.
     */
    public final void handleViewClick(int index, View view, boolean toggleSoftInput) {
        if (mKeyBroadListenerl != null) {
            if (toggleSoftInput) {
                if (isSystemKeyBroadShowing) {
                    mKeyBroadListenerl.onKeyBroadStateChanged(false, keyBroadLayout.getABSHeight());
                    if (isViewChecked(view) || mKeyBroadListenerl
                            .canSwitchPanel(view, index,
                                    keyBroadLayout.getABSHeight(),
                                    false)) {
                        mKeyBroadListenerl.onSwitchPanel(view, index, keyBroadLayout.getABSHeight(), false);
                    }
                } else {
                    // Equal when the tapped index matches the index before the tap, as on a second
                    // tap of the open panel's icon where switchKeyBroad reopened the soft input,
                    // so the switch is reported with the keyboard flag true.
                    if (lastIndex == keyBroadLayout.getIndex()) {
                        if (isViewChecked(view) || mKeyBroadListenerl
                                .canSwitchPanel(view, index,
                                        keyBroadLayout.getABSHeight(),
                                        true)) {
                            mKeyBroadListenerl.onSwitchPanel(view, index, keyBroadLayout.getABSHeight(),
                                    true);
                        }
                    } else {
                        mKeyBroadListenerl.onKeyBroadStateChanged(false, keyBroadLayout.getABSHeight());
                        if (isViewChecked(view) || mKeyBroadListenerl.canSwitchPanel(view,
                                index, keyBroadLayout.getABSHeight(), false)) {
                            mKeyBroadListenerl.onSwitchPanel(view, index,
                                    keyBroadLayout.getABSHeight(),
                                    false);
                        }
                    }

                }

            } else {
                mKeyBroadListenerl.onKeyBroadStateChanged(false, keyBroadLayout.getABSHeight());
                if (isViewChecked(view) || mKeyBroadListenerl
                        .canSwitchPanel(view, index,
                                keyBroadLayout.getABSHeight(),
                                false)) {
                    mKeyBroadListenerl.onSwitchPanel(view, index,
                            keyBroadLayout.getABSHeight(),
                            false);
                }
            }

        }
    }

    /**
     * The keyboard is showing: the target panel is only marked, and the keyboard is hidden.
     * onMeasure then shows the panel once the height grows back. The panel is hidden: it is shown
     * directly. Another panel is open: it is swapped. The same panel is tapped again: the soft
     * input is reopened when toggleSoftInput is true.
     */
    public final void switchKeyBroad(int index, EditText editText, boolean toggleSoftInput) {
        KeyBroadLayout keyBroadLayout = findKeyBroadLayout(this);
        if (keyBroadLayout == null) {
            return;
        }
        // Recorded before any setIndex so handleViewClick can tell a repeated tap from a new one.
        lastIndex = keyBroadLayout.getIndex();
        if (isSystemKeyBroadShowing) {
            // Read by onMeasure once the height grows back after the keyboard hides.
            keyBroadLayout.setOnClickToVisible(true);
            keyBroadLayout.setIndex(index);
            updateIconsForIndex(index);
            hideSoftInput(editText);
        } else if (keyBroadLayout.isHide()) {
            keyBroadLayout.setIndex(index);
            keyBroadLayout.setKeyboardShowing(false);
            keyBroadLayout.setHide(false);
            keyBroadLayout.setVisibility(VISIBLE);
            updateIconsForIndex(index);
            if (mKeyBroadListenerl != null) {
                mKeyBroadListenerl.onPanelStateChanged(isSystemKeyBroadShowing, keyBroadLayout.getABSHeight());
            }
        } else {
            if (keyBroadLayout.getIndex() != index) {
                keyBroadLayout.setIndex(index);
                keyBroadLayout.setVisibility(VISIBLE);
                updateIconsForIndex(index);
            } else {
                    if (toggleSoftInput) {
                        showSoftInput(editText);
                    }
            }
        }
    }

    /**
     * Returns early when the index is negative or not below the number of holders. Each holder
     * whose panel child index matches gets its selected icon, the rest their normal icon, and a
     * resource id of 0 or less leaves an icon untouched.
     */
    public final void updateIconsForIndex(int keyBroadIndex) {
        if (iconHolders == null || iconHolders.size() <= 0 || keyBroadIndex < 0 || keyBroadIndex >= iconHolders.size()) {
            return;
        }

        for (int i = 0; i < iconHolders.size(); i++) {

            final KeyIconInfo info = iconHolders.get(i);
            int index = getViewIndex(info.panelView);
            View view = info.iconView;
            if (index == keyBroadIndex) {
                if (info.selectedIconRes > 0) {
                    if (view instanceof SimpleDraweeView) {
                        ImageLoader.getInstance().loadResource(((SimpleDraweeView) view), info.selectedIconRes);
                    } else if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(info.selectedIconRes);
                    } else {
                        view.setBackgroundResource(info.selectedIconRes);
                    }
                }
            } else {
                if (info.normalIconRes > 0) {
                    if (view instanceof SimpleDraweeView) {
                        ImageLoader.getInstance().loadResource(((SimpleDraweeView) view), info.normalIconRes);
                    } else if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(info.normalIconRes);
                    } else {
                        view.setBackgroundResource(info.normalIconRes);
                    }
                }
            }

        }

    }

    /**
     * Puts every icon back to its normal resource, used whenever no panel is shown.
     */
    public final void refreshIcons() {
        if (iconHolders == null || iconHolders.size() <= 0) {
            return;
        }

        for (KeyIconInfo info : iconHolders) {
            View view = info.iconView;
            if (info.normalIconRes > 0) {
                if (view instanceof SimpleDraweeView) {
                    ImageLoader.getInstance().loadResource(((SimpleDraweeView) view), info.normalIconRes);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(info.normalIconRes);
                } else {
                    view.setBackgroundResource(info.normalIconRes);
                }
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogStub.logInfo("supporterlayout", "onAttachedToWindow");
        // Paired with the removal in onDetachedFromWindow so the listener is attached only while
        // the view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogStub.logInfo("supporterlayout", "onDetachedFromWindow");
        // removeOnGlobalLayoutListener exists only from API 16; older versions use the earlier
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Hides a soft keyboard.
     */
    public void hideSoftInput(EditText edit) {
        // Hides the keyboard through the field's window token, then drops focus so the field does
        // not raise it again.
        if (edit != null) {
            InputMethodManager input = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder token = edit.getWindowToken();
            input.hideSoftInputFromWindow(token, 0);
            edit.clearFocus();
        }

    }

    public void showSoftInput(EditText edit) {
        if (edit != null) {
            // Focus comes first so the input method targets this field.
            edit.requestFocus();
            InputMethodManager input = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            input.showSoftInput(edit, 0);
        }
    }

    /**
     * When false, dispatchTouchEvent consumes every touch without passing it to children.
     */
    public boolean dispatchEnabled = true;

    public void setDispatch(boolean enabled) {
        dispatchEnabled = enabled;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dispatchEnabled) {
            try {
                // An exception from child dispatch is printed and the event counted as consumed.
                return super.dispatchTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setKeyBroadLayout(KeyBroadLayout layout) {
        keyBroadLayout = layout;
    }

    public void setupEditText(final EditText editText) {
        if (editText == null) {
            return;
        }
        // Back-key handling is wired only for BackEditText; focus is cleared either way.
        if (editText instanceof BackEditText) {
            ((BackEditText) editText).setOnBackPressedListener(new BackPressedListener() {

                @Override
                public boolean interceptBackPressed() {
                    // Returning false leaves the back event to onBackPressed.
                    return false;
                }

                @Override
                public boolean onBackPressed() {
                    boolean isBack = handleBackPressed(editText);
                    LogStub.logInfo("onBackPressed", "isBack===" + isBack);
                    return isBack;
                }

            });
        }
        editText.clearFocus();
    }

    /**
     * @param editText editText
     * @return boolean true，已处理
     */
    public boolean handleBackPressed(EditText editText) {//处理返回键
        // With the keyboard up, the keyboard and panel are both hidden and the key is consumed; an
        // open panel alone does not consume it.
        if (isSystemKeyBroadShowing) {
            hideSoftInput(editText, true);
            return true;
        } else {
            return false;
        }
    }

    public final boolean canHideKeyBroad() {
        // True only when a KeyBroadLayout exists and is not marked hidden.
        if (findKeyBroadLayout(this) == null) {
            return false;
        }

        return !findKeyBroadLayout(this).isHide();
    }

    /**
     * @return boolean true，执行了关闭表情操作
     */
    public boolean hideKeyBroadIfShowing() {//关闭表情面板
        // Hides the panel through updateVisibility and reports whether it was open.
        if (canHideKeyBroad()) {
            updateVisibility(true);
            return true;
        } else {
            return false;
        }

    }

    /**
     * @param isHide true，隐藏表情。false 则显示表情
     */
    public void updateVisibility(boolean isHide) {

        // Sets visibility and the hidden flag, clears the keyboard flag and resets oldHeight so
        // the next measure re-baselines; the listener gets onPanelStateChanged(false, 0) whether
        // the panel is being shown or hidden.
        KeyBroadLayout childrenLayout = findKeyBroadLayout(this);
        if (isHide) {
            if (childrenLayout != null) {
                childrenLayout.setVisibility(GONE);
            }

        } else {
            if (childrenLayout != null) {
                childrenLayout.setVisibility(VISIBLE);
            }
        }
        isSystemKeyBroadShowing = false;
        oldHeight = -1;

        childrenLayout.setHide(isHide);
        childrenLayout.setKeyboardShowing(false);
        if (mKeyBroadListenerl != null) {
            mKeyBroadListenerl.onPanelStateChanged(isSystemKeyBroadShowing, 0);
        }
        refreshIcons();

    }


    /**
     * @param editText editText
     * @param isHide isHide
     */
    public void hideSoftInput(EditText editText, boolean isHide) {

        // Updates state at once rather than waiting for onMeasure to see the height grow.
        hideSoftInput(editText);
        updateVisibility(isHide);

    }

    /**
     * Its only effect on each global layout pass is clearing globalLayoutPending on the enclosing
     * layout.
     */
    public class KeyBroadGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        public final KeyBroadMatchingSupporterLayout layout;
        public int lastHeight = 0;

        public KeyBroadGlobalLayoutListener(KeyBroadMatchingSupporterLayout keyBroadMatchingSupporterLayout) {
            layout = keyBroadMatchingSupporterLayout;
        }

        /**
         * Callback method to be invoked when the global layout state or the visibility of views
         * within the view tree changes
         */
        @Override
        public void onGlobalLayout() {
            LogStub.logInfo("supporterlayout", "onGlobalLayout");
            globalLayoutPending = false;
        }
    }

    /**
     * Callbacks for keyboard and panel changes; click paths call it directly, so bindIcons sets it
     * before wiring clicks.
     */
    public KeyBroadListener mKeyBroadListenerl = null;//对应的listener

    public void setmKeyBroadListenerl(KeyBroadListener l) {
        mKeyBroadListenerl = l;
    }

    /**
     * 查找并缓存子视图中的KeyBroadLayout
     */
    public final KeyBroadLayout findKeyBroadLayout(View v) {

        if (keyBroadLayout != null) {
            return keyBroadLayout;
        }
        if (v instanceof KeyBroadLayout) {
            keyBroadLayout = (KeyBroadLayout) v;
            return keyBroadLayout;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                KeyBroadLayout gv = findKeyBroadLayout(child);
                if (gv != null) {
                    keyBroadLayout = gv;
                    return keyBroadLayout;
                }

            }
        }
        return null;
    }

    public final void checkViewParent(View v) {
        // Each failure is thrown and caught right here, so it is only printed and binding goes on.
        try {
            if (v == null) {
                throw new KeyBroadException("view is null");
            } else if (v.getParent() == null) {
                throw new KeyBroadException(
                        "The parent of the view is null,the view has to be in the XML");
            } else if (!(v.getParent() instanceof KeyBroadLayout)) {
                throw new KeyBroadException(
                        "The parent of the view has to be a KeyBroadLayout");
            }
        } catch (KeyBroadException e) {
            e.printStackTrace();
        }
    }

    /**
     * The KeyBroadLayout's direct parent, or null when either is missing.
     */
    private View getParentView() {
        KeyBroadLayout childrenLayout = findKeyBroadLayout(this);
        if (childrenLayout == null) {
            return null;
        }

        ViewGroup contentParent = (ViewGroup) childrenLayout.getParent();//内容
        if (contentParent == null) {
            return null;
        }
        return contentParent;
    }

    /**
     * Landscape uses the shorter display side and portrait the longer, each minus the status bar:
     * for a 1080x2340 screen with an 80px bar, portrait gives 2260 and landscape 1000.
     */
    private int getCurrentHeight() {
        int height;
        if (ScreenUtil.isLandscape()) {
            height = ScreenUtil.getMinDisplaySide() - statusBarHeight;
        } else {
            height = ScreenUtil.getMaxDisplaySide() - statusBarHeight;
        }
        return height;
    }

    /**
     * Casts the parent's layout params to MarginLayoutParams and negates the value, so 300 becomes
     * a bottom margin of -300 on the KeyBroadLayout's parent.
     */
    private void setBottomMargn(int bottomMargin) {

        View contentParent = getParentView();

        if (contentParent == null) {
            return;
        }


        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) contentParent
                .getLayoutParams();

        if (lp == null) {
            return;
        }
        bottomMargin = 0 - bottomMargin;

        lp.bottomMargin = bottomMargin;
        contentParent.setLayoutParams(lp);
    }
}
