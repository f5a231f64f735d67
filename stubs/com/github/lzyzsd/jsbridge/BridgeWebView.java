/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves: a WebView
 * that lets the page and the app call named handlers on each other and answer each call.
 *
 * The page sees window.WebViewJavascriptBridge with registerHandler(name, function(data,
 * respond)) and callHandler(name, data, callback); it is set up when each page finishes loading,
 * and the document then gets a "WebViewJavascriptBridgeReady" event. Calls from the app made
 * before that wait for it.
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "JsBridgeNative";

    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},nextId=1;"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='js_'+(nextId++);callbacks[id]=cb;}"
            + NATIVE_NAME + ".callNative(name,data==null?'':String(data),id);},"
            + "_fromNative:function(name,data,id){var h=handlers[name];if(!h){return;}"
            + "h(data,function(r){if(id){" + NATIVE_NAME + ".respond(id,r==null?'':String(r));}});},"
            + "_respond:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<String> pendingScripts = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean bridgeReady;
    private int nextCallbackId = 1;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
                // Each page start sends later app calls back to pendingScripts until that page
                // finishes. JsBridge queues only until the first page finishes and sends directly
                // after that.
                bridgeReady = false;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_SCRIPT, null);
                bridgeReady = true;
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
    }

    /**
     * Lets the page call a native handler by name.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler registered under handlerName; callBack gets its answer.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "";
        if (callBack != null) {
            callbackId = "native_" + (nextCallbackId++);
            callbacks.put(callbackId, callBack);
        }
        final String script = "WebViewJavascriptBridge._fromNative(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(callbackId) + ");";
        if (bridgeReady) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    /** Called by the page on a background thread; every call is handed to the main thread. */
    private final class NativeSide {

        @JavascriptInterface
        public void callNative(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                final BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, response -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        evaluateJavascript("WebViewJavascriptBridge._respond(" + JSONObject.quote(callbackId) + ","
                                + JSONObject.quote(response == null ? "" : response) + ");", null);
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(() -> {
                final CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
