/*
 * Extension setters on the matching screen's binding that each show or hide one view. They are
 * independent of each other, so a caller that wants one state at a time must turn the other two
 * off itself.
 */
package com.quavadex.ui.activity

import android.view.View
import tv.fenlenia.jiaoyou.databinding.ActivityAnchorMatchBinding

/** The matching screen's bound states: starting, in the pool (matched) and failed (unmatched, with retry). */
fun ActivityAnchorMatchBinding.setStarting(starting: Boolean) {
    startingText.visibility = if (starting) View.VISIBLE else View.GONE
}

fun ActivityAnchorMatchBinding.setMatched(matched: Boolean) {
    matchedText.visibility = if (matched) View.VISIBLE else View.GONE
}

fun ActivityAnchorMatchBinding.setUnmatched(unmatched: Boolean) {
    // The failed state toggles the root of the whole included panel, so everything inside it shows
    // or hides together.
    unmatchedPanel.root.visibility = if (unmatched) View.VISIBLE else View.GONE
}
