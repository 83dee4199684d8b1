package com.altaza.contacts.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame drawn with a shadow: the lists' back-to-top button. */
class ShadowLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
