/*
 * Builds a bare FrameLayout with one TextView of id tipText as the row, binds two tip messages to
 * it and checks the row's visibility and text. A tipAmount of 250 fills chat_tip_amount's {amount}
 * placeholder with 25, and a tipAmount of 9 hides the row.
 */
package app.chat.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.gift.dialog.model.ChatMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.fenlenia.jiaoyou.R

/** The reward tip row of a logged-out chat: it shows a tenth of the amount, and hides below ten. */
@RunWith(RobolectricTestRunner::class)
class ChatTipViewHolderTest {

    @Test
    fun theRewardTipShowsATenthOfTheAmountAndHidesBelowTen() {
        val context = RuntimeEnvironment.getApplication()
        val row = FrameLayout(context).apply { addView(TextView(context).apply { id = R.id.tipText }) }
        val holder = ChatTipViewHolder(row)

        holder.bind(ChatMessage().apply { tipType = 0; tipAmount = 250 }, 0)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(context.getString(R.string.chat_tip_amount).replace("{amount}", "25"), holder.tipView.text.toString())

        // 9 is below ten, so the whole row, not only its text, goes to GONE.
        holder.bind(ChatMessage().apply { tipType = 0; tipAmount = 9 }, 1)
        assertEquals(View.GONE, row.visibility)
    }
}
