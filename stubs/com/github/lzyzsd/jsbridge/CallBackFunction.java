/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves.
 */
package com.github.lzyzsd.jsbridge;

/**
 * Receives the answer of the other side of the bridge.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
