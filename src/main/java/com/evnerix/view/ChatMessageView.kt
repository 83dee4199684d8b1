/*
 * Shows chat messages in a list whose top edge fades out, and dims the view to 30% opacity ten
 * seconds after the last touch or message update. setChatMsgInfos fills ChatMessageAdapter,
 * scrolls to the newest entry and restarts the dim timer. dispatchTouchEvent keeps the view opaque
 * while a finger is down and restarts the timer on release.
 */
package com.evnerix.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil.inflate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import core.chat.adapter.ChatMessageAdapter
import core.live.model.ChatMsgInfo
import app.media.save.HandlerUtils
import tv.fenlenia.jiaoyou.databinding.LinkChatMessageLayoutBinding
import tv.fenlenia.jiaoyou.R

class ChatMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var messageRecyclerView: RecyclerView
    private lateinit var adapter: ChatMessageAdapter
    private val AUTO_HIDE_DELAY: Long = 10000 // 10秒自动变浅
    private val dimRunnable = Runnable { setViewAlpha(0.3f) } // 设置透明度为 30%
    /**
     * attachToRoot is true, so the layout's views become children of this view; declared above
     * init, it is inflated before initRecyclerView looks up message_rv.
     */
    private var binding: LinkChatMessageLayoutBinding =
        inflate(
            LayoutInflater.from(context),
            R.layout.link_chat_message_layout, this,
            true
        )

    init {
        // Even a null listener marks the view clickable, so taps are handled here and ignored.
        setOnClickListener(null)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        messageRecyclerView = findViewById(R.id.message_rv)
        messageRecyclerView.layoutManager = LinearLayoutManager(context)
        messageRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        adapter = ChatMessageAdapter()
        messageRecyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener { adapter, view, position ->
            // no action on click
        }
        addFadeDecoration()
    }

    private fun setViewAlpha(alpha: Float) {
        setAlpha(alpha)
    }

    /**
     * Removing before posting leaves at most one pending dim.
     */
    private fun resetDimTimer() {
        setViewAlpha(1.0f) // 恢复透明度为 100%
        HandlerUtils.removeCallbacks(dimRunnable)
        HandlerUtils.postDelayed(dimRunnable, AUTO_HIDE_DELAY)
    }

    /**
     * Sees every touch in the subtree before the children do. Example: down at 0 s and up at 2 s
     * gives a dim at 12 s.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 在按下时暂停自动变浅计时器
            HandlerUtils.removeCallbacks(dimRunnable)
            setViewAlpha(1.0f)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // 在释放或取消时重新启动自动变浅计时器
            resetDimTimer()
        }
        return super.dispatchTouchEvent(event)
    }


    fun setChatMsgInfos(messageList: ArrayList<ChatMsgInfo>?) {
        // Null or empty input leaves the shown list and the dim timer unchanged.
        if (messageList == null || messageList.isEmpty()) return
        adapter.setList(messageList)
        setSelect(messageList.size - 1)
        resetDimTimer()
    }

    private fun setSelect(index: Int) {
        // Posted so the scroll runs after the adapter update; with 5 messages the list scrolls to
        // index 4.
        messageRecyclerView.post {
            val layoutManager = messageRecyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.scrollToPositionWithOffset(index, 0)
        }
    }

    private fun addFadeDecoration() {
        messageRecyclerView.addItemDecoration(FadeEdgeDecoration())
    }

    /**
     * onDraw opens an offscreen layer before the rows draw, the rows draw into it, and onDrawOver
     * masks the layer and restores it. Both run each frame in that order and share layerId.
     */
    class FadeEdgeDecoration : RecyclerView.ItemDecoration() {
        private val xfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        private var paint = Paint()
        private val fadeGradient = LinearGradient(
            0f, 0f, 0f, 100f,
            intArrayOf(Color.TRANSPARENT, Color.BLACK),
            null, Shader.TileMode.CLAMP
        )
        private var layerId = 0
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            layerId = c.saveLayer(
                0f, 0f,
                parent.width.toFloat(), parent.height.toFloat(), paint, Canvas.ALL_SAVE_FLAG
            )
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(canvas, parent, state)
            // DST_IN keeps row pixels scaled by the gradient's alpha: nothing at y=0, about half
            // at y=50, and all of it from y=100 down to 200.
            paint.xfermode = xfermode
            paint.shader = fadeGradient
            canvas.drawRect(0f, 0f, parent.right.toFloat(), 200f, paint)
            // Cleared so the paint passed to saveLayer on the next frame carries no DST_IN mode.
            paint.xfermode = null
            canvas.restoreToCount(layerId)
        }
    }
}
