/*
 * Static helpers for SIP addresses: percent-encoding a user part, and splitting a contact string
 * into a display name and a domain.
 */
package com.dranevel.api;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SipUri {

	public static class ParsedSipContactInfos {
		public String displayName = "", domain = "";
	}

	public static String encodeUser(String user) {
		return Uri.encode(user, "&=+$,;?/");
	}

	/** Reads "Bob <sip:alice@d.example>". */
	public static ParsedSipContactInfos parseSipContact(String contact) {
		ParsedSipContactInfos infos = new ParsedSipContactInfos();
		Matcher m = Pattern.compile("([^<]*)<?sips?:(?:[^@>]*@)?([^>;]*)").matcher(contact == null ? "" : contact);
		if (m.find()) {
			infos.displayName = m.group(1).trim();
			infos.domain = m.group(2);
		}
		return infos;
	}
}
