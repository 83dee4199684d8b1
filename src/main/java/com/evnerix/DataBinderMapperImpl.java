/*
 * Resolves view tags and layout resource ids from this module into binding objects for the
 * data-binding runtime. There are two lookups. getLayoutId turns a root-view tag of the form
 * layout/<name>_0 into a layout id. getDataBinder turns a layout id into a local index through
 * layoutIdMap, then checks the view's tag against the same string before building the matching
 * binding. Layouts outside this module give 0 or null, and collectDependencies lists seven further
 * mappers. The static map is filled once at class load and only read by the methods shown, so the
 * table, the tag switch and both binder switches must be edited together.
 */
package com.evnerix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.main.databinding.ActivityAnchorMatchBinding;
import app.main.databinding.ActivityLoginPageBinding;
import app.main.databinding.ChatMessageBinding;
import app.main.databinding.DialogRecordingBinding;
import app.main.databinding.DialogSayHelloContentSettingBinding;
import app.main.databinding.FragmentBaseProfileBinding;
import app.main.databinding.FragmentCloseFriendMsgBinding;
import app.main.databinding.FragmentCompleteProfileBinding;
import app.main.databinding.FragmentConversationListBinding;
import app.main.databinding.FragmentMessageSixBinding;
import app.main.databinding.FragmentMyPhotoBinding;
import app.main.databinding.FragmentOfficialMessageBinding;
import app.main.databinding.FragmentPkckVideoBinding;
import app.main.databinding.FragmentRealAuthenticationBinding;
import app.main.databinding.FragmentSayHelloSettingBinding;
import app.main.databinding.FragmentStreamLinkRoomBinding;
import app.main.databinding.FragmentUploadUserHeadBinding;
import app.main.databinding.FragmentUserLinkRoomBinding;
import app.main.databinding.LinkGiftAlertItemLayoutBinding;
import app.main.databinding.LinkRoomTestLayoutBinding;
import app.main.databinding.OfficialCellJumpItemBinding;
import app.main.databinding.OfficialCellNotJumpItemBinding;
import app.main.databinding.PayDialogRechargePayLayoutBinding;
import app.main.databinding.RoomStreamLinkPlayViewBinding;
import app.main.databinding.RoomUserLinkPlayViewBinding;
import app.main.databinding.StreamFragmentCoverMessageBinding;
import app.main.databinding.StreamFragmentMessageBinding;
import app.main.databinding.StreamFragmentNoReplyBinding;
import app.main.databinding.StreamItemOutMsgCellBinding;
import app.main.databinding.StreamNoreplyCellItemBinding;

import tv.fenlenia.jiaoyou.R;

/**
 * Each of the thirty layouts appears in four places with the same name: layoutIdMap, the
 * getLayoutId switch, a case of the single-view binder, and the tag literal inside that case.
 * Adding a layout means adding all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local indices used by the switches below.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(30);

    static {
        // Indices 1 to 30 follow the alphabetical order of the layout names and must match the
        // case labels in both getDataBinder overloads. For example, dialog_recording maps to 3,
        // and case 3 is the branch that builds DialogRecordingBinding.
        layoutIdMap.put(R.layout.activity_anchor_match, 1);
        layoutIdMap.put(R.layout.activity_login_page, 2);
        layoutIdMap.put(R.layout.dialog_recording, 3);
        layoutIdMap.put(R.layout.dialog_say_hello_content_setting, 4);
        layoutIdMap.put(R.layout.fragment_base_profile, 5);
        layoutIdMap.put(R.layout.fragment_close_friend_msg, 6);
        layoutIdMap.put(R.layout.fragment_complete_profile, 7);
        layoutIdMap.put(R.layout.fragment_conversation_list, 8);
        layoutIdMap.put(R.layout.fragment_message_six, 9);
        layoutIdMap.put(R.layout.fragment_my_photo, 10);
        layoutIdMap.put(R.layout.fragment_official_message, 11);
        layoutIdMap.put(R.layout.fragment_pkck_video, 12);
        layoutIdMap.put(R.layout.fragment_real_authentication, 13);
        layoutIdMap.put(R.layout.fragment_say_hello_setting, 14);
        layoutIdMap.put(R.layout.fragment_stream_link_room, 15);
        layoutIdMap.put(R.layout.fragment_upload_user_head, 16);
        layoutIdMap.put(R.layout.fragment_user_link_room, 17);
        // Index 18 is the one layout whose binding, ChatMessageBinding, is built from an array of
        // views. It is also the only index the View[] overload handles.
        layoutIdMap.put(R.layout.link_chat_message_layout, 18);
        layoutIdMap.put(R.layout.link_gift_alert_item_layout, 19);
        layoutIdMap.put(R.layout.link_room_test_layout, 20);
        layoutIdMap.put(R.layout.official_cell_jump_item, 21);
        layoutIdMap.put(R.layout.official_cell_not_jump_item, 22);
        layoutIdMap.put(R.layout.pay_dialog_recharge_pay_layout, 23);
        layoutIdMap.put(R.layout.room_stream_link_play_view, 24);
        layoutIdMap.put(R.layout.room_user_link_play_view, 25);
        layoutIdMap.put(R.layout.stream_fragment_cover_message, 26);
        layoutIdMap.put(R.layout.stream_fragment_message, 27);
        layoutIdMap.put(R.layout.stream_fragment_no_reply, 28);
        layoutIdMap.put(R.layout.stream_item_out_msg_cell, 29);
        layoutIdMap.put(R.layout.stream_noreply_cell_item, 30);
    }

    /**
     * Returns the mappers this one depends on, so layouts this class answers with 0 or null can be
     * looked up in them.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below, and each call builds fresh instances
        // rather than reusing earlier ones.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        // The androidx base-adapters mapper comes first; the remaining six come from other
        // packages.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.abc.imchatui.DataBinderMapperImpl());
        result.add(new com.abc.linkmicui.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.faceunity.nama.DataBinderMapperImpl());
        result.add(new com.altaza.baseui.DataBinderMapperImpl());
        result.add(new com.altaza.utils.DataBinderMapperImpl());
        return result;
    }

    /** The layout of a root view's tag ("layout/<name>_0"), or 0 when it is not one of this module. */
    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a null tag is turned into 0
        // first, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Only the exact _0 form of each name matches. For example, layout/fragment_my_photo_0
        // returns R.layout.fragment_my_photo, while layout/fragment_my_photo_1, or a name from
        // another module, falls out of the switch to 0.
        switch (tag) {
            case "layout/activity_anchor_match_0":
                return R.layout.activity_anchor_match;
            case "layout/activity_login_page_0":
                return R.layout.activity_login_page;
            case "layout/dialog_recording_0":
                return R.layout.dialog_recording;
            case "layout/dialog_say_hello_content_setting_0":
                return R.layout.dialog_say_hello_content_setting;
            case "layout/fragment_base_profile_0":
                return R.layout.fragment_base_profile;
            case "layout/fragment_close_friend_msg_0":
                return R.layout.fragment_close_friend_msg;
            case "layout/fragment_complete_profile_0":
                return R.layout.fragment_complete_profile;
            case "layout/fragment_conversation_list_0":
                return R.layout.fragment_conversation_list;
            case "layout/fragment_message_six_0":
                return R.layout.fragment_message_six;
            case "layout/fragment_my_photo_0":
                return R.layout.fragment_my_photo;
            case "layout/fragment_official_message_0":
                return R.layout.fragment_official_message;
            case "layout/fragment_pkck_video_0":
                return R.layout.fragment_pkck_video;
            case "layout/fragment_real_authentication_0":
                return R.layout.fragment_real_authentication;
            case "layout/fragment_say_hello_setting_0":
                return R.layout.fragment_say_hello_setting;
            case "layout/fragment_stream_link_room_0":
                return R.layout.fragment_stream_link_room;
            case "layout/fragment_upload_user_head_0":
                return R.layout.fragment_upload_user_head;
            case "layout/fragment_user_link_room_0":
                return R.layout.fragment_user_link_room;
            // This tag belongs to the layout bound by ChatMessageBinding, whose class name differs
            // from the layout name.
            case "layout/link_chat_message_layout_0":
                return R.layout.link_chat_message_layout;
            case "layout/link_gift_alert_item_layout_0":
                return R.layout.link_gift_alert_item_layout;
            case "layout/link_room_test_layout_0":
                return R.layout.link_room_test_layout;
            case "layout/official_cell_jump_item_0":
                return R.layout.official_cell_jump_item;
            case "layout/official_cell_not_jump_item_0":
                return R.layout.official_cell_not_jump_item;
            case "layout/pay_dialog_recharge_pay_layout_0":
                return R.layout.pay_dialog_recharge_pay_layout;
            case "layout/room_stream_link_play_view_0":
                return R.layout.room_stream_link_play_view;
            case "layout/room_user_link_play_view_0":
                return R.layout.room_user_link_play_view;
            case "layout/stream_fragment_cover_message_0":
                return R.layout.stream_fragment_cover_message;
            case "layout/stream_fragment_message_0":
                return R.layout.stream_fragment_message;
            case "layout/stream_fragment_no_reply_0":
                return R.layout.stream_fragment_no_reply;
            case "layout/stream_item_out_msg_cell_0":
                return R.layout.stream_item_out_msg_cell;
            case "layout/stream_noreply_cell_item_0":
                return R.layout.stream_noreply_cell_item;
        }
        // 0 is never a valid Android resource id, so callers can tell "not this module" apart from
        // a real match.
        return 0;
    }

    /** No binding-resource names are known to this mapper; the dependent mappers supply them. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Builds the binding for one root view. The layout id picks the local index, and the view's
     * tag must then name that same layout, so a view whose tag points to a different layout throws
     * instead of getting the wrong binding class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key. For example, a layout id from another
        // module gives 0, fails the > 0 test and ends at return null without the tag being read.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper owns, so views of other layouts may be
            // untagged. For an owned layout a missing tag is a hard failure, thrown before any
            // case is tried.
            Object tagObj = view.getTag();
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with equals on the string literal, so a tag object that is not a
            // String never matches and also ends in IllegalArgumentException, whose message shows
            // the received value through toString.
            switch (localizedLayoutId) {
                case 1:
                    // Worked path: layoutId R.layout.activity_anchor_match maps to 1. With tag
                    // layout/activity_anchor_match_0 an ActivityAnchorMatchBinding is returned;
                    // with tag layout/activity_login_page_0 the call throws.
                    if ("layout/activity_anchor_match_0".equals(tagObj)) {
                        return new ActivityAnchorMatchBinding(bindingComponent, view);
                    }
                    // The message names the layout this id expects, and the appended received tag
                    // shows what it was compared against.
                    throw new IllegalArgumentException("The tag for activity_anchor_match is invalid. Received: " + tagObj);
                case 2:
                    if ("layout/activity_login_page_0".equals(tagObj)) {
                        return new ActivityLoginPageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login_page is invalid. Received: " + tagObj);
                case 3:
                    if ("layout/dialog_recording_0".equals(tagObj)) {
                        return new DialogRecordingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recording is invalid. Received: " + tagObj);
                case 4:
                    if ("layout/dialog_say_hello_content_setting_0".equals(tagObj)) {
                        return new DialogSayHelloContentSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_say_hello_content_setting is invalid. Received: " + tagObj);
                case 5:
                    if ("layout/fragment_base_profile_0".equals(tagObj)) {
                        return new FragmentBaseProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_profile is invalid. Received: " + tagObj);
                case 6:
                    if ("layout/fragment_close_friend_msg_0".equals(tagObj)) {
                        return new FragmentCloseFriendMsgBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_close_friend_msg is invalid. Received: " + tagObj);
                case 7:
                    if ("layout/fragment_complete_profile_0".equals(tagObj)) {
                        return new FragmentCompleteProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tagObj);
                case 8:
                    if ("layout/fragment_conversation_list_0".equals(tagObj)) {
                        return new FragmentConversationListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_conversation_list is invalid. Received: " + tagObj);
                case 9:
                    if ("layout/fragment_message_six_0".equals(tagObj)) {
                        return new FragmentMessageSixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_message_six is invalid. Received: " + tagObj);
                case 10:
                    if ("layout/fragment_my_photo_0".equals(tagObj)) {
                        return new FragmentMyPhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_photo is invalid. Received: " + tagObj);
                case 11:
                    if ("layout/fragment_official_message_0".equals(tagObj)) {
                        return new FragmentOfficialMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_official_message is invalid. Received: " + tagObj);
                case 12:
                    if ("layout/fragment_pkck_video_0".equals(tagObj)) {
                        return new FragmentPkckVideoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pkck_video is invalid. Received: " + tagObj);
                case 13:
                    if ("layout/fragment_real_authentication_0".equals(tagObj)) {
                        return new FragmentRealAuthenticationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_real_authentication is invalid. Received: " + tagObj);
                case 14:
                    if ("layout/fragment_say_hello_setting_0".equals(tagObj)) {
                        return new FragmentSayHelloSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_say_hello_setting is invalid. Received: " + tagObj);
                case 15:
                    if ("layout/fragment_stream_link_room_0".equals(tagObj)) {
                        return new FragmentStreamLinkRoomBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stream_link_room is invalid. Received: " + tagObj);
                case 16:
                    if ("layout/fragment_upload_user_head_0".equals(tagObj)) {
                        return new FragmentUploadUserHeadBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_upload_user_head is invalid. Received: " + tagObj);
                case 17:
                    if ("layout/fragment_user_link_room_0".equals(tagObj)) {
                        return new FragmentUserLinkRoomBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_link_room is invalid. Received: " + tagObj);
                case 18:
                    if ("layout/link_chat_message_layout_0".equals(tagObj)) {
                        // This binding's constructor takes an array, so the single root view is
                        // wrapped in a one-element array; the View[] overload builds the same
                        // class from the caller's full array.
                        return new ChatMessageBinding(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for link_chat_message_layout is invalid. Received: " + tagObj);
                case 19:
                    if ("layout/link_gift_alert_item_layout_0".equals(tagObj)) {
                        return new LinkGiftAlertItemLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for link_gift_alert_item_layout is invalid. Received: " + tagObj);
                case 20:
                    if ("layout/link_room_test_layout_0".equals(tagObj)) {
                        return new LinkRoomTestLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for link_room_test_layout is invalid. Received: " + tagObj);
                case 21:
                    if ("layout/official_cell_jump_item_0".equals(tagObj)) {
                        return new OfficialCellJumpItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for official_cell_jump_item is invalid. Received: " + tagObj);
                case 22:
                    if ("layout/official_cell_not_jump_item_0".equals(tagObj)) {
                        return new OfficialCellNotJumpItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for official_cell_not_jump_item is invalid. Received: " + tagObj);
                case 23:
                    if ("layout/pay_dialog_recharge_pay_layout_0".equals(tagObj)) {
                        return new PayDialogRechargePayLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_dialog_recharge_pay_layout is invalid. Received: " + tagObj);
                case 24:
                    if ("layout/room_stream_link_play_view_0".equals(tagObj)) {
                        return new RoomStreamLinkPlayViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for room_stream_link_play_view is invalid. Received: " + tagObj);
                case 25:
                    if ("layout/room_user_link_play_view_0".equals(tagObj)) {
                        return new RoomUserLinkPlayViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for room_user_link_play_view is invalid. Received: " + tagObj);
                case 26:
                    if ("layout/stream_fragment_cover_message_0".equals(tagObj)) {
                        return new StreamFragmentCoverMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_fragment_cover_message is invalid. Received: " + tagObj);
                case 27:
                    if ("layout/stream_fragment_message_0".equals(tagObj)) {
                        return new StreamFragmentMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_fragment_message is invalid. Received: " + tagObj);
                case 28:
                    if ("layout/stream_fragment_no_reply_0".equals(tagObj)) {
                        return new StreamFragmentNoReplyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_fragment_no_reply is invalid. Received: " + tagObj);
                case 29:
                    if ("layout/stream_item_out_msg_cell_0".equals(tagObj)) {
                        return new StreamItemOutMsgCellBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stream_item_out_msg_cell is invalid. Received: " + tagObj);
                case 30:
                    if ("layout/stream_noreply_cell_item_0".equals(tagObj)) {
                        return new StreamNoreplyCellItemBinding(bindingComponent, view);
                    }
                    // Last index. A new layout would take 31 here, in layoutIdMap and in
                    // getLayoutId.
                    throw new IllegalArgumentException("The tag for stream_noreply_cell_item is invalid. Received: " + tagObj);
            }
        }
        // Reached only when the layout id is not in layoutIdMap, since every index from 1 to 30
        // either returns or throws above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked before the map lookup, so a null or empty array returns null even for a layout
        // of this module, and views[0] below cannot go out of range.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 for an unknown layout skips straight to null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the other views in the array are not
            // inspected.
            Object tagObj = views[0].getTag();
            // This check runs for every mapped index, so a tagless first view throws even for a
            // layout this overload would otherwise answer with null.
            if (tagObj == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only index 18 binds from several views. Any other mapped layout, for example index 3
            // for dialog_recording, passes the tag check, finds no case and returns null.
            switch (localizedLayoutId) {
                case 18:
                    if ("layout/link_chat_message_layout_0".equals(tagObj)) {
                        // The whole array is handed over, so the binding receives every root view,
                        // not only the one whose tag was checked.
                        return new ChatMessageBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for link_chat_message_layout is invalid. Received: " + tagObj);
            }
        }
        // Null here covers two cases: an unmapped layout, and a mapped layout other than 18.
        return null;
    }
}
