/*
 * Shows one provider wizard in a preference screen. It loads the wizard's preferences, builds the
 * account from intent extras when there are any, and then fills the fields and their descriptions.
 * Saving returns the account id as the result, but only when the wizard accepts it.
 */
package com.dranevel.wizards;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dranevel.R;
import com.dranevel.api.SipProfile;
import com.dranevel.wizards.impl.FlyCommunicationsUSA;

public class WizardActivity extends PreferenceActivity {

	private final FlyCommunicationsUSA wizard = new FlyCommunicationsUSA();
	final SipProfile account = new SipProfile();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, because the base class looks up preferences through parent, so every wizard
		// call below depends on it.
		wizard.parent = this;
		addPreferencesFromResource(wizard.getBasePreferenceResource());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			wizard.buildAccount(account, extras.getString("domain"), extras.getString("username"),
					extras.getString("password"), extras.getString("callerId", ""));
		}
		wizard.fillLayout(account);
		wizard.updateDescriptions();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.save);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Any menu item triggers the save attempt. When canSave refuses, the screen stays open and
		// no result is set.
		if (wizard.canSave()) {
			setResult(RESULT_OK, new Intent().putExtra("acc_id", account.acc_id));
			finish();
		}
		return true;
	}
}
