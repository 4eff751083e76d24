/*
 * Forwards every SSLSocket and Socket method it overrides to the SSLSocket it wraps, and holds no
 * state of its own beyond that reference. Subclasses extend it and override single methods to
 * change behaviour while everything else stays identical. The wrapped socket is protected so they
 * can query its real settings directly. Handshake, session, protocol, cipher, connect, stream and
 * option calls all reach the same underlying connection, so the wrapper and the wrapped socket
 * report the same state.
 */
package com.valtatec.android.net.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.channels.SocketChannel;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

class SSLSocketWrapper extends SSLSocket {
    /**
     * This is the underlying connection, assigned once in the constructor. It receives each
     * forwarded call, and subclasses read it to see what is actually enabled.
     */
    protected final SSLSocket socket;

    /**
     * No check is made on sSLSocket, but every method dereferences it, so it must not be null.
     */
    SSLSocketWrapper(SSLSocket sSLSocket) {
        this.socket = sSLSocket;
    }

    public String[] getSupportedCipherSuites() {
        return this.socket.getSupportedCipherSuites();
    }

    public String[] getEnabledCipherSuites() {
        return this.socket.getEnabledCipherSuites();
    }

    public void setEnabledCipherSuites(String[] suites) {
        this.socket.setEnabledCipherSuites(suites);
    }

    public String[] getSupportedProtocols() {
        return this.socket.getSupportedProtocols();
    }

    public String[] getEnabledProtocols() {
        return this.socket.getEnabledProtocols();
    }

    /**
     * SSLv3DisabledSocket overrides this to rewrite the array first and then calls super, which
     * lands here.
     */
    public void setEnabledProtocols(String[] protocols) {
        this.socket.setEnabledProtocols(protocols);
    }

    /**
     * As with any SSLSocket, the wrapped socket may run a handshake here if none has happened yet.
     */
    public SSLSession getSession() {
        return this.socket.getSession();
    }

    public void addHandshakeCompletedListener(HandshakeCompletedListener listener) {
        this.socket.addHandshakeCompletedListener(listener);
    }

    public void removeHandshakeCompletedListener(HandshakeCompletedListener listener) {
        this.socket.removeHandshakeCompletedListener(listener);
    }

    /**
     * The handshake runs on the wrapped socket, so listeners added through this wrapper are
     * registered there and report that socket.
     */
    public void startHandshake() throws IOException {
        this.socket.startHandshake();
    }

    /**
     * Client mode has to be chosen before the first handshake; the wrapped socket enforces that
     * rule, not the wrapper.
     */
    public void setUseClientMode(boolean mode) {
        this.socket.setUseClientMode(mode);
    }

    public boolean getUseClientMode() {
        return this.socket.getUseClientMode();
    }

    public void setNeedClientAuth(boolean need) {
        this.socket.setNeedClientAuth(need);
    }

    public void setWantClientAuth(boolean want) {
        this.socket.setWantClientAuth(want);
    }

    public boolean getNeedClientAuth() {
        return this.socket.getNeedClientAuth();
    }

    public boolean getWantClientAuth() {
        return this.socket.getWantClientAuth();
    }

    public void setEnableSessionCreation(boolean flag) {
        this.socket.setEnableSessionCreation(flag);
    }

    public boolean getEnableSessionCreation() {
        return this.socket.getEnableSessionCreation();
    }

    public void bind(SocketAddress localAddr) throws IOException {
        this.socket.bind(localAddr);
    }

    /**
     * synchronized locks this wrapper, not the wrapped socket, so it does not serialize against
     * calls made on the wrapped socket directly.
     */
    public synchronized void close() throws IOException {
        this.socket.close();
    }

    /**
     * Binding and connecting act on the wrapped socket and leave the wrapper's own inherited
     * Socket state untouched. That is why every state query below forwards as well.
     */
    public void connect(SocketAddress remoteAddr) throws IOException {
        this.socket.connect(remoteAddr);
    }

    public void connect(SocketAddress remoteAddr, int timeout) throws IOException {
        this.socket.connect(remoteAddr, timeout);
    }

    public SocketChannel getChannel() {
        return this.socket.getChannel();
    }

    public InetAddress getInetAddress() {
        return this.socket.getInetAddress();
    }

    /**
     * Streams come from the wrapped socket, so reads and writes go through its TLS layer and may
     * trigger its handshake.
     */
    public InputStream getInputStream() throws IOException {
        return this.socket.getInputStream();
    }

    public boolean getKeepAlive() throws SocketException {
        return this.socket.getKeepAlive();
    }

    public InetAddress getLocalAddress() {
        return this.socket.getLocalAddress();
    }

    public int getLocalPort() {
        return this.socket.getLocalPort();
    }

    public SocketAddress getLocalSocketAddress() {
        return this.socket.getLocalSocketAddress();
    }

    public boolean getOOBInline() throws SocketException {
        return this.socket.getOOBInline();
    }

    public OutputStream getOutputStream() throws IOException {
        return this.socket.getOutputStream();
    }

    public int getPort() {
        return this.socket.getPort();
    }

    /**
     * This is synchronized like the Socket method it overrides, but the lock is on the wrapper
     * object.
     */
    public synchronized int getReceiveBufferSize() throws SocketException {
        return this.socket.getReceiveBufferSize();
    }

    public SocketAddress getRemoteSocketAddress() {
        return this.socket.getRemoteSocketAddress();
    }

    public boolean getReuseAddress() throws SocketException {
        return this.socket.getReuseAddress();
    }

    public synchronized int getSendBufferSize() throws SocketException {
        return this.socket.getSendBufferSize();
    }

    public int getSoLinger() throws SocketException {
        return this.socket.getSoLinger();
    }

    public synchronized int getSoTimeout() throws SocketException {
        return this.socket.getSoTimeout();
    }

    public boolean getTcpNoDelay() throws SocketException {
        return this.socket.getTcpNoDelay();
    }

    public int getTrafficClass() throws SocketException {
        return this.socket.getTrafficClass();
    }

    public boolean isBound() {
        return this.socket.isBound();
    }

    public boolean isClosed() {
        return this.socket.isClosed();
    }

    public boolean isConnected() {
        return this.socket.isConnected();
    }

    public boolean isInputShutdown() {
        return this.socket.isInputShutdown();
    }

    public boolean isOutputShutdown() {
        return this.socket.isOutputShutdown();
    }

    public void sendUrgentData(int value) throws IOException {
        this.socket.sendUrgentData(value);
    }

    public void setKeepAlive(boolean keepAlive) throws SocketException {
        this.socket.setKeepAlive(keepAlive);
    }

    public void setOOBInline(boolean oobinline) throws SocketException {
        this.socket.setOOBInline(oobinline);
    }

    public void setPerformancePreferences(int connectionTime, int latency, int bandwidth) {
        this.socket.setPerformancePreferences(connectionTime, latency, bandwidth);
    }

    public synchronized void setReceiveBufferSize(int size) throws SocketException {
        this.socket.setReceiveBufferSize(size);
    }

    public void setReuseAddress(boolean reuse) throws SocketException {
        this.socket.setReuseAddress(reuse);
    }

    public synchronized void setSendBufferSize(int size) throws SocketException {
        this.socket.setSendBufferSize(size);
    }

    public void setSoLinger(boolean on, int timeout) throws SocketException {
        this.socket.setSoLinger(on, timeout);
    }

    /**
     * The timeout applies to reads on the wrapped socket's input stream, which getInputStream
     * hands out directly.
     */
    public synchronized void setSoTimeout(int timeout) throws SocketException {
        this.socket.setSoTimeout(timeout);
    }

    /**
     * Parameters reach the wrapped socket as given. SSLv3DisabledSocket does not override this
     * method, so its protocol rewrite covers only setEnabledProtocols.
     */
    public void setSSLParameters(SSLParameters p) {
        this.socket.setSSLParameters(p);
    }

    public void setTcpNoDelay(boolean on) throws SocketException {
        this.socket.setTcpNoDelay(on);
    }

    public void setTrafficClass(int value) throws SocketException {
        this.socket.setTrafficClass(value);
    }

    public void shutdownInput() throws IOException {
        this.socket.shutdownInput();
    }

    public void shutdownOutput() throws IOException {
        this.socket.shutdownOutput();
    }

    /**
     * Logs show the underlying implementation's text, not the wrapper's class name.
     */
    public String toString() {
        return this.socket.toString();
    }

    /**
     * Equality is decided by the wrapped socket's equals, applied to o.
     */
    public boolean equals(Object o) {
        return this.socket.equals(o);
    }
}
