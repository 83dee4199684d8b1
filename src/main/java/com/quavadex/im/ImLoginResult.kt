package com.quavadex.im

/** The user signed in to the IM service. */
data class ImLoginResult(val userId: String)
