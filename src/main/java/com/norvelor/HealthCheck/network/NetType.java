/*
 * A holder that is only written through setters; until they are called, proxy is null, port 0 and
 * wap false.
 */
package com.norvelor.HealthCheck.network;

/**
 * A mobile connection that goes through a WAP proxy: the proxy's host and port.
 */
public class NetType {
    private String proxy;
    private int port;
    private boolean wap;

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setWap(boolean wap) {
        this.wap = wap;
    }
}
