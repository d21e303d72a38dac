package app.net.tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket

/**
 * Stand-in: OkHttp's okhttp3.internal.platform.Platform under the name the app's copies of its
 * platforms extend, with configureTlsExtensions under the name they override
 * (configureProtocols) and the protocol's ALPN name as protocolName. Everything else is the
 * library's Platform.
 */
open class TlsPlatform : Platform() {

    open fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmWildcard Protocol>) {
        super.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmSuppressWildcards Protocol>) {
        configureProtocols(sslSocket, hostname, protocols)
    }

    companion object {
        /** Platform.alpnProtocolNames. */
        fun protocolNames(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)
    }
}

/** The protocol's ALPN name (OkHttp's Protocol.toString). */
val Protocol.protocolName: String
    get() = toString()
