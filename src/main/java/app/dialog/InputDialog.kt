/*
 * Text-entry sheet with a title, a length counter, an input field and a submit button. Views are
 * looked up in initViews, and the setters write straight to them, so they take effect only once
 * those views exist. Typing updates the counter and enables submit only for non-empty text. Submit
 * passes the current text and the dialog to the listener without dismissing.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import tv.fenlenia.jiaoyou.R
import app.media.save.StringUtil
import app.ui.BaseSheet
import app.media.base.TextWatcherAdapter

class InputDialog(context: Context) : BaseSheet(context, R.style.dialog_input) {
    private var titleView: TextView? = null
    private var counterView: TextView? = null
    private var inputView: EditText? = null
    private var confirmButton: Button? = null

    /**
     * Limit shown in the counter and used by the length filter; a value of 0 lets no characters be
     * typed.
     */
    private var maxLength = 0

    private var listener: InputConfirmListener? = null

    private val textWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val inputText = s?.toString() ?: ""
            val inputLength = inputText.length
            setCounterText(inputLength, maxLength)
            // Example: with maxLength 50, typing "abc" calls setCounterText(3, 50) and enables
            // submit, and clearing the field disables it again.
            confirmButton?.isEnabled = inputLength > 0
        }
    }

    init {
        inputView?.addTextChangedListener(textWatcher)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_input
    }

    override fun initViews() {
        super.initViews()
        titleView = findViewById(R.id.tv_title)
        counterView = findViewById(R.id.tv_counter)
        inputView = findViewById(R.id.et_input)
        confirmButton = findViewById(R.id.btn_submit)

        // Starts disabled so an empty field cannot be submitted before the watcher sees text.
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener(this)
    }

    fun getInputText(): String? {
        return inputView?.text?.toString()
    }

    fun setConfirmText(confirmStr: String?) {
        confirmButton?.text = confirmStr
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id ?: return

        if (id == R.id.btn_submit) {
            val content = getInputText()
            // Dismissal is left to the listener; InputConfirmAdapter dismisses by default.
            listener?.onConfirm(content, this)
        }
    }

    fun setInputText(content: String?) {
        inputView?.setText(content)
        // Puts the cursor after the text; null text gives position 0.
        inputView?.setSelection(content?.length ?: 0)
    }

    fun setCounterText(currentCount: Int, maxCount: Int) {
        counterView?.text = StringUtil.getString(R.string.input_counter, currentCount, maxCount)
    }

    fun setInputHeight(height: Int) {
        val layoutParams = inputView?.layoutParams
        layoutParams?.height = height
        inputView?.layoutParams = layoutParams
    }

    fun setInputHint(hint: String?) {
        inputView?.hint = hint
    }

    fun setListener(listener: InputConfirmListener?) {
        this.listener = listener
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // Replaces any existing filters and resets the counter to 0 of the new limit, whatever
        // text is present.
        inputView?.filters = arrayOf(InputFilter.LengthFilter(this.maxLength))
        setCounterText(0, this.maxLength)
    }

    fun setKeyboardAdjust(adjust: Boolean) {
        if (window == null) {
            return
        }
        // With true, the window asks for the keyboard to be shown when it gets focus. With false,
        // on API 30 and above the decor may draw behind system insets, and below that the keyboard
        // stays hidden.
        if (adjust) {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window?.setDecorFitsSystemWindows(false)
            } else {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            }
        }
    }

    fun setTitle(title: String?) {
        titleView?.text = title
    }

    companion object InputDialogFactory {
        fun create(context: Context): InputDialog {
            return InputDialog(context)
        }
    }
}
