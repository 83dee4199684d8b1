/*
 * Runs a questionnaire step of the profile guide. A fragment-scoped CompleteProfileViewModel loads
 * the questions and reports load, submit, profile and request results through LiveData.
 * bindQuestions turns the questions into QuestionModel entries in a list that the QuestionAdapter
 * was built with. The observers are registered before loadQuestions is first called. Submitting
 * waits for submitSuccess. Skipping does not. Either way the fragment sets profileCompleted on the
 * activity-scoped ProfileGuideViewModel to true and calls ProfileGuide.finish(false).
 */
package com.evnerix.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.common.LoadingHelper as LoadingDialog
import com.common.network.ResourceResult
import app.common.ui.BaseFragment
import app.gift.listener.OnRetryListener as RetryListener
import tv.fenlenia.jiaoyou.databinding.FragmentCompleteProfileBinding
import app.feature.profile.CompleteProfileViewModel
import app.feature.profile.ProfileGuide
import app.feature.profile.ProfileGuideViewModel
import app.feature.profile.question.QuestionAdapter
import app.feature.profile.question.QuestionModel
import app.ads.proto.MatchProfile as ProfileInfo
import app.ads.proto.QuizQuestion as QuestionItem
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import tv.fenlenia.jiaoyou.R

/**
 * Implementing View.OnClickListener lets btnNext and tvSkip share one onClick, which branches on
 * the view id.
 */
class CompleteProfileFragment : BaseFragment(), View.OnClickListener {

    private var viewModel: CompleteProfileViewModel? = null
    /**
     * Scoped to the host activity, so profileCompleted is shared with whatever else in that
     * activity reads it.
     */
    private var activityViewModel: ProfileGuideViewModel? = null
    val binding by FragmentViewBinding(FragmentCompleteProfileBinding::class.java)

    /**
     * The adapter is built with this list, and bindQuestions clears and refills it rather than
     * replacing it.
     */
    private var questions: ArrayList<QuestionModel> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(CompleteProfileViewModel::class.java)

        viewModel?.questionList?.observe(viewLifecycleOwner, Observer(::bindQuestions))
        viewModel?.loadSuccess?.observe(viewLifecycleOwner, Observer(::onLoadingStateChanged))
        viewModel?.submitSuccess?.observe(viewLifecycleOwner, Observer(::onProfileCompletedChanged))
        viewModel?.profileInfo?.observe(viewLifecycleOwner, Observer(::onUserInfoChanged))
        // This observer is not tied to the view lifecycle, so onRequestStatusChanged must check on
        // its own that the view and activity still exist.
        viewModel?.requestStatus?.observeForever(::onRequestStatusChanged)


        // Called only after every observer is registered, so the first results of the load reach
        // the handlers above.
        viewModel?.loadQuestions()

        return view ?: binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
        binding.errorLayout.setListener(object : RetryListener {
            override fun onRetry() {
                viewModel?.loadQuestions()
            }
        })
        // No new adapter is ever set; later question lists reach the screen by refilling questions
        // and calling notifyDataSetChanged.
        binding.questionListView.adapter = QuestionAdapter(this, context, questions)
        if (activity != null) {
            activityViewModel = ViewModelProvider(requireActivity()).get(ProfileGuideViewModel::class.java)
            // Reset to false each time the view is created; it becomes true only on a successful
            // submit or on skip.
            activityViewModel?.profileCompleted?.value = false
        }
    }

    /**
     * 加载状态发生改变
     * @param loading Boolean
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        // The value comes from loadSuccess. True shows the list, the next button and
        // loadingLayout. False leaves only errorLayout, whose retry calls loadQuestions again.
        if (loading) {
            binding.errorLayout.visibility = View.GONE
            binding.questionListView.visibility = View.VISIBLE
            binding.btnNext.visibility = View.VISIBLE
            binding.loadingLayout.visibility = View.VISIBLE
        } else {
            binding.errorLayout.visibility = View.VISIBLE
            binding.questionListView.visibility = View.GONE
            binding.btnNext.visibility = View.GONE
            binding.loadingLayout.visibility = View.GONE
        }
    }


    /**
     * 个人信息发生改变
     * @param success Boolean
     */
    private fun onProfileCompletedChanged(success: Boolean) {
        // A false result is ignored, so the user stays on the questions and can press next again.
        if (success) {
            activityViewModel?.profileCompleted?.value = true
            ProfileGuide.finish(false)
        }
    }

    private fun onUserInfoChanged(profile: ProfileInfo) {
        viewModel?.updateProfileInfo(profile)
    }
    /**
     * 请求发生改变
     */
    private fun onRequestStatusChanged(result: ResourceResult<*>?) {
        // Without this check, requireActivity below would throw once the fragment is detached.
        if (isViewDestroyed() || this.isDetached) {
            return
        }
        // A null result or any other status leaves the loading dialog as it is.
        when (result?.status) {
            Status.SUCCESS -> LoadingDialog.dismiss()
            Status.LOADING -> LoadingDialog.show(requireActivity())
            Status.ERROR -> LoadingDialog.dismiss()
            else -> {

            }
        }
    }

    /**
     * 绑定数据
     * @param list List<QuestionItem>
     */
    private fun bindQuestions(list: List<QuestionItem>?) {
        // A null or empty list keeps the questions already shown instead of clearing them.
        if (list.isNullOrEmpty()) {
            return
        }
        questions.clear()
        // map is used only for its side effects. Example: three questions where one has no options
        // give two QuestionModel entries.
        list.map {
            val options = it.optionsList ?: return@map
            if (options.isEmpty()) {
                return@map
            }
            val optionModels = ArrayList<QuestionModel.Option>()
            it.optionsList.map { o ->
                optionModels.add(QuestionModel.Option(o.optionId, o.content))
                o
            }
            val item = QuestionModel(it.questionId, it.topic, optionModels)
            questions.add(item)
            it
        }
        // The safe call skips the refresh if no adapter has been set on the list view.
        binding.questionListView.adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // A null view returns at once.
        when (v?.id ?: return) {
            R.id.btn_next -> {
                // This only starts the submit; leaving the guide waits for submitSuccess to become
                // true.
                viewModel?.submitAnswers()
            }

            R.id.tv_skip -> {
                // Skip marks the profile completed and finishes the guide without submitting any
                // answers.
                activityViewModel?.profileCompleted?.value = true
                ProfileGuide.finish(false)
            }
            else -> {

            }
        }
    }
}
