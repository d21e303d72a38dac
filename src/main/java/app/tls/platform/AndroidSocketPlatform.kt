/*
 * Adapts the platform SSLSockets API to SocketPlatform. It recognises sockets the platform can
 * configure, writes the ALPN protocol list into their parameters, and reads the negotiated
 * protocol back afterwards.
 */
package app.tls.platform

import android.net.ssl.SSLSockets
import app.net.support.SupportCheck
import app.net.tls.TlsPlatform
import app.net.tls.TlsSockets
import java.io.IOException
import javax.net.ssl.SSLSocket

/**
 * Configures SSL sockets to use the platform's built-in ALPN support.
 */
class AndroidSocketPlatform : SocketPlatform {

    override fun isSupported(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol
        // An empty string also means no protocol was negotiated, so both cases map to null.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun isSupportedVersion(): Boolean {
        return versionCheck.isAvailable()
    }

    override fun configureProtocols(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            // The parameters are read out, edited and written back as a whole; changing the
            // returned object alone would not reach the socket.
            TlsSockets.prepare(socket)
            val parameters = socket.sslParameters
            parameters.applicationProtocols = TlsPlatform.protocolNames(protocols).toTypedArray()
            socket.sslParameters = parameters
        } catch (e: IllegalArgumentException) {
            // Rejected arguments are rethrown as IOException, so callers handle them like other
            // connection failures.
            throw IOException("Android internal error", e)
        }
    }

    companion object {

        val versionCheck: SupportCheck = SupportCheck(11, 0)
    }
}
