/*
 * Lets a user pick and upload an avatar inside a navigation flow. Tapping upload requests storage
 * permissions, and full grant navigates to a picture-picking page. Its answer returns as a
 * fragment result under "request_pick_pic_key" carrying "file_path", which goes to
 * UploadHeadViewModel.uploadAvatar. The view model's avatar URL drives showUploadedAvatar, while
 * its request state shows or dismisses the loading dialog. Next and skip both call navigateNext,
 * and the placeholder avatar follows the gender argument.
 */
package com.evnerix.user

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import com.facebook.drawee.view.SimpleDraweeView
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status

import com.common.LoadingHelper
import com.common.app.getContext
import app.common.ui.BaseFragment
import com.common.network.ResourceResult
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.image.ImageLoader
import tv.fenlenia.jiaoyou.databinding.FragmentUploadUserHeadBinding
import com.evnerix.login.NaviHostViewModel
import com.evnerix.login.UploadHeadViewModel
import com.evnerix.login.UploadUserHeadFragmentArgs
import com.evnerix.navigateNext
import com.evnerix.navigateToPickPicPage

import tv.fenlenia.jiaoyou.R

class UploadUserHeadFragment : BaseFragment(), View.OnClickListener {

    companion object {

        /**
         * requestKey is not checked. A missing "file_path" shows a failure toast, and a null
         * viewModel makes the safe call drop the path.
         */
        fun onPickPicResult(
            fragment: UploadUserHeadFragment, requestKey: String, bundle: Bundle
        ) {
            val albumPicPathName = bundle.getString("file_path")

            if (albumPicPathName == null) {
                ToastUtils.show("上传失败")
            } else {
                fragment.viewModel?.uploadAvatar(albumPicPathName)
            }
        }

        /**
         * Runs on each avatar URL emission: it loads the image, replaces skip with next, and
         * restyles the upload button as a re-upload button.
         */
        fun showUploadedAvatar(fragment: UploadUserHeadFragment, avatarUrl: String?) {
            ImageLoader.getInstance().loadUrl(fragment.avatarView, avatarUrl, "user_avatar")

            fragment.binding.tvSkip.visibility = View.GONE
            fragment.binding.btnNext.visibility = View.VISIBLE

            fragment.binding.btnUploadHeadPic.text = ResourceUtils.getString(R.string.reupload_head_pic)
            fragment.binding.btnUploadHeadPic.setTextColor(getContext().resources.getColor(R.color.color_red_ff61ce))
            fragment.binding.btnUploadHeadPic.setBackgroundResource(R.drawable.stroke_gradient_ff61ce_ffa0b3_radius23)
        }

        private fun handleUploadState(
            fragment: UploadUserHeadFragment, resource: ResourceResult<*>?
        ) {
            // Stops once the fragment is destroyed or detached, or when the emission is null;
            // requireActivity would throw on a detached fragment.
            if (fragment.isDestroyed() || fragment.isDetached || resource == null) return

            when (resource.status) {
                Status.LOADING -> LoadingHelper.show(fragment.requireActivity())
                Status.SUCCESS, Status.ERROR -> LoadingHelper.dismiss()
            }
        }

        /**
         * For example, {WRITE: true, READ: false} filters to one denied entry, which is not empty,
         * so the result is false. An empty map becomes null through takeIf, and null == true is
         * false.
         */
        fun onPermissionsResult(fragment: UploadUserHeadFragment, permissions: Map<String,
                @JvmSuppressWildcards Boolean>) {
            // Only a non-empty result with every permission granted counts.
            val granted = permissions.takeIf { it.isNotEmpty() }?.filter { (_, value) ->
                !value
            }?.isEmpty() == true
            if (granted) {
                navigateToPickPicPage(fragment.findNavController(), false)
            }
        }
    }

    /**
     * The navigation arguments; reading them throws if the fragment has no arguments.
     */
    private val args by NavArgsLazy(
        UploadUserHeadFragmentArgs::class, ArgumentsProvider(this)
    )

    /**
     * Public because the companion helpers reach it through the fragment instance.
     */
    val binding by FragmentViewBinding<FragmentUploadUserHeadBinding>(
        FragmentUploadUserHeadBinding::class.java, -1, false, this
    )
    /**
     * Null until onCreateView assigns it; the companion reads it with a safe call.
     */
    private var viewModel: UploadHeadViewModel? = null

    /**
     * Starts as the male image and changes only when gender is 2; any other value leaves the male
     * image.
     */
    private var defaultAvatarRes = R.drawable.example_head_pic_male

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is created.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>> =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onPermissionsResult(this, result)
            }

    private var nextButton: Button? = null
    private var uploadPicButton: Button? = null
    /**
     * Read by showUploadedAvatar; it stays null until onViewCreated finds it.
     */
    private var avatarView: SimpleDraweeView? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_next, R.id.tv_skip -> {
                navigateNext(findNavController())
            }
            R.id.btn_upload_head_pic -> {
                val permissions =
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

                permissionLauncher.launch(permissions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            // Scoped to the activity's lifecycle rather than this view's. It is registered only
            // while attached, because requireActivity would otherwise throw.
            fragmentManager?.setFragmentResultListener(
                "request_pick_pic_key", requireActivity()
            ) { requestKey, bundle -> onPickPicResult(this, requestKey, bundle) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment. Both observers are attached before onViewCreated runs.
        viewModel = ViewModelProvider(this).get(UploadHeadViewModel::class.java)
        viewModel?.avatarUrl()?.observe(viewLifecycleOwner, Observer {
            showUploadedAvatar(
                this@UploadUserHeadFragment, it
            )
        })

        // Has no lifecycle owner, so handleUploadState's destroyed/detached guard is what stops
        // late emissions from acting.
        viewModel?.requestState()?.observeForever {
            handleUploadState(this, it)
        }

        // Reuses an existing view when there is one; otherwise returns the binding root.
        return view ?: binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nextButton = findView(R.id.btn_next) as Button?
        nextButton?.setOnClickListener(this)

        uploadPicButton = findView(R.id.btn_upload_head_pic) as Button?
        uploadPicButton?.setOnClickListener(this)

        (findView(R.id.tv_skip) as TextView).setOnClickListener(this)

        avatarView = findView(R.id.iv_example) as SimpleDraweeView?
        if (args.gender == 2) {
            defaultAvatarRes = R.drawable.example_head_pic_female
        } else if (args.gender == 1) {
            defaultAvatarRes = R.drawable.example_head_pic_male
        }
        ImageLoader.getInstance().loadResource(avatarView, defaultAvatarRes)

        // Uses the activity-scoped NaviHostViewModel, so the host activity sees the
        // hidden-navigation value.
        val navi = activity?.let { ViewModelProvider(it).get(NaviHostViewModel::class.java) }
        navi?.navigationVisible()?.setValue(false)
    }

    private class ArgumentsProvider(
        private val fragment: Fragment
    ) : () -> Bundle {
        /**
         * Called lazily by NavArgsLazy; the message names the fragment whose arguments were null.
         */
        override fun invoke(): Bundle {
            return fragment.arguments ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )
        }
    }
}
