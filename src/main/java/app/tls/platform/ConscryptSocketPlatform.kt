/*
 * Configures ALPN on Conscrypt sockets through Conscrypt's static helpers and reads the negotiated
 * protocol back. Other sockets are ignored on write and report null on read.
 */
package app.tls.platform

import app.net.tls.ConscryptTls
import app.net.tls.ProviderTls
import app.net.tls.TlsPlatform
import app.tls.support.ConscryptHelper
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

class ConscryptSocketPlatform : SocketPlatform {
    companion object {

        val helper = ConscryptHelper()
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return if (Conscrypt.isConscrypt(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    override fun isSupportedVersion(): Boolean {
        // Which support flag counts depends on the variant reported by ConscryptTls.instance, with
        // variant 7 deferring to ProviderTls.
        when (ConscryptTls.instance.variant) {
            7 -> return ProviderTls.supported
            else ->
                return ConscryptTls.supported

        }
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (isSupported(socket)) {
            // Session tickets are enabled together with the protocol list, so each configured
            // socket gets both.
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(socket, TlsPlatform.protocolNames(protocols).toTypedArray())
        }
    }
}
