package app.base

import app.common.ui.BaseFragment

/** The message-tab fragments' base: the same steps as [BaseFragment]. */
open class BaseFragment2 : BaseFragment()
