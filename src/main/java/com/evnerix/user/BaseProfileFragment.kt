/*
 * Collects a nickname, sex, age and, for sex 2, an invite code on a profile screen, checks them
 * and passes them to ProfileViewModel.submit. onCreate first loads the stored values from
 * UserSession, falling back to sex 1 and age 21. onCreateView then gets the view model and
 * subscribes to its save result, random nickname and loading status. onViewCreated finds the
 * views, adds listeners and calls applySex so the screen matches the loaded sex. The sex field is
 * shared state: applySex writes it, while the click handler, the save observer and nickname
 * requests read it.
 */
package com.evnerix.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import tv.fenlenia.jiaoyou.databinding.FragmentBaseProfileBinding
import com.common.LoadingHelper
import app.user.UserSession
import base.common.util.IdCardValidator
import app.media.save.KeyboardUtils
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import com.common.network.ResourceResult
import app.common.ui.BaseFragment
import app.common.base.SimpleTextWatcher
import app.common.arch.NavigationHelper
import feature.profile.edit.view.dialog.AgePickerDialog
import modules.app.profile.ProfileViewModel
import tv.fenlenia.jiaoyou.R

class BaseProfileFragment : BaseFragment(), View.OnClickListener {

    /**
     * Used for the nickname box, the back button and the root view; the other views are found by
     * id in onViewCreated.
     */
    private val binding by FragmentViewBinding(FragmentBaseProfileBinding::class.java, -1, false, this)
    private var viewModel: ProfileViewModel? = null

    private var maleButton: RadioButton? = null
    private var femaleButton: RadioButton? = null
    /**
     * Always 1 or 2: onCreate and applySex only ever store those values, and applySex(true) maps
     * to 2.
     */
    private var sex = 1
    /**
     * Starts at 21, then is replaced by the stored session age or by the age picker's choice.
     */
    private var age = 21
    /**
     * Loaded from the session only when logged in, then written into the invite code box in
     * onViewCreated.
     */
    private var inviteCode = ""
    /**
     * Stored session nickname; when empty, a random nickname is requested.
     */
    private var nickname = ""
    private var nicknameEdit: EditText? = null
    private var inviteCodeEdit: EditText? = null
    private var inviteCodeLabel: TextView? = null
    private var ageText: TextView? = null
    private var nextButton: Button? = null
    private var sexGroup: RadioGroup? = null

    // Limits the nickname to 10 characters
    private val nicknameWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            // Pasting 12 characters keeps the first 10 and puts the cursor at the end; setText
            // fires the watcher again with length 10, which changes nothing, so it does not loop.
            if (!TextUtils.isEmpty(s) && s!!.length > 10) {
                nicknameEdit?.setText(s.subSequence(0, 10).toString())
                nicknameEdit?.setSelection(10)
            }
        }
    }

    // Limits the invite code to 10 characters
    private val inviteCodeWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (!TextUtils.isEmpty(s) && s!!.length > 10) {
                inviteCodeEdit?.setText(s.subSequence(0, 10).toString())
                inviteCodeEdit?.setSelection(10)
            }
        }
    }

    /**
     * Any other checked id, such as -1 when the group is cleared, is ignored.
     */
    private val sexChangeListener: RadioGroup.OnCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.rb_male -> applySex(false)
            R.id.rb_female -> applySex(true)
        }
    }

    /**
     * Sex 2 shows the invite code field and dims the male icon and text to alpha 51 (about 20%).
     * Sex 1 hides that field and dims the female side the same way. A new random nickname is
     * requested when the chosen sex changes or no nickname is stored.
     */
    private fun applySex(female: Boolean) {
        // Saved before sex is overwritten, so the check at the end can tell whether the choice
        // changed.
        val previousSex = sex
        val maleDrawable = resources.getDrawable(R.drawable.icon_male)
        val femaleDrawable = resources.getDrawable(R.drawable.icon_female)
        if (female) {
            inviteCodeLabel?.visibility = View.VISIBLE
            inviteCodeEdit?.visibility = View.VISIBLE
            maleDrawable.alpha = 51
            maleButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, maleDrawable, null, null)
            maleButton?.setTextColor(resources.getColor(R.color.color_gray_333333_alpha20))
            femaleDrawable.alpha = 255
            femaleButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, femaleDrawable, null, null)
            femaleButton?.setTextColor(resources.getColor(R.color.color_gray_333333))
            sex = 2
        } else {
            inviteCodeLabel?.visibility = View.GONE
            inviteCodeEdit?.visibility = View.GONE
            maleDrawable.alpha = 255
            maleButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, maleDrawable, null, null)
            maleButton?.setTextColor(resources.getColor(R.color.color_gray_333333))
            femaleDrawable.alpha = 51
            femaleButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, femaleDrawable, null, null)
            femaleButton?.setTextColor(resources.getColor(R.color.color_gray_333333_alpha20))
            sex = 1
        }
        // A stored nickname is kept on the first applySex call from onViewCreated; a new one is
        // requested when the sex changes or no nickname is stored.
        if (previousSex != sex || TextUtils.isEmpty(nickname)) {
            // The answer arrives through the nicknameLiveData observer, which replaces the
            // nickname box text.
            viewModel?.randomNickname(sex)
        }
    }

    /**
     * Trimmed text, or "" when the box has not been found yet or holds no text.
     */
    private val inviteCodeText: String
        get() = if (inviteCodeEdit == null) "" else inviteCodeEdit?.text?.trim()?.toString() ?: ""

    private val nicknameText: String
        get() = if (nicknameEdit == null) "" else nicknameEdit?.text?.trim()?.toString() ?: ""

    private fun showAgePicker() {
        // Any picker already shown under the same tag is removed in the same transaction, so only
        // one is shown.
        val transaction = parentFragmentManager.beginTransaction()
        val prev = parentFragmentManager.findFragmentByTag(AgePickerDialog.tag())
        if (prev != null) {
            transaction.remove(prev)
        }
        val dialog = AgePickerDialog().setTitle(ResourceUtils.getString(R.string.question_age))
        dialog?.setOnConfirmListener(View.OnClickListener {
            // the picker's first entry is age 18
            age = dialog.selectedAge() + 18
            ageText?.text = "${age}岁"
            dialog.dismissAllowingStateLoss()
        })
        dialog?.show(transaction, AgePickerDialog.tag())
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.btn_next) {
            // The nickname is checked first, then the invite code; the first failure shows a toast
            // and stops the submit. The invite code is checked even when its box is hidden.
            if (nicknameText.isEmpty()) {
                ToastUtils.show(ResourceUtils.getString(R.string.nickname_empty_tip))
                return
            }
            if (!IdCardValidator.isValidInviteCode(inviteCodeText)) {
                ToastUtils.show(ResourceUtils.getString(R.string.invalid_code))
                return
            }
            // The outcome comes back through the saveSuccess and statusLiveData observers set up
            // in onCreateView.
            viewModel?.submit(nicknameText, age, sex, inviteCodeText)
            return
        }
        if (view?.id == R.id.btn_back) {
            onBackPressed()
            return
        }
        if (view?.id == R.id.tv_age) {
            showAgePicker()
            return
        }
        if (view?.id == R.id.btn_random) {
            // If the view model's local list for this sex has names, one is picked and shown here;
            // otherwise a server request is made with false as the second argument, and its result
            // comes back through nicknameLiveData.
            if (sex == 2) {
                val femaleNames = viewModel?.getFemaleNicknames()
                if (femaleNames == null || femaleNames.isEmpty()) {
                    viewModel?.randomNickname(sex, false)
                } else {
                    val nickname = viewModel!!.pickRandom(viewModel!!.getFemaleNicknames()!!)
                    binding.nickname.setText(nickname)
                    binding.nickname.setSelection(nickname.length)
                }
                return
            }
            if (sex == 1) {
                val maleNames = viewModel?.getMaleNicknames()
                if (maleNames == null || maleNames.isEmpty()) {
                    viewModel?.randomNickname(sex, false)
                } else {
                    val random = viewModel!!.pickRandom(viewModel!!.getMaleNicknames()!!)
                    binding.nickname.setText(random)
                    binding.nickname.setSelection(random.length)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nickname is read whether or not the user is logged in; age, sex and invite code are
        // read only when logged in.
        nickname = UserSession.getUserNickname()
        if (UserSession.isLogin()) {
            age = UserSession.getUserAge()
            // -1 means no stored age, so the default of 21 is kept.
            if (age == -1) {
                age = 21
            }
            sex = UserSession.getUserSex()
            if (sex != 2 && sex != 1) {
                sex = 1
            }
            inviteCode = UserSession.getInviteCode()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created here, before onViewCreated, so that applySex can already call randomNickname.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel?.saveSuccess()?.observe(viewLifecycleOwner, Observer { success: Boolean? ->
            if (success == true) {
                // For any sex other than 2, the session sex is cleared to "" before navigating,
                // and the sex is passed on to choose the next screen.
                if (sex != 2) {
                    UserSession.setSex("")
                }
                NavigationHelper.navigateAfterSave(findNavController(), this.sex)
            }
        })
        viewModel?.nicknameLiveData()?.observe(viewLifecycleOwner, Observer { nick: String? ->
            binding.nickname.setText(nick)
            binding.nickname.setSelection(nick!!.length)
        })
        // observeForever is not bound to a lifecycle, so the callback itself ignores results that
        // arrive after the fragment is destroyed or detached, and ignores null results.
        viewModel?.statusLiveData()?.observeForever(Observer { result: ResourceResult<*>? ->
            if (isDestroyed() || this.isDetached || result == null) {
                return@Observer
            }
            when (result.status) {
                // LOADING shows the loading indicator; SUCCESS and ERROR hide it; any other status
                // leaves it as it is.
                Status.LOADING -> LoadingHelper.show(requireActivity())
                Status.SUCCESS, Status.ERROR -> LoadingHelper.dismiss()
                else -> {}
            }
        })
        // Requests a first random nickname as soon as the view is created when none is stored.
        if (TextUtils.isEmpty(nickname)) {
            viewModel?.randomNickname(sex)
        }
        return view ?: binding.root
    }

    override fun onResume() {
        super.onResume()
        // Once the session has an invite code, the invite box is locked; when the session sex is
        // 1, the sex group is disabled.
        if (!TextUtils.isEmpty(UserSession.getInviteCode())) {
            inviteCodeEdit?.isEnabled = false
        }
        if (UserSession.getUserSex() == 1) {
            sexGroup?.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton = findView(R.id.btn_next) as Button?
        nextButton?.setOnClickListener(this)
        maleButton = findView(R.id.rb_male) as RadioButton?
        femaleButton = findView(R.id.rb_female) as RadioButton?
        inviteCodeLabel = findView(R.id.tv_invite_code_label) as TextView?
        nicknameEdit = findView(R.id.tv_nickname) as EditText?
        nicknameEdit?.addTextChangedListener(nicknameWatcher)
        inviteCodeEdit = findView(R.id.tv_invite_code) as EditText?
        inviteCodeEdit?.addTextChangedListener(inviteCodeWatcher)
        // The watcher is already attached, so a stored code longer than 10 characters is cut to
        // 10.
        inviteCodeEdit?.setText(inviteCode)
        inviteCodeEdit?.setSelection(inviteCodeEdit?.text?.length ?: 0)
        ageText = findView(R.id.tv_age) as TextView?
        ageText?.text = "${age}岁"
        ageText?.setOnClickListener(this)
        val sexRadioGroup = findView(R.id.rg_sex) as RadioGroup
        sexRadioGroup.setOnCheckedChangeListener(sexChangeListener)
        sexGroup = sexRadioGroup
        // Setting the listener does not fire it, so the UI is synced by calling applySex directly;
        // since the sex has not changed, a nickname is requested only if none is stored.
        applySex(sex == 2)
        // Written after the watcher is attached, so it is also limited to 10 characters.
        nicknameEdit?.setText(nickname)
        nicknameEdit?.setSelection(nicknameEdit?.text?.length ?: 0)
        binding.btnBack.setOnClickListener(this)
        // Tapping outside the inputs hides the soft keyboard.
        binding.root.setOnClickListener { view: View? ->
            KeyboardUtils.hideKeyboard(
                activity
            )
        }
    }
}
