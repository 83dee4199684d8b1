/*
 * Shows a tip row whose text comes from TipConfig rather than from the message body. Logged-in
 * users see the login tip. Otherwise the message's tipType picks an amount tip (0) or a VIP tip
 * (1), each with its own background drawable. The whole row is hidden when the chosen text is
 * empty. It reuses the text holder's setup but replaces bind entirely and turns long press off.
 */
package app.chat.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.repo.ResourceDrawables
import app.chat.repo.ResourceIds
import app.env.AppEnv
import app.gift.dialog.model.ChatMessage
import app.tip.TipConfig
import app.user.UserSession
import base.common.display.metrics.DensityUtils as DpUtil

class ChatTipViewHolder(itemView: View) : ChatTextViewHolder(itemView) {

    val tipView = itemView.findViewById<TextView>(ResourceIds.tipText)

    override fun bind(msg: ChatMessage?, position: Int) {
        // Without a tip text view nothing is bound, and the row's visibility stays as it was.
        val view = tipView ?: return
        if (UserSession.isLoggedIn()) {
            TipConfig.let {
                //已经登录
                val tipContent = it.loginTip()
                if (tipContent.isNullOrEmpty()) {
                    itemView.visibility = View.GONE
                } else {
                    itemView.visibility = View.VISIBLE
                    view.text = it.loginTip()
                    view.background = ContextCompat.getDrawable(
                        AppEnv.getAppContext(),
                        ResourceDrawables.tipBackground
                    )
                    view.maxWidth = DpUtil.dp(320)
                }
            }
        } else {
            // A null message hides the row; setVisibility returns Unit, so this line also returns
            // from bind.
            val chatMessage = msg ?: return itemView.setVisibility(View.GONE)
            // A tipType other than 0 or 1 matches no branch and leaves the row's visibility and
            // text unchanged.
            when (chatMessage.tipType) {
                0 -> {
                    // This is integer division: a tipAmount of 25 gives 2, which is what the
                    // template shows, while anything below 10 gives 0 and hides the row.
                    val amount = chatMessage.tipAmount / 10
                    if (amount == 0L) {
                        itemView.setVisibility(View.GONE)
                        return
                    }

                    TipConfig.let {
                        val iTipContent = it.amountTip()
                        if (!iTipContent.isNullOrEmpty()) {
                            itemView.visibility = View.VISIBLE
                            // Every {amount} placeholder in the template is replaced, and the
                            // non-null assertion relies on the emptiness check just above.
                            view.text = it.amountTip()!!.replace("{amount}", amount.toString())
                            view.background = ContextCompat.getDrawable(
                                AppEnv.getAppContext(),
                                ResourceDrawables.tipAmountBackground
                            )
                            view.maxWidth = DpUtil.dp(308)
                            return
                        }
                    }

                    itemView.visibility = View.GONE
                }

                1 -> {
                    TipConfig.let {
                        val vipTipContent = it.vipTip()
                        if (vipTipContent.isNullOrEmpty()) {
                            itemView.visibility = View.GONE
                        } else {
                            itemView.visibility = View.VISIBLE
                            view.text = it.vipTip()
                            view.background =
                                ContextCompat.getDrawable(
                                    AppEnv.getAppContext(),
                                    ResourceDrawables.tipVipBackground
                                );
                        }
                    }
                }
            }

        }
    }

    override fun isLongPressEnabled(msg: ChatMessage?): Boolean {
        return false
    }
}
