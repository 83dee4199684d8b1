package app.chat.model

/** The texts of the privacy dialog: its title, the message and the policy link. */
data class PrivacyConfig(val title: String, val content: String, val linkText: String)
