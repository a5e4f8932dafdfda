/*
 * Builds a TLS context from a BKS truststore bundled as a raw resource, then uses it to open
 * client sockets that connect, finish the handshake and check the host name before they are
 * returned. If the context can't be built, sslContext stays null and createSocket returns null.
 */
package com.fenbeza.ui

import android.content.res.Resources
import android.os.Build
import com.fenbeza.platform.R
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory

class AppResources(resources: Resources) {
	private val sslContext: SSLContext?

	init {
		// TLS context that trusts only the certificates of the bundled truststore
		var context: SSLContext? = null
		try {
			val store = KeyStore.getInstance("BKS")
			val stream = resources.openRawResource(R.raw.truststore)
			stream.use { store.load(it, "wordtrust".toCharArray()) }
			val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
			factory.init(store)
			context = SSLContext.getInstance("TLS")
			context!!.init(null, factory.getTrustManagers(), null)
		} catch (e: Exception) {
		}
		sslContext = context
	}

	@Throws(IOException::class)
	fun createSocket(address: InetSocketAddress): Socket? {
		if (sslContext == null) return null

		// The socket is created unconnected so that client mode and endpoint checking can be set
		// before connect.
		val socket: SSLSocket = sslContext.socketFactory.createSocket() as SSLSocket
		try {
			socket.useClientMode = true
			// The handshake also checks that the certificate names the host (API 24 and up).
			if (Build.VERSION.SDK_INT >= 24) {
				socket.sslParameters = socket.sslParameters.also { it.endpointIdentificationAlgorithm = "HTTPS" }
			}
			socket.connect(address, NetworkClient.TIMEOUT_MS)
			socket.startHandshake()
			// Below API 24 the host name is checked after the handshake, using the default HTTPS
			// host name verifier on the session.
			if (Build.VERSION.SDK_INT < 24 && !HttpsURLConnection.getDefaultHostnameVerifier().verify(address.hostString, socket.session)) {
				throw SSLPeerUnverifiedException("Hostname not verified: " + address.hostString)
			}
		} catch (e: IOException) {
			// A socket that fails to connect, handshake or verify is closed before the IOException
			// propagates.
			socket.close()
			throw e
		}
		return socket
	}
}
