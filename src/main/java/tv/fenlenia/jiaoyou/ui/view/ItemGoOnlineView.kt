/*
 * Renders one go-online notice: a title line, a formatted time and a row of up to five members,
 * each with an avatar and nickname. The constructor inflates the shell layout and finds the title
 * and time views. The owner then calls setTips, setTime and setMemberInfo. setMemberInfo picks one
 * of five ViewStubs by member count, inflates it and fills its slots in list order. Tapping a
 * member opens a chat with that member, then swaps that member's avatar for a viewed icon and
 * saves the changed list through StatusRepository.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.model.GoOnlineMemberInfo
import app.chat.model.GoOnlineNoticeInfo
import app.media.save.DateUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.altaza.ui.ImChatActivity
import base.common.data.LoginUtils
import app.image.ImageLoader
import app.feature.status.StatusRepository
import tv.fenlenia.jiaoyou.R

//上线通知条目，展示上线成员的头像和昵称
class ItemGoOnlineView : ConstraintLayout {

    /**
     * Same object as this view, because inflate with a non-null root and attachToRoot set to true
     * returns the root.
     */
    private lateinit var rootView: View
    private lateinit var titleView: TextView
    private lateinit var timeView: TextView
    /**
     * Holds the member row inflated from whichever stub setMemberInfo chose.
     */
    private lateinit var memberView: View


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs for all three constructors, because the shorter ones delegate here, so titleView
        // and timeView are set before any setter is called.
        initViews()
    }


    private fun initViews() {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.item_go_online, this, true)
        // Because rootView is this view, this sets the item's own params: the full width of the
        // parent and a height taken from the content.
        rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        timeView = rootView.findViewById(R.id.time)
        titleView = rootView.findViewById(R.id.title)

    }

    private fun bindOneMember(data: GoOnlineNoticeInfo) {
        // ViewStub.inflate replaces the stub in the hierarchy, so a later lookup of the same stub
        // id returns null; each instance can therefore be bound only once. Here the whole inflated
        // row is the click target, unlike in the multi-member layouts.
        memberView = rootView.findViewById<ViewStub>(R.id.one_member).inflate()
        val avatar = memberView.findViewById<SimpleDraweeView>(R.id.avatar)
        val nickName = memberView.findViewById<TextView>(R.id.nick_name)
        ImageLoader.getInstance().loadImage(avatar, data.memberList[0].avatar, "user_avatar")
        nickName.text = data.memberList[0].nickName
        bindMemberClick(memberView, data, 0)
    }

    private fun bindTwoMembers(data: GoOnlineNoticeInfo) {
        memberView = rootView.findViewById<ViewStub>(R.id.two_member).inflate()
        val bgFirst = memberView.findViewById<View>(R.id.bg_member_first)
        val bgSecond = memberView.findViewById<View>(R.id.bg_member_second)
        val avatarFirst = memberView.findViewById<SimpleDraweeView>(R.id.avatar_first)
        val avatarSecond = memberView.findViewById<SimpleDraweeView>(R.id.avatar_second)
        val nickNameFirst = memberView.findViewById<TextView>(R.id.nick_name_first)
        val nickNameSecond = memberView.findViewById<TextView>(R.id.nick_name_second)
        bindMember(avatarFirst, nickNameFirst, data.memberList[0])
        bindMember(avatarSecond, nickNameSecond, data.memberList[1])
        // Clicks go to the bg_member_* background views, so the whole cell around the avatar and
        // name responds; list index N maps to slot N+1.
        bindMemberClick(bgFirst, data, 0)
        bindMemberClick(bgSecond, data, 1)
    }

    private fun bindThreeMembers(data: GoOnlineNoticeInfo) {
        memberView = rootView.findViewById<ViewStub>(R.id.three_member).inflate()
        val bgFirst = memberView.findViewById<View>(R.id.bg_member_first)
        val bgSecond = memberView.findViewById<View>(R.id.bg_member_second)
        val bgThird = memberView.findViewById<View>(R.id.bg_member_third)
        val avatarFirst = memberView.findViewById<SimpleDraweeView>(R.id.avatar_first)
        val avatarSecond = memberView.findViewById<SimpleDraweeView>(R.id.avatar_second)
        val avatarThird = memberView.findViewById<SimpleDraweeView>(R.id.avatar_third)
        val nickNameFirst = memberView.findViewById<TextView>(R.id.nick_name_first)
        val nickNameSecond = memberView.findViewById<TextView>(R.id.nick_name_second)
        val nickNameThird = memberView.findViewById<TextView>(R.id.nick_name_third)
        bindMember(avatarFirst, nickNameFirst, data.memberList[0])
        bindMember(avatarSecond, nickNameSecond, data.memberList[1])
        bindMember(avatarThird, nickNameThird, data.memberList[2])
        bindMemberClick(bgFirst, data, 0)
        bindMemberClick(bgSecond, data, 1)
        bindMemberClick(bgThird, data, 2)
    }

    private fun bindFourMembers(data: GoOnlineNoticeInfo) {
        memberView = rootView.findViewById<ViewStub>(R.id.four_member).inflate()
        val bgFirst = memberView.findViewById<View>(R.id.bg_member_first)
        val bgSecond = memberView.findViewById<View>(R.id.bg_member_second)
        val bgThird = memberView.findViewById<View>(R.id.bg_member_third)
        val bgFourth = memberView.findViewById<View>(R.id.bg_member_fourth)
        val avatarFirst = memberView.findViewById<SimpleDraweeView>(R.id.avatar_first)
        val avatarSecond = memberView.findViewById<SimpleDraweeView>(R.id.avatar_second)
        val avatarThird = memberView.findViewById<SimpleDraweeView>(R.id.avatar_third)
        val avatarFourth = memberView.findViewById<SimpleDraweeView>(R.id.avatar_fourth)
        val nickNameFirst = memberView.findViewById<TextView>(R.id.nick_name_first)
        val nickNameSecond = memberView.findViewById<TextView>(R.id.nick_name_second)
        val nickNameThird = memberView.findViewById<TextView>(R.id.nick_name_third)
        val nickNameFourth = memberView.findViewById<TextView>(R.id.nick_name_fourth)
        bindMember(avatarFirst, nickNameFirst, data.memberList[0])
        bindMember(avatarSecond, nickNameSecond, data.memberList[1])
        bindMember(avatarThird, nickNameThird, data.memberList[2])
        bindMember(avatarFourth, nickNameFourth, data.memberList[3])
        bindMemberClick(bgFirst, data, 0)
        bindMemberClick(bgSecond, data, 1)
        bindMemberClick(bgThird, data, 2)
        bindMemberClick(bgFourth, data, 3)
    }

    /**
     * Also used for lists longer than five; members at index 5 and beyond are not shown.
     */
    private fun bindFiveMembers(data: GoOnlineNoticeInfo) {
        memberView = rootView.findViewById<ViewStub>(R.id.five_member).inflate()
        val bgFirst = memberView.findViewById<View>(R.id.bg_member_first)
        val bgSecond = memberView.findViewById<View>(R.id.bg_member_second)
        val bgThird = memberView.findViewById<View>(R.id.bg_member_third)
        val bgFourth = memberView.findViewById<View>(R.id.bg_member_fourth)
        val bgFifth = memberView.findViewById<View>(R.id.bg_member_fifth)
        val avatarFirst = memberView.findViewById<SimpleDraweeView>(R.id.avatar_first)
        val avatarSecond = memberView.findViewById<SimpleDraweeView>(R.id.avatar_second)
        val avatarThird = memberView.findViewById<SimpleDraweeView>(R.id.avatar_third)
        val avatarFourth = memberView.findViewById<SimpleDraweeView>(R.id.avatar_fourth)
        val avatarFifth = memberView.findViewById<SimpleDraweeView>(R.id.avatar_fifth)
        val nickNameFirst = memberView.findViewById<TextView>(R.id.nick_name_first)
        val nickNameSecond = memberView.findViewById<TextView>(R.id.nick_name_second)
        val nickNameThird = memberView.findViewById<TextView>(R.id.nick_name_third)
        val nickNameFourth = memberView.findViewById<TextView>(R.id.nick_name_fourth)
        val nickNameFifth = memberView.findViewById<TextView>(R.id.nick_name_fifth)
        bindMember(avatarFirst, nickNameFirst, data.memberList[0])
        bindMember(avatarSecond, nickNameSecond, data.memberList[1])
        bindMember(avatarThird, nickNameThird, data.memberList[2])
        bindMember(avatarFourth, nickNameFourth, data.memberList[3])
        bindMember(avatarFifth, nickNameFifth, data.memberList[4])
        bindMemberClick(bgFirst, data, 0)
        bindMemberClick(bgSecond, data, 1)
        bindMemberClick(bgThird, data, 2)
        bindMemberClick(bgFourth, data, 3)
        bindMemberClick(bgFifth, data, 4)
    }

    private fun bindMember(
        avatar: SimpleDraweeView,
        nickName: TextView,
        data: GoOnlineMemberInfo,
    ) {
        ImageLoader.getInstance().loadImage(avatar, data.avatar, "user_avatar")
        nickName.text = data.nickName
    }

    /**
     * The listener captures the notice and the index, not the member, so it reads
     * memberList[index] at click time and sees any change made to that list after binding.
     */
    private fun bindMemberClick(viewClick: View, data: GoOnlineNoticeInfo, index: Int) {
        viewClick.setOnClickListener {
            // When checkLogin returns false nothing else happens: no chat is opened and the member
            // is not marked as viewed.
            if (!LoginUtils.checkLogin()) {
                return@setOnClickListener
            }
            // Runs before the avatar is overwritten below, so the chat screen gets the member's
            // real avatar rather than the viewed icon; the user id is passed as its string form.
            ImChatActivity.start(viewClick.context,
                data.memberList[index].userId.toString(),
                data.memberList[index].nickName,
                data.memberList[index].avatar)
            //更新为已经查看
            data.memberList[index].avatar = ImageLoader.getResUri(R.drawable.icon_go_online_look_over)
            // Saves the whole list, including the change just made, under this notice's id.
            StatusRepository.updateGoOnlineMembers(data.memberList, data.id)
        }
    }

    fun setTips(tips: String?) {
        // Null and empty tips both hide the title with GONE, so it takes no space; for example
        // setTips("") collapses the title.
        if (tips.isNullOrEmpty()) {
            titleView.visibility = GONE
        } else {
            titleView.visibility = VISIBLE
            titleView.text = tips
        }

    }

    fun setTime(time: Long) {
        // Formatting of the raw Long is left to DateUtils.formatMessageTime.
        timeView.text = DateUtils.formatMessageTime(time)
    }

    fun setMemberInfo(goOnlineNoticeInfo: GoOnlineNoticeInfo) {
        // Dispatches on list size; for example 3 members inflate three_member and fill slots from
        // indexes 0 to 2.
        when (goOnlineNoticeInfo.memberList.size) {
            1 -> {
                bindOneMember(goOnlineNoticeInfo)
            }
            2 -> {
                bindTwoMembers(goOnlineNoticeInfo)
            }
            3 -> {
                bindThreeMembers(goOnlineNoticeInfo)
            }
            4 -> {
                bindFourMembers(goOnlineNoticeInfo)
            }
            5 -> {
                bindFiveMembers(goOnlineNoticeInfo)
            }
            else -> {
                if (goOnlineNoticeInfo.memberList.size > 5) {
                    bindFiveMembers(goOnlineNoticeInfo)
                }
            }
        }
    }
}
