package app.common.base

import app.media.base.TextWatcherAdapter

/** The name part of the app gives [TextWatcherAdapter]. */
typealias SimpleTextWatcher = TextWatcherAdapter
