/*
 * Offers application protocols through the standard TLS ALPN API on an SSL socket and reads back
 * the negotiated one, with a runtime check for whether that API is available.
 */
package app.net.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

class AlpnPlatform : TlsPlatform() {
  override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<@JvmWildcard Protocol>) {
    val params = sslSocket.sslParameters
    // HTTP/1.0 is dropped from the offered list, so for example [HTTP_1_0, HTTP_2, HTTP_1_1] is
    // offered as ["h2", "http/1.1"].
    val names = protocols.filter { protocol: Protocol -> protocol !== Protocol.HTTP_1_0 }.map { it.protocolName }.toTypedArray()
    params.applicationProtocols = (names)
    // The parameters are edited on a separate object, so they must be set back on the socket to
    // take effect.
    sslSocket.sslParameters = (params)
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return try {
      val protocol = socket.applicationProtocol

      // An empty string means no protocol was negotiated, and it is reported the same as null.
      if (protocol == null || protocol == "") null else protocol
    } catch (ignored: UnsupportedOperationException) {
      null
    }
  }

  companion object {
    @Suppress("KDocMissingDocumentation")
    val alpnSupported: Boolean = run {
      var supported: Boolean
      // A version such as "1.8" or "9.1" does not parse as an Int, so it becomes null and the
      // reflection check below decides instead.
      val version: Int? = System.getProperty("java.specification.version")?.toIntOrNull()
      // format will be like '11', '9', '9.1'

      supported = version?.let { it >= 9 } ?: run {
        try {
          SSLSocket::class.java.getMethod("getApplicationProtocol")
          true
        } catch (e: NoSuchMethodException) {
          false
        }
      }
      supported
    }
  }
}
