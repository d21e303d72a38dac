/*
 * Value object naming one concrete way to reach a server: an address, a proxy and a resolved
 * socket address. equals and hashCode cover all three fields, so routes built from equal parts
 * compare equal and can serve as map or set keys.
 */
package app.net.http;

import com.google.android.gms.internal.play_billing.i1_2;

import java.net.InetSocketAddress;

import okhttp3.Address;
import java.net.Proxy;

public final class Route {

    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        i1_2.q(address, "address");
        i1_2.q(socketAddress, "socketAddress");
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = socketAddress;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Route other) && i1_2.h(other.address, this.address) && i1_2.h(other.proxy, this.proxy) && i1_2.h(other.socketAddress, this.socketAddress);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + address.hashCode();
        result = 31 * result + proxy.hashCode();
        result = 31 * result + socketAddress.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Only the socket address is printed, so two routes that differ only by proxy look
        // identical in logs.
        return "Route{" + socketAddress + "}";
    }
}
