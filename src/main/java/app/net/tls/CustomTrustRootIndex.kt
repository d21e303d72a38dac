/*
 * Finds the trusted root certificate for a given certificate by calling a lookup method on a trust
 * manager through reflection, for the certificate-chain cleaning done by OkHttp's TrustRootIndex.
 * The method is called with the certificate and should return a TrustAnchor. Two instances are
 * equal when they wrap the same trust manager and the same method.
 */
package app.net.tls

import okhttp3.internal.tls.TrustRootIndex as TrustRootFinder
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CustomTrustRootIndex(
  val trustManager: X509TrustManager,
  val findMethod: Method
) : TrustRootFinder {
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    try {
      // The reflected method is expected to return a TrustAnchor, and the certificate is taken
      // from that anchor.
      val trustAnchor = findMethod.invoke(trustManager, cert) as TrustAnchor
      return trustAnchor.trustedCert
    } catch (e: IllegalAccessException) {
      throw AssertionError("unable to get issues and signature", e)
    } catch (e: InvocationTargetException) {
      // An exception thrown inside the lookup method is treated as no matching root, so the caller
      // gets null.
      return null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    // Any object that is not a CustomTrustRootIndex is never equal.
    other as? CustomTrustRootIndex ?: return false
    return trustManager == other.trustManager && findMethod == other.findMethod
  }

  override fun hashCode(): Int {
    var h = trustManager.hashCode()
    // Mixes both fields using the usual 31 multiplier, so the hash agrees with equals.
    h = 31 * h + findMethod.hashCode()
    return h
  }

  override fun toString(): String {
    return "CustomTrustRootIndex(trustManager=$trustManager," +
        " findByIssuerAndSignatureMethod=$findMethod" +
        ")"
  }
}
