/*
 * Robolectric tests that start WizardActivity with and without account extras. They read each
 * field's summary and enabled state, trigger saving, and check the result, whether the activity is
 * finishing and the alert icons. A third test checks that the webview helper keeps a WebView's
 * client and its multiple-window setting.
 */
package com.dranevel.wizards;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.dranevel.wizards.utils.AccountCreationWebviewHelper3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

	/**
	 * Asserts that all four fields are disabled and joins their summaries with '|'. It then
	 * selects the first menu item, which is the save entry added in onCreateOptionsMenu.
	 */
	private static String showAndSave(WizardActivity activity) {
		String shown = "";
		for (String key : new String[] {"pref_domain", "pref_username", "pref_password", "pref_callerid"}) {
			assertFalse(activity.findPreference(key).isEnabled());
			shown += activity.findPreference(key).getSummary() + "|";
		}
		activity.onOptionsItemSelected(shadowOf(activity).getOptionsMenu().getItem(0));
		return shown;
	}

	@Test
	public void showsTheBuiltAccountReadOnlyAndSavesIt() {
		WizardActivity activity = Robolectric.buildActivity(WizardActivity.class, new Intent()
				.putExtra("domain", "d.example").putExtra("username", "  a b@c ")
				.putExtra("password", "pw d").putExtra("callerId", "  Bob Smith ")).setup().get();
		// The expected summaries show the extras trimmed and the password masked with one star per
		// character.
		assertEquals("d.example|a b@c|****|Bob Smith|", showAndSave(activity));
		assertEquals("sip:d.example", activity.account.reg_uri);
		assertTrue(activity.isFinishing());
		assertNull(activity.findPreference("pref_domain").getIcon());
		assertEquals(WizardActivity.RESULT_OK, shadowOf(activity).getResultCode());
		// The expected account id pairs the display name with the encoded user, where the space
		// becomes %20 and the @ becomes %40.
		assertEquals("Bob Smith <sip:a%20b%40c@d.example>", shadowOf(activity).getResultIntent().getStringExtra("acc_id"));
	}

	@Test
	public void withoutAnAccountShowsHelpTextsAndRefusesToSave() {
		WizardActivity activity = Robolectric.setupActivity(WizardActivity.class);
		assertEquals("Your SIP server|Your user name|Your password|The name people see|",
				showAndSave(activity));
		// Without extras, canSave refuses, so the activity keeps running and the empty username
		// field carries the alert icon.
		assertFalse(activity.isFinishing());
		assertNotNull(activity.findPreference("pref_username").getIcon());
	}

	@Test
	public void webviewHooksLeaveTheWebViewAsItWas() {
		WebView webView = new WebView(Robolectric.setupActivity(WizardActivity.class));
		Object client = webView.getWebViewClient();
		new AccountCreationWebviewHelper3().setSSLNoSecure(webView);
		new AccountCreationWebviewHelper3().setAllowRedirect(webView);
		assertSame(client, webView.getWebViewClient());
		assertFalse(webView.getSettings().supportMultipleWindows());
	}
}
