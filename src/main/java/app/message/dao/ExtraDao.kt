package app.message.dao

/** A DAO of the cover database that nothing in the app calls yet. */
interface ExtraDao
