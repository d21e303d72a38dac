/*
 * Sets and reads ALPN protocols on Bouncy Castle JSSE sockets through their own parameters API,
 * with availability decided by BouncyCastleTls.support.
 */
package app.tls.platform

import app.net.tls.BouncyCastleTls
import app.net.tls.TlsPlatform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketPlatform : SocketPlatform {
    companion object {

        val helper = BouncyCastleHelper()
    }

    override fun isSupported(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Callers must pass a BCSSLSocket, because any other socket makes this cast throw
        // ClassCastException. Empty and null both mean no protocol was negotiated.
        val protocol = (socket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun isSupportedVersion(): Boolean {
        return BouncyCastleTls.support.isAvailable()
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // Sockets from other providers are left unchanged without error.
        if (isSupported(socket)) {
            val bcSocket = socket as BCSSLSocket
            val parameters = bcSocket.parameters
            parameters.applicationProtocols = TlsPlatform.protocolNames(protocols).toTypedArray()
            bcSocket.parameters = parameters
        }
    }
}
