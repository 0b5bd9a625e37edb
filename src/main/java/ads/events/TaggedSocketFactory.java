/*
 * Wraps another SocketFactory so that each socket is created by the delegate and then passed to
 * tagSocket, which sets the calling thread's traffic stats tag. Each of the five createSocket
 * overloads switches on variant: 0 routes to the createTagged* helpers and any other value to the
 * createVariantTagged* helpers. The two helper families do the same steps, and tagSocket sets the
 * same tag in both branches. So variant changes which method runs but not the result.
 */
package ads.events;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public final class TaggedSocketFactory extends SocketFactory {

    /**
     * 0 selects the createTagged* helpers; every other value, negative ones included, selects the
     * createVariantTagged* helpers.
     */
    public final int variant;

    /**
     * Does all socket creation and connecting; this class only adds the tagging step after the
     * delegate returns.
     */
    public final SocketFactory delegate;

    public TaggedSocketFactory(final SocketFactory delegate, final int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket() throws IOException {
        switch (variant) {
            case 0:
                return createTaggedSocket();
            default:
                return createVariantTaggedSocket();
        }
    }

    @Override
    public Socket createSocket(final String host, final int port) throws IOException {
        switch (variant) {
            case 0:
                return createTaggedHostSocket(host, port);
            default:
                return createVariantTaggedHostSocket(host, port);
        }
    }

    @Override
    public Socket createSocket(final String host, final int port, final InetAddress localHost,
                               final int localPort) throws IOException {
        switch (variant) {
            case 0:
                return createTaggedHostSocketVia(host, port, localHost, localPort);
            default:
                return createVariantTaggedHostSocketVia(host, port, localHost, localPort);
        }
    }

    @Override
    public Socket createSocket(final InetAddress host, final int port) throws IOException {
        switch (variant) {
            case 0:
                return createTaggedAddressSocket(host, port);
            default:
                return createVariantTaggedAddressSocket(host, port);
        }
    }

    @Override
    public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress,
                               final int localPort) throws IOException {
        switch (variant) {
            case 0:
                return createTaggedAddressSocketVia(address, port, localAddress, localPort);
            default:
                return createVariantTaggedAddressSocketVia(address, port, localAddress, localPort);
        }
    }

    // Sets the traffic stats tag of the current thread; the socket itself is not tagged.
    public void tagSocket(final Socket socket) {
        switch (variant) {
            case 0:
                // The thread tag stays set after this returns; calling it again for each new
                // socket sets the same value.
                TrafficStats.setThreadStatsTag(0x78);
                return;
            default:
                TrafficStats.setThreadStatsTag(0x78);
                return;
        }
    }

    public Socket createTaggedSocket() throws IOException {
        // If the delegate throws, tagSocket is never called, so a failed creation leaves the
        // thread tag unchanged.
        final Socket socket = delegate.createSocket();
        tagSocket(socket);
        return socket;
    }

    public Socket createTaggedHostSocket(final String host, final int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        tagSocket(socket);
        return socket;
    }

    public Socket createTaggedHostSocketVia(final String host, final int port, final InetAddress localHost,
                                            final int localPort) throws IOException {
        final Socket socket = delegate.createSocket(host, port, localHost, localPort);
        tagSocket(socket);
        return socket;
    }

    public Socket createTaggedAddressSocket(final InetAddress host, final int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        tagSocket(socket);
        return socket;
    }

    public Socket createTaggedAddressSocketVia(final InetAddress address, final int port,
                                               final InetAddress localAddress, final int localPort) throws IOException {
        final Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        tagSocket(socket);
        return socket;
    }

    public Socket createVariantTaggedSocket() throws IOException {
        // Same steps as createTaggedSocket; this family is reached when variant is not 0.
        final Socket socket = delegate.createSocket();
        tagSocket(socket);
        return socket;
    }

    public Socket createVariantTaggedHostSocket(final String host, final int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        tagSocket(socket);
        return socket;
    }

    public Socket createVariantTaggedHostSocketVia(final String host, final int port, final InetAddress localHost,
                                                   final int localPort) throws IOException {
        final Socket socket = delegate.createSocket(host, port, localHost, localPort);
        tagSocket(socket);
        return socket;
    }

    public Socket createVariantTaggedAddressSocket(final InetAddress host, final int port) throws IOException {
        final Socket socket = delegate.createSocket(host, port);
        tagSocket(socket);
        return socket;
    }

    public Socket createVariantTaggedAddressSocketVia(final InetAddress address, final int port,
                                                      final InetAddress localAddress, final int localPort) throws IOException {
        final Socket socket = delegate.createSocket(address, port, localAddress, localPort);
        tagSocket(socket);
        return socket;
    }

}
