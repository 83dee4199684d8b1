package app.streamer.ui.page

/** What the say-hello settings page's layout asks of its page. */
interface SayHelloSettingListener {
    /** Record a voice greeting. */
    fun openRecording()

    /** Write a text greeting. */
    fun openContentSetting()

    /** Drop the last commit's outcome and read the greetings again. */
    fun resetCurrentSelection()
}
