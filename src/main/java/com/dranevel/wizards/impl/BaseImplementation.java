/*
 * Abstract base for provider wizards bound to a PreferenceActivity parent. Subclasses build and
 * validate the SipProfile, while the shared helpers find preferences through the parent, write
 * field summaries and flag empty fields with an alert icon. parent must be assigned before any
 * helper runs.
 */
package com.dranevel.wizards.impl;

import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.text.TextUtils;

import com.dranevel.api.SipProfile;

/** The base of the provider wizards, shown by their parent. */
public abstract class BaseImplementation {

	public PreferenceActivity parent;

	public abstract void fillLayout(SipProfile account);
	public abstract void updateDescriptions();
	public abstract String getDefaultFieldSummary(String fieldName);
	public abstract boolean canSave();
	public abstract SipProfile buildAccount(SipProfile account);
	public abstract SipProfile buildAccount(SipProfile account,
			String domain, String username, String password, String callerId);
	public abstract int getBasePreferenceResource();
	public abstract boolean needRestart();

	protected Preference findPreference(String key) {
		return parent.findPreference(key);
	}

	protected void setStringFieldSummary(String fieldName) {
		setFieldSummary(fieldName, false);
	}

	protected void setPasswordFieldSummary(String fieldName) {
		setFieldSummary(fieldName, true);
	}

	private void setFieldSummary(String fieldName, boolean masked) {
		EditTextPreference field = (EditTextPreference) findPreference(fieldName);
		String text = field.getText();
		// Empty text shows the subclass's default summary. Masked fields replace every character,
		// newlines included, with a star, so "pw d" shows as "****".
		field.setSummary(isEmpty(field) ? getDefaultFieldSummary(fieldName) : masked ? text.replaceAll("(?s).", "*") : text);
	}

	protected boolean isEmpty(EditTextPreference field) {
		return TextUtils.isEmpty(field.getText());
	}

	protected boolean checkField(EditTextPreference field, boolean empty) {
		// An empty field gets the alert icon and a filled one has it cleared. The method returns
		// true when the field is filled, so callers can combine the checks.
		field.setIcon(empty ? parent.getDrawable(android.R.drawable.ic_dialog_alert) : null);
		return !empty;
	}
}
