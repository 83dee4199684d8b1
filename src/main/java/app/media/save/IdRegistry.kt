package app.media.save

class IdRegistry {

    /** Ids of the app's jumps between its pages. */
    object AppConfigFlags {
        /** The empty close-friend list's "去聊天": the message tab shows its chat list. */
        private val JUMP_TARGET = generateId()

        @JvmStatic fun jumpTarget(): Int = JUMP_TARGET
    }

    /**
     * Hands out sequential Int ids starting from 0.
     */
    companion object {
        /**
         * Next id to hand out. After all fields below initialize, it equals 60.
         */
        var nextId=0
        /**
         * Ids follow declaration order: ID_1 is 0 and ID_49 is 48. Inserting or reordering fields
         * shifts every later value.
         */
        val ID_1 = generateId()
        val ID_2 = generateId()
        val ID_3 = generateId()
        val ID_4 = generateId()
        val ID_5 = generateId()
        val ID_6 = generateId()
        val ID_7 = generateId()
        val ID_8 = generateId()
        val ID_9 = generateId()
        val ID_10 = generateId()
        val ID_11 = generateId()
        val ID_12 = generateId()
        val ID_13 = generateId()
        val ID_14 = generateId()
        val ID_15 = generateId()
        val ID_16 = generateId()
        val ID_17 = generateId()
        val ID_18 = generateId()
        val ID_19 = generateId()
        val ID_20 = generateId()
        val ID_21 = generateId()
        val ID_22 = generateId()
        val ID_23 = generateId()
        val ID_24 = generateId()
        val ID_25 = generateId()
        val ID_26 = generateId()
        val ID_27 = generateId()
        val ID_28 = generateId()
        val ID_29 = generateId()
        val ID_30 = generateId()
        val ID_31 = generateId()
        val ID_32 = generateId()
        val ID_33 = generateId()
        val ID_34 = generateId()
        val ID_35 = generateId()
        val ID_36 = generateId()
        val ID_37 = generateId()
        /**
         * This one is a var, so its id can be reassigned at runtime.
         */
        var ID_38 = generateId()
        val ID_39 = generateId()
        val ID_40 = generateId()
        val ID_41 = generateId()
        val ID_42 = generateId()
        val ID_43 = generateId()
        val ID_44 = generateId()
        val ID_45 = generateId()
        val ID_46 = generateId()
        val ID_47 = generateId()
        val ID_48 = generateId()
        val ID_49 = generateId()

        // Account and link events, after the numbered ids so those keep their values.
        private val LOGIN_SUCCESS_EVENT = generateId()
        private val LOGOUT_EVENT = generateId()
        private val TEENAGER_MODE_EVENT = generateId()
        /** Fresh "who has seen me" visits (EventIds). */
        val WHO_FRESH_NEWS = generateId()
        private val TTL_REPORT_EVENT = generateId()
        /** Posted with a uid when the server refuses that user's profile to the caller (error 1012). */
        private val USER_LIMIT_EVENT = generateId()

        @JvmStatic fun loginSuccessEventId(): Int = LOGIN_SUCCESS_EVENT
        @JvmStatic fun logoutEventId(): Int = LOGOUT_EVENT
        @JvmStatic fun teenagerModeEventId(): Int = TEENAGER_MODE_EVENT
        /** A call starts when the link service tells of the other side's join, and ends with its quit (the matching commands). */
        @JvmStatic fun linkStartEventId(): Int = JOIN_COMMAND_EVENT
        @JvmStatic fun linkEndEventId(): Int = QUIT_COMMAND_EVENT
        /** Posted with the TTL (an Int) that an H5 page reports. */
        @JvmStatic fun ttlReportEventId(): Int = TTL_REPORT_EVENT
        @JvmStatic fun getUserLimitId(): Int = USER_LIMIT_EVENT
        /** A gift was sent; a send the server refuses with 1012 posts the receiver's uid as a user limit. */
        private val GIFT_SENT_EVENT = generateId()
        @JvmStatic fun giftSentEventId(): Int = GIFT_SENT_EVENT
        @JvmStatic fun giftErrorEventId(): Int = USER_LIMIT_EVENT
        /** The chat screen's events (ChatTypeList): a ban countdown (CountdownEvent) and an intimacy change. */
        @JvmStatic fun getBanCountdownId(): Int = ID_16
        @JvmStatic fun getIntimacyChangeId(): Int = ID_14
        /** The link rooms' notices (SharedIds): a face shade, a notice and the close of the link. */
        @JvmStatic fun getLinkShadeMsgId(): Int = ID_26
        @JvmStatic fun getNoticeMsgId(): Int = ID_27
        @JvmStatic fun getCloseLinkMsgId(): Int = ID_3
        /** The user link room's stop notice and charging notice; the anchor room's close. */
        @JvmStatic fun getStopNoticeId(): Int = ID_42
        @JvmStatic fun getChargingNoticeId(): Int = ID_43
        @JvmStatic fun getAnchorRoomCloseId(): Int = ID_48
        /** The anchor's matching small window (MatchingEvents): recover matching (her link room's close), and the dialed link's join, quit, cancel and reject. */
        private val JOIN_COMMAND_EVENT = generateId()
        private val QUIT_COMMAND_EVENT = generateId()
        private val CANCEL_EVENT = generateId()
        private val REJECT_EVENT = generateId()
        @JvmStatic fun getRecoverMatchingId(): Int = ID_48
        @JvmStatic fun getJoinCommandId(): Int = JOIN_COMMAND_EVENT
        @JvmStatic fun getQuitCommandId(): Int = QUIT_COMMAND_EVENT
        @JvmStatic fun getCancelId(): Int = CANCEL_EVENT
        @JvmStatic fun getRejectId(): Int = REJECT_EVENT

        /**
         * Synchronized so concurrent callers never receive the same id.
         */
        @Synchronized
        fun generateId(): Int {
            return nextId++
        }
    }
}
