package com.network.client.callback

import app.rpc.client.callback.ResponseCallback

/** The name part of the app gives [ResponseCallback]. */
typealias ApiCallback<T> = ResponseCallback<T>
