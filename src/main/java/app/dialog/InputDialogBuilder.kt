/*
 * Holds settings for an InputDialog and applies them to a fresh dialog in build. Callers chain the
 * setters and then call build or show. Nothing touches a dialog until then, so each call makes a
 * new one.
 */
package app.dialog

import android.content.Context
import tv.fenlenia.jiaoyou.R
import app.env.AppEnv
import app.media.save.ScreenUtil

class InputDialogBuilder(private val context: Context) {
    /**
     * If left at 0, the dialog's length filter admits no text, so callers need to set a positive
     * limit.
     */
    private var maxLength = 0

    private var listener: InputConfirmListener? = null

    /**
     * The default field height comes from a dimension resource resolved against the application
     * context, not the builder's context.
     */
    private var inputHeight = ScreenUtil.getDimenPixelSizeForContext(AppEnv.getAppContext(), R.dimen.input_dialog_height)
    private var inputText: String? = ""
    private var keyboardAdjust = true
    private var title: String? = ""
    private var hint: String? = ""
    private var confirmText: String? = ""


    fun show() {
        // Shows a new dialog on every call and keeps no reference to it.
        build().show()
    }

    fun build(): InputDialog {
        val inputDialog = InputDialog.InputDialogFactory.create(context)
        inputDialog.setTitle(title)
        inputDialog.setMaxLength(maxLength)
        inputDialog.setInputHeight(inputHeight)
        inputDialog.setInputHint(hint)
        // Runs after setMaxLength, so the length filter already on the field trims preset text
        // that is longer than the limit.
        inputDialog.setInputText(inputText)
        inputDialog.setKeyboardAdjust(keyboardAdjust)
        inputDialog.setConfirmText(confirmText)
        inputDialog.setListener(listener)
        return inputDialog
    }

    fun setConfirmText(confirmText: String?): InputDialogBuilder {
        this.confirmText = confirmText
        return this
    }

    fun setInputText(inputText: String?): InputDialogBuilder {
        this.inputText = inputText
        return this
    }

    fun setInputHeight(inputHeight: Int): InputDialogBuilder {
        this.inputHeight = inputHeight
        return this
    }

    fun setHint(hint: String?): InputDialogBuilder {
        this.hint = hint
        return this
    }

    fun setListener(listener: InputConfirmListener?): InputDialogBuilder {
        this.listener = listener
        return this
    }

    fun setMaxLength(maxLength: Int): InputDialogBuilder {
        this.maxLength = maxLength
        return this
    }

    fun setKeyboardAdjust(keyboardAdjust: Boolean): InputDialogBuilder {
        this.keyboardAdjust = keyboardAdjust
        return this
    }

    fun setTitle(title: String?): InputDialogBuilder {
        this.title = title
        return this
    }

    companion object InputDialogBuilderFactory {
        fun create(context: Context): InputDialogBuilder {
            return InputDialogBuilder(context)
        }
    }


}
