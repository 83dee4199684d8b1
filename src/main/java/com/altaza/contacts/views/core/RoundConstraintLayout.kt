package com.altaza.contacts.views.core

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A panel of the voice recorder (ChatVoiceBinding's root and voice button). */
class RoundConstraintLayout(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs)
