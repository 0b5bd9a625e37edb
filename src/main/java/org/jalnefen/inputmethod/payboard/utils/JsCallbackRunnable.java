/*
 * Calls the page's JSPluginCallbackHandler function in the bridge's WebView with one string
 * argument, escaped so it cannot end the quoted JavaScript literal.
 */
package org.jalnefen.inputmethod.payboard.utils;

public final class JsCallbackRunnable implements Runnable{
    public final OneAppJsBridge host;
    public final String argument;

    public JsCallbackRunnable(OneAppJsBridge host, String argument){
        this.host = host;
        this.argument = argument;
    }

    @Override
    public void run() {
        // loadUrl must run on the WebView's UI thread. A null argument is sent as the text "null".
        host.webView.loadUrl("javascript: JSPluginCallbackHandler('" + escapeForJsString(String.valueOf(argument)) + "')");
    }

    private static String escapeForJsString(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == ' ' || c == '_' || c == '-' || c == '.' || c == ',' || c == ':') {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }
    
}
