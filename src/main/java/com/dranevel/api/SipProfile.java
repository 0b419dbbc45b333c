/*
 * Mutable holder of SIP account settings, exposed as public fields.
 */
package com.dranevel.api;

/** A SIP account. */
public class SipProfile {
	public String display_name, acc_id, reg_uri, realm, scheme, username, data;
	public String[] proxies;
	public int datatype, reg_timeout, transport;
}
