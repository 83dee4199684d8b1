package app.gift.dialog.model

/** A voice message's file or url and length in seconds; [animated] while it plays. */
class VoiceInfo(var url: String, var duration: Long, var animated: Boolean = false)
