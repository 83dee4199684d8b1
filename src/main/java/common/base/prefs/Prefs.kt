package common.base.prefs

import app.media.prefs.PrefsStore

/** The name part of the app gives [PrefsStore]. */
typealias Prefs = PrefsStore
