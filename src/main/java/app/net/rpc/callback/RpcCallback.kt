package app.net.rpc.callback

import app.rpc.client.callback.ResponseCallback

/** The name part of the app gives [ResponseCallback]. */
typealias RpcCallback<T> = ResponseCallback<T>
