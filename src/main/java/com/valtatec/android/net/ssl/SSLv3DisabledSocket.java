/*
 * Narrows an SSLSocket so that a request to enable SSLv3 alone becomes the socket's current
 * protocols minus SSLv3. It also switches on session tickets where the implementation exposes
 * setUseSessionTickets. All other calls fall through to SSLSocketWrapper.
 */
package com.valtatec.android.net.ssl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

final class SSLv3DisabledSocket extends SSLSocketWrapper {
    /**
     * The byte is ignored; this constructor only gives package access to the private one.
     */
    SSLv3DisabledSocket(SSLSocket sSLSocket, byte b) {
        this(sSLSocket);
    }

    private SSLv3DisabledSocket(SSLSocket sSLSocket) {
        super(sSLSocket);
        // Turn on session tickets through reflection where the implementation offers it
        if (!sSLSocket.getClass().getCanonicalName().equals("org.apache.harmony.xnet.provider.jsse.OpenSSLSocketImpl")) {
            try {
                // getMethod throws instead of returning null when the method is absent. All three
                // reflection failures are swallowed, and the socket then works without tickets.
                Method method = sSLSocket.getClass().getMethod("setUseSessionTickets", new Class[]{Boolean.TYPE});
                if (method != null) {
                    method.invoke(sSLSocket, new Object[]{Boolean.valueOf(true)});
                }
            } catch (NoSuchMethodException ex) {
            } catch (InvocationTargetException ex2) {
            } catch (IllegalAccessException ex3) {
            }
        }
    }

    // A request for SSLv3 alone keeps the currently enabled protocols, minus SSLv3 when others remain
    public final void setEnabledProtocols(String[] protocols) {
        // Any other array passes through untouched, including null or several entries that include
        // SSLv3.
        if (protocols != null && protocols.length == 1 && "SSLv3".equals(protocols[0])) {
            List enabledProtocols = new ArrayList(Arrays.asList(this.socket.getEnabledProtocols()));
            // For example, enabled [TLSv1, SSLv3] becomes [TLSv1]. If [SSLv3] alone is enabled it
            // is kept, so the socket is never left with no protocol.
            if (enabledProtocols.size() > 1) {
                enabledProtocols.remove("SSLv3");
            }
            protocols = (String[]) enabledProtocols.toArray(new String[enabledProtocols.size()]);
        }
        super.setEnabledProtocols(protocols);
    }
}
