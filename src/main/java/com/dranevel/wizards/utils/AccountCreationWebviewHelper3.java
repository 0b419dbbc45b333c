/*
 * Overrides the helper's SSL and redirect hooks with empty bodies, so neither changes the WebView.
 */
package com.dranevel.wizards.utils;

import android.webkit.WebView;

public class AccountCreationWebviewHelper3 extends AccountCreationWebviewHelper{
    @Override
    public void setSSLNoSecure(WebView webView) {
    }
    @Override
    public void setAllowRedirect(WebView webView) {
    }
}
