package app.chat.repo

import app.media.save.LogStub
import app.media.save.connection.ConnectionListener
import io.grpc.ManagedChannel

class ReconnectListener : ConnectionListener {

    override fun reconnect() {
        LogStub.logWarning("GRL", "reconnect")
        val channel = SendMsgRepository.getChannelProvider().getChannel() as ManagedChannel
        // Reconnecting only resets the shared channel's back-off, so it connects again at once. onClosed does nothing.
        channel.resetConnectBackoff()
    }

    override fun onClosed() {
    }
}
