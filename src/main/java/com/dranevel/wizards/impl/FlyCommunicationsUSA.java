/*
 * Account wizard for a SIP service. fillLayout binds four text preferences, fills them from a
 * stored profile and disables them, so the account is shown read-only. The five-argument
 * buildAccount writes the domain, username, password and caller id into a SipProfile in the form
 * fillLayout later parses back. canSave requires domain, username and password to be non-empty.
 * Field summaries fall back to string resources looked up by preference key.
 */
package com.dranevel.wizards.impl;

import android.preference.EditTextPreference;
import android.text.TextUtils;

import com.dranevel.R;
import com.dranevel.api.SipProfile;
import com.dranevel.api.SipUri;

import java.util.HashMap;

public class FlyCommunicationsUSA extends BaseImplementation {

    /**
     * Default summary resource per preference key; getDefaultFieldSummary returns "" for any key
     * not listed here.
     */
    private static HashMap<String, Integer> SUMMARIES = new HashMap<String, Integer>() {
		private static final long serialVersionUID = -5743705263738203615L;

	{
        put("pref_domain", R.string.w_common_display_domain_desc);
        put("pref_username", R.string.w_common_display_username_desc);
        put("pref_password", R.string.w_common_password_desc);
        put("pref_callerid", R.string.w_common_display_callerid_desc);
    }};

    protected EditTextPreference domain;
    protected EditTextPreference username;
    protected EditTextPreference password;
    protected EditTextPreference callerId;

    /**
     * Must run before any field is read, as fillLayout does first.
     */
    protected void bindFields() {
        domain = (EditTextPreference) findPreference("pref_domain");
        username = (EditTextPreference) findPreference("pref_username");
        password = (EditTextPreference) findPreference("pref_password");
        callerId = (EditTextPreference) findPreference("pref_callerid");
    }

    @Override
    public void fillLayout(final SipProfile account) {
        bindFields();

        String display_name = account.display_name;
        // acc_id is built by buildAccount as "callerId <sip:user@domain>", which is where the
        // domain and caller id shown below come from.
        SipUri.ParsedSipContactInfos parsedInfo = SipUri.parseSipContact(account.acc_id);

        if(TextUtils.isEmpty(display_name)) {
            display_name = getDefaultName();
        }

        domain.setText(parsedInfo.domain);
        username.setText(account.username);
        // The password is kept in account.data, matching buildAccount.
        password.setText(account.data);
        setFieldTextSafe(callerId, parsedInfo.displayName);

        domain.setEnabled(false);
        username.setEnabled(false);
        password.setEnabled(false);
        callerId.setEnabled(false);
    }

    @Override
    public void updateDescriptions() {
        setStringFieldSummary("pref_domain");
        setStringFieldSummary("pref_username");
        setPasswordFieldSummary("pref_password");
        setStringFieldSummary("pref_callerid");
    }

    @Override
    public String getDefaultFieldSummary(String fieldName) {
        Integer res = SUMMARIES.get(fieldName);
        if(res != null) {
            return parent.getString(res);
        }
        return "";
    }

    @Override
    public boolean canSave() {
        boolean isValid = true;
        // Uses &= rather than && so every checkField call runs and each empty field is flagged,
        // not only the first.
        isValid &= checkField(domain, isEmpty(domain));
        isValid &= checkField(password, isEmpty(password));
        isValid &= checkField(username, isEmpty(username));
        return isValid;
    }

    @Override
    public SipProfile buildAccount(SipProfile account) {
        return null;
    }


	@Override
	public SipProfile buildAccount(SipProfile account,
			String domain, String username, String password, String callerId) {
		 account.display_name = username.trim();
		 account.acc_id = callerId.trim() + " <sip:" + SipUri.encodeUser(username.trim()) + "@" + domain + ">";
	     
	     // The registrar URI also serves as the only proxy.
	     String regUri = "sip:" + domain;
	     account.reg_uri = regUri;
	     account.proxies = new String[] {regUri};
		 account.username = username.trim();
	     // A "*" realm lets digest authentication answer any realm.
	     account.realm = "*";
	     account.data = password;
	     account.scheme = "Digest";
	     account.datatype = 0;
	     // Registration expiry in seconds, so 1800 is half an hour.
	     account.reg_timeout = 1800;
	     account.transport = 1;
	     
	     return account;
	}
	
    protected String getDomain() {
        return "sip.voiceprovider.example";
    }

    protected String getDefaultName() {
        return "VoIP Client";
    }

    @Override
    public int getBasePreferenceResource() {
        return R.xml.w_dranevel_preferences;
    }

    @Override
    public boolean needRestart() {
        return false;
    }

    /**
     * Writes the value only when the preference was found in the layout.
     */
    private void setFieldTextSafe(EditTextPreference pref, String value) {
        if (pref != null) {
            pref.setText(value);
        }
    }

}
