package com.base.model

/** The main screen's name for the other side of an incoming call: the link room's [base.common.model.RemoteUserData]. */
typealias LinkReceiverInfo = base.common.model.RemoteUserData
