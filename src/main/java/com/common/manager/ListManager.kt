/*
 * Stores one picked list per (type, slot) pair in a concurrent map, with one shared instance
 * reached through get. updateList replaces the slot's list and posts the pick, and getList gives
 * an empty list for a slot never filled.
 */
package com.common.manager

import base.common.event.EventCenter
import com.altaza.photoandrvideo.PickFileItem
import java.util.concurrent.ConcurrentHashMap

/** The media picked for each upload slot (an upload kind and a slot id); the page waiting for the slot is told. */
class ListManager private constructor() {
    private val lists = ConcurrentHashMap<Pair<Int, Int>, List<PickFileItem>>()

    fun updateList(type: Int, targetId: Int, list: List<PickFileItem>) {
        // Copies the list so later changes to the caller's list do not alter the stored one; the
        // posted list is a separate copy.
        lists[type to targetId] = ArrayList(list)
        // The page waiting for the slot hears of the pick (NotifyTypes.albumSelected: type, slot, list).
        EventCenter.getInstance().post(type, targetId, ArrayList(list))
    }

    fun getList(type: Int, targetId: Int): List<PickFileItem> = lists[type to targetId] ?: emptyList()

    companion object {
        private val INSTANCE = ListManager()

        @JvmStatic
        fun get(): ListManager = INSTANCE
    }
}
