/*
 * Two abstract hooks that subclasses implement, each acting on a WebView.
 */
package com.dranevel.wizards.utils;

import android.webkit.WebView;

public abstract class AccountCreationWebviewHelper {
	public abstract void setSSLNoSecure(WebView webView);
	public abstract void setAllowRedirect(WebView webView);
}
