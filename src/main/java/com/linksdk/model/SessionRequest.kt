package com.linksdk.model

/** Who this side of a call is: its app id and session token. */
data class SessionRequest(val appId: String, val token: String)
