/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Handles a call that the page makes to a named native handler; function answers the page.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
