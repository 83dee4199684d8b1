package app.chat.repo

import app.media.save.LogStub
import app.media.save.connection.ConnectionListener
import io.grpc.ManagedChannel

class ReconnectListener : ConnectionListener {

    override fun reconnect() {
        LogStub.logWarning("GRL", "reconnect")
        val channel = SendMsgRepository.getChannelProvider().getChannel() as ManagedChannel
        // Reconnecting only calls j() on the shared channel. onClosed does nothing.
        channel.j()
    }

    override fun onClosed() {
    }
}
