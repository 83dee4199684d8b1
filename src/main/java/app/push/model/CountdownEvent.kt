package app.push.model

/** A ban pushed by the server: its start and end and the server's time now, in seconds. */
class CountdownEvent(val startTime: Long, val endTime: Long, val nowTime: Long)
