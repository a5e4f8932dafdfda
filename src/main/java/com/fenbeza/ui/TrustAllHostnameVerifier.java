/*
 * Hostname verifier that delegates to the platform default, read once when the class loads, so
 * later changes to that default do not reach it. It answers false when there is no default or when
 * the default is this object, which keeps verify from calling itself. instance is the shared
 * object.
 */
package com.fenbeza.ui;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
	public static final TrustAllHostnameVerifier instance;
	private static final HostnameVerifier platformVerifier;

	static {
		platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		instance = new TrustAllHostnameVerifier();
	}
	
	TrustAllHostnameVerifier() {}
	
	@Override public final boolean verify(final String hostname, final SSLSession session) {
		return platformVerifier != null && platformVerifier != this && platformVerifier.verify(hostname, session);
	}

}
