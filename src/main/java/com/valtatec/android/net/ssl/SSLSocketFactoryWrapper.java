/*
 * Delegates socket creation to a wrapped SSLSocketFactory and passes each new socket through
 * wrapSocket. Every SSLSocket it hands out is therefore an SSLv3DisabledSocket, which rewrites a
 * request to enable SSLv3 alone. Cipher suite queries go straight to the delegate. All five
 * createSocket overloads differ only in the arguments they forward.
 */
package com.valtatec.android.net.ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class SSLSocketFactoryWrapper extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public SSLSocketFactoryWrapper(SSLSocketFactory factory) {
        this.delegate = factory;
    }

    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    /**
     * Only SSLSocket instances are wrapped; a plain Socket from the delegate passes through
     * unchanged. The byte argument only selects the package-private constructor and is ignored.
     */
    private static Socket wrapSocket(Socket ss) {
        return ss instanceof SSLSocket ? new SSLv3DisabledSocket((SSLSocket) ss, (byte) 0) : ss;
    }

    /**
     * Layers over an existing socket s. autoClose is handed to the delegate unchanged, so the
     * delegate decides whether closing the result also closes s.
     */
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return wrapSocket(this.delegate.createSocket(s, host, port, autoClose));
    }

    public final Socket createSocket(String host, int port) throws IOException {
        return wrapSocket(this.delegate.createSocket(host, port));
    }

    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return wrapSocket(this.delegate.createSocket(host, port, localHost, localPort));
    }

    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return wrapSocket(this.delegate.createSocket(host, port));
    }

    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return wrapSocket(this.delegate.createSocket(address, port, localAddress, localPort));
    }
}
