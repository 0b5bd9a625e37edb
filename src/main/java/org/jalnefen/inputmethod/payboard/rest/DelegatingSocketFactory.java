/*
 * Wraps another SocketFactory so that every socket made by any of the five createSocket forms
 * passes through configureSocket before it is returned. The wrapped factory does all creating and
 * connecting. This class returns each socket unchanged, leaving subclasses one place to adjust
 * every socket.
 */
package org.jalnefen.inputmethod.payboard.rest;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.SocketFactory;

public class DelegatingSocketFactory
        extends SocketFactory {

    private final SocketFactory delegate;

    public DelegatingSocketFactory(SocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket() throws IOException {
        Socket socket = delegate.createSocket();
        return configureSocket(socket);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return configureSocket(socket);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket socket = delegate.createSocket(host, port, localHost, localPort);
        return configureSocket(socket);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        return configureSocket(socket);
    }

    @Override
    public Socket createSocket(InetAddress address,
                               int port,
                               InetAddress localAddress,
                               int localPort) throws IOException {
        Socket socket = delegate.createSocket(address, port,
                localAddress, localPort);
        return configureSocket(socket);
    }

    /**
     * Receives unconnected sockets from createSocket() and already-connected ones from the host
     * and port forms, so an override must handle both.
     */
    protected Socket configureSocket(Socket socket) {
        return socket;
    }
}
