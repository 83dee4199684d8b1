package com.evnerix.view

import android.content.Context
import android.util.AttributeSet
import com.yalantis.ucrop.view.UCropView

/** The crop view of the wall's photo page (the crop library's view). */
class MyUCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : UCropView(context, attrs)
