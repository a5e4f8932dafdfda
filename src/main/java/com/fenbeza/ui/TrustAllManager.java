/*
 * X509 trust manager that forwards client and server chain checks to the platform's default
 * X509TrustManager, which is built on first use and cached in a static field. getAcceptedIssuers
 * returns the same empty array on every call. The static trustManagers array is only stored and
 * returned by its setter and getter; the checks in this class do not read it.
 */
package com.fenbeza.ui;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
	private static TrustManager[] trustManagers;
	private static final X509Certificate[] noIssuers = new X509Certificate[0];
	private static X509TrustManager platformTrustManager;

	/**
	 * Synchronized, so concurrent first calls build only one manager. A null KeyStore makes the
	 * factory use the system default trust store, and the first X509TrustManager it offers is
	 * kept. Setup failures become a CertificateException, and because the field then stays null,
	 * the next call tries again.
	 */
	private static synchronized X509TrustManager platformTrustManager() throws CertificateException {
		if (platformTrustManager == null) {
			try {
				final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				factory.init((KeyStore) null);
				for (final TrustManager tm : factory.getTrustManagers()) {
					if (tm instanceof X509TrustManager) {
						platformTrustManager = (X509TrustManager) tm;
						break;
					}
				}
			} catch (final GeneralSecurityException e) {
				throw new CertificateException(e);
			}
			if (platformTrustManager == null)
				throw new CertificateException("No X509TrustManager available");
		}
		return platformTrustManager;
	}

	public static final TrustManager[] getTrustManagers() {
		return trustManagers;
	}

	public static final void setTrustManagers(final TrustManager[] trustManagerFactory) {
		TrustAllManager.trustManagers = trustManagerFactory;
	}

	@Override
	public final void checkClientTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(final X509Certificate[] chain, final String authType) throws CertificateException {
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return noIssuers;
	}

	public static final TrustCtorMarker companion = new TrustCtorMarker((byte) 0);


}
