/*
 * Renders the caller's side of a one-to-one voice or video link call and forwards the user's
 * camera-mask and mute choices to LinkMicManager. The views are built in inflateLayout, initialize
 * fills in the price and the voice-mode background, and refreshViewState reworks buttons, labels,
 * ring tone and timeout messages each time linkType changes. Clicks toggle the show_camera_mask
 * and mute flags. refreshViewState reads show_camera_mask again, so the flip button stays hidden
 * while the camera is masked.
 */
package com.abc.linkmicui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import lib.linkmic.engine.LinkMicManager
import lib.linkmic.ui.LinkUiUtils
import tv.fenlenia.jiaoyou.R
import lib.base.image.getPlaceholderDefaultHead
import lib.app.env.AppEnvLite
import app.user.UserSession as UserUtilsLite
import app.common.util.LogUtils

class LinkViewUser : LinkView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    companion object {}

    /**
     * The lateinit view fields below are assigned only in inflateLayout, so reading any of them
     * before that method runs throws UninitializedPropertyAccessException.
     */
    lateinit var  group_hide_camera: View
    lateinit var btn_hide_camera_image: ImageView
    lateinit var btn_hide_camera_text: TextView


    lateinit var group_mute: View
    lateinit var btn_mute: ImageView


    /**
     * text_price is filled from price in initialize, and text_recharge opens the recharge flow
     * through onRechargeClick.
     */
    lateinit var  text_price: TextView
    lateinit var text_recharge: TextView


    private fun onCameraMaskClick(pThis: LinkViewUser, view: View) {
        // The flag flips first, so the branch below handles the new state: true means the camera
        // has just been masked.
        show_camera_mask = !show_camera_mask
        if (show_camera_mask) {
            btn_hide_camera_image.setImageResource(R.drawable.ic_camera_closed)
            // The label starts at the generic text and is replaced by a state-specific one while
            // waiting for an answer or while linking or linked; any other linkType keeps the
            // generic text.
            var labelId = R.string.open_camera
            when (linkType) {
                LinkView.LINK_TYPE.TYPE_USER_WAIT_ANSWER -> {
                    labelId = R.string.open_camera_wait_answer
                }
                LinkView.LINK_TYPE.TYPE_USER_LINKING, LinkView.LINK_TYPE.TYPE_USER_LINKED -> {
                    labelId = R.string.open_camera_linking
                }
                else -> {}
            }
            btn_hide_camera_text.setText(labelId)

            // The mask image is handed to LinkMicManager, and passing null in the other branch
            // clears it again.
            val maskBitmap = BitmapFactory.decodeResource(resources, R.drawable.camera_mask)
            LinkMicManager.setCameraMaskBitmap(maskBitmap)

            // Flipping the camera is hidden while it is masked.
            btn_flip?.setVisibility(View.INVISIBLE)
        } else {
            btn_hide_camera_image.setImageResource(R.drawable.ic_camera_open)
            var labelId = R.string.hide_camera
            when (linkType) {
                LinkView.LINK_TYPE.TYPE_USER_WAIT_ANSWER -> {
                    labelId = R.string.hide_camera_wait_answer
                }
                LinkView.LINK_TYPE.TYPE_USER_LINKING, LinkView.LINK_TYPE.TYPE_USER_LINKED -> {
                    labelId = R.string.hide_camera_linking
                }
                else -> {}
            }
            btn_hide_camera_text.setText(labelId)
            LinkMicManager.setCameraMaskBitmap(null)

            // Unmasking brings back the flip button only once the call is linked; in other states
            // refreshViewState decides its visibility.
            if (linkType == LINK_TYPE.TYPE_USER_LINKED) {
                btn_flip?.setVisibility(View.VISIBLE)
            }
        }

    }

    private fun onMuteClick(pThis: LinkViewUser, view: View) {
        mute = !mute
        if (mute) {
            btn_mute.setImageResource(R.drawable.ic_mute_on)
        } else {
            btn_mute.setImageResource(R.drawable.ic_mute_off)
        }
        // The engine receives the new mute state only after the icon is updated, and both follow
        // the toggled flag.
        LinkMicManager.setMute(mute)
    }

    private fun onRechargeClick(pThis: LinkViewUser, view: View) {
        startRecharge()
    }

    // Swaps the on-screen positions of the answer and hang-up buttons
    private fun alignButtons() {
        // Example: if btn_answer is at x=100 and btn_hang at x=400, btn_answer gets translationX
        // 300 and btn_hang gets -300. Only the x coordinate is used, and one array serves both
        // lookups.
        var i = 0
        val loc = IntArray(2)
        btn_answer?.getLocationOnScreen( loc)
        LogUtils.d("LinkViewUser","btn_answer?.getLocationOnScreen ${loc[0]},${loc[1]}" )
        i = loc[0]
        btn_hang?.getLocationOnScreen( loc )
        LogUtils.d("LinkViewUser","btn_hang?.getLocationOnScreen ${loc[0]},${loc[1]}" )
        val j = loc[0]
        btn_answer?.setTranslationX((0 + j - i).toFloat())
        btn_hang?.setTranslationX((0 + i - j).toFloat())
    }

    override fun release() {
        super.release()
        // The base view is released first, then the media controller held by LinkMicManager.
        LinkMicManager.getMediaController().release()
    }

    override fun onTimeTick( timeUse:Long) {
        // The link_time label gets a fixed prefix followed by the duration formatted by
        // LinkUiUtils, before the base class handles the tick.
        link_time?.setText("通话时长：" + LinkUiUtils.formatDuration( timeUse  ))
        super.onTimeTick(timeUse)
    }

    override fun refreshViewState() {
        // Translations from an earlier alignButtons call are cleared first, so every state starts
        // from the layout positions.
        btn_answer?.setTranslationX(0f)
        btn_hang?.setTranslationX(0f)
        when (linkType) {
            LinkView.LINK_TYPE.TYPE_USER_CALL -> {
                btn_answer?.setVisibility(View.GONE)
                btn_flip?.setVisibility(View.INVISIBLE)
                group_mute.setVisibility(View.VISIBLE)
                if (video_mode) {
                    group_horn?.setVisibility(View.GONE)
                    group_hide_camera.setVisibility(View.VISIBLE)
                    btn_hide_camera_image.setImageResource(R.drawable.ic_camera_open)
                    btn_hide_camera_text.setText(R.string.hide_camera)
                    user_call_desc.setText(R.string.user_call_desc_video)
                } else {
                    group_horn?.setVisibility(View.VISIBLE)
                    group_hide_camera.setVisibility(View.GONE)
                    user_call_desc.setText(R.string.user_call_desc_voice)
                }
                playRingTone()
                // Pending timeout messages are removed before new ones are posted, so repeated
                // refreshes in this state leave one pair, firing at 10 s and 30 s.
                mWeakHandler.removeMessages(MSG_ID.USER_WAIT_TOO_LONG.ordinal)
                mWeakHandler.removeMessages(MSG_ID.USER_WAIT_TOO_LONG_EXIT.ordinal)
                mWeakHandler.sendEmptyMessageDelayed(MSG_ID.USER_WAIT_TOO_LONG.ordinal, 10000L)
                mWeakHandler.sendEmptyMessageDelayed(MSG_ID.USER_WAIT_TOO_LONG_EXIT.ordinal, 30000L)
                btn_more?.setVisibility(View.INVISIBLE)
                gender_age_small?.setVisibility(View.INVISIBLE)

            }
            LinkView.LINK_TYPE.TYPE_USER_WAIT_ANSWER -> {
                btn_answer?.setVisibility(View.VISIBLE)
                btn_flip?.setVisibility(View.INVISIBLE)
                group_mute.setVisibility(View.GONE)
                if (video_mode) {
                    group_horn?.setVisibility(View.GONE)
                    group_hide_camera.setVisibility(View.VISIBLE)
                    btn_hide_camera_image.setImageResource(R.drawable.ic_camera_open)
                    btn_hide_camera_text.setText(R.string.hide_camera)
                    user_call_desc.setText(R.string.wait_answer_desc_video)
                } else {
                    group_horn?.setVisibility(View.VISIBLE)
                    group_hide_camera.setVisibility(View.GONE)
                    user_call_desc.setText(R.string.wait_answer_desc_voice)
                }
                playRingTone()
                btn_more?.setVisibility(View.INVISIBLE)
                gender_age_small?.setVisibility(View.INVISIBLE)
                // While waiting for an answer, only the 30 s exit timeout is scheduled.
                mWeakHandler.sendEmptyMessageDelayed(MSG_ID.USER_WAIT_TOO_LONG_EXIT.ordinal, 30000L)
                // The swap runs 100 ms later on mHandler, presumably to measure positions after
                // the visibility changes above.
                mHandler.postDelayed({alignButtons()},100L)
            }
            LinkView.LINK_TYPE.TYPE_USER_LINKING -> {
                btn_answer?.setVisibility(View.GONE)
                group_mute.setVisibility(View.VISIBLE)
                if (video_mode) {
                    // In video mode, the flip button follows the current mask state so a masked
                    // camera cannot be flipped.
                    if(show_camera_mask)
                        btn_flip?.setVisibility(View.INVISIBLE)
                    else
                        btn_flip?.setVisibility(View.VISIBLE)
                    group_horn?.setVisibility(View.GONE)
                    user_call_desc.setText(R.string.linking_desc_video)
                } else {
                    btn_flip?.setVisibility(View.INVISIBLE)
                    group_horn?.setVisibility(View.VISIBLE)
                    user_call_desc.setText(R.string.linking_desc_voice)
                }

                LogUtils.d("LinkViewUser","camera_drag_view l="+camera_drag_view.getLeft()+" r="+camera_drag_view.getRight()+" t="+camera_drag_view.getTop()+" b="+camera_drag_view.getBottom() )
                // camera_view's bounds are shifted by camera_drag_view's offset, giving
                // camera_view's rectangle in the coordinates of camera_drag_view's parent.
                // Example: drag view left=20 top=50 and camera view 0,0,300,400 gives
                // Rect(20,50,320,450).
                var r = Rect( camera_drag_view.getLeft()+camera_view.getLeft(),
                    camera_drag_view.getTop()+camera_view.getTop(), camera_drag_view.getLeft()+camera_view.getRight(), camera_drag_view.getTop()+camera_view.getBottom()

                )
                LinkMicManager.setCameraRect(r)
                // The render texture is set only when renderTarget is non-null.
                renderTarget?.let { LinkMicManager.setRenderTexture(it.getTexture() ) }
            }
            LinkView.LINK_TYPE.TYPE_USER_LINKED -> {
                // Linking cancels both wait timeouts so the call is not ended for waiting too
                // long.
                mWeakHandler.removeMessages(MSG_ID.USER_WAIT_TOO_LONG.ordinal)
                mWeakHandler.removeMessages(MSG_ID.USER_WAIT_TOO_LONG_EXIT.ordinal)
                btn_answer?.setVisibility(View.GONE)
                if (video_mode) {
                    if(show_camera_mask)
                        btn_flip?.setVisibility(View.INVISIBLE)
                    else
                        btn_flip?.setVisibility(View.VISIBLE)
                    group_horn?.setVisibility(View.GONE)
                    // In video mode, the large avatar, nickname and description are replaced by
                    // their small versions.
                    user_head_image.setVisibility(View.INVISIBLE)
                    gender_age?.setVisibility(View.INVISIBLE)
                    user_nick_name.setVisibility(View.INVISIBLE)
                    user_head_image_small.setVisibility(View.VISIBLE)
                    gender_age_small?.setVisibility(View.VISIBLE)
                    user_nick_name_small.setVisibility(View.VISIBLE)
                    user_call_desc.setVisibility(View.GONE)
                } else {
                    btn_flip?.setVisibility(View.INVISIBLE)
                    group_horn?.setVisibility(View.VISIBLE)
                    user_call_desc.setText(R.string.linked_desc_voice)
                }
                stopRingTone()
                link_time?.setVisibility(View.VISIBLE)
                btn_more?.setVisibility(View.VISIBLE)
            }
            LinkView.LINK_TYPE.TYPE_USER_QUIT -> {
                // Quitting stops the call timer and ring tone and hides the call-control buttons.
                stopLinkTimer()
                btn_answer?.setVisibility(View.GONE)
                btn_flip?.setVisibility(View.INVISIBLE)
                group_horn?.setVisibility(View.GONE)
                stopRingTone()
            }
            else -> {
                // Any other linkType is left entirely to the base class.
                super.refreshViewState()
            }

        }

    }

    override fun initialize() {
        super.initialize()
        text_price.setText(price)
        if (video_mode) {
            linkui_background.setVisibility(View.GONE)
        } else {
            val uri = if (TextUtils.isEmpty(avatar)) {
                Uri.parse("res://" + AppEnvLite.getContext().getPackageName() + "/" + getPlaceholderDefaultHead(!UserUtilsLite.isAnchor()))
            } else {
                Uri.parse(avatar)
            }
            // The chosen image is loaded into linkui_background, which video mode hides instead.
            LinkUiUtils.loadImage(linkui_background, uri, 1, 10 )

        }
    }

    override fun inflateLayout(context: Context) {
        // The layout is inflated straight into this view; bindViews then binds the shared views
        // before the subclass views are looked up.
        mRootView = LayoutInflater.from(context)
            .inflate(R.layout.link_view_user, this)
        bindViews()

        group_hide_camera = findViewById(R.id.group_hide_camera)
        btn_hide_camera_image = findViewById(R.id.btn_hide_camera)
        btn_hide_camera_text = findViewById(R.id.btn_hide_camera_text)
        group_mute = findViewById(R.id.group_mute)
        btn_mute = findViewById(R.id.btn_mute)
        text_price = findViewById(R.id.text_price)
        text_recharge = findViewById(R.id.text_recharge)

        // Each listener passes this view and the clicked view to its handler.
        group_hide_camera.setOnClickListener { view -> onCameraMaskClick(this@LinkViewUser, view) }
        group_mute.setOnClickListener { view -> onMuteClick(this@LinkViewUser, view) }
        text_recharge.setOnClickListener { view -> onRechargeClick(this@LinkViewUser, view) }

    }

}
