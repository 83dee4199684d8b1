package app.account

import app.media.save.IdRegistry

/** Events that start and end the linking busy state. */
internal val busyEventIds: Array<Int> = arrayOf(
    IdRegistry.linkStartEventId(),
    IdRegistry.linkEndEventId(),
)
