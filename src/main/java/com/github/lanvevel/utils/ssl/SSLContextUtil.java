/*
 * Builds a TLS socket factory whose trust decisions come only from the running JVM's cacerts
 * keystore. The keystore is located under java.home as read by SystemUtil, checked to exist,
 * opened through FileUtil and loaded with the given password. It then feeds a SunX509
 * TrustManagerFactory whose trust managers initialise the TLS context.
 */
package com.github.lanvevel.utils.ssl;

import com.github.lanvevel.utils.io.FileUtil;
import com.github.lanvevel.utils.sys.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class SSLContextUtil {

	private SSLContextUtil() {
	}

	/**
	 * <pre>
	 * 默认密码为:changeit
	 * @return
	 * @throws GeneralSecurityException
	 * @throws IOException
	 * </pre>
	 */
	public static SocketFactory getDefaultSocketFactory() throws GeneralSecurityException, IOException {
		return getDefaultSocketFactory("changeit");
	}

	/**
	 * <pre>
	 * 
	 * @param passwd
	 * @return
	 * @throws GeneralSecurityException
	 * @throws IOException
	 * </pre>
	 */
	public static SocketFactory getDefaultSocketFactory(String passwd) throws GeneralSecurityException, IOException {
		SSLContext context = null;
		char separator = File.separatorChar;
		// With java.home /opt/jre, this yields /opt/jre/lib/security/cacerts.
		String keyPath = new StringBuffer().append(SystemUtil.JAVA_HOME).append(separator).append("lib")
				.append(separator).append("security").append(separator).append("cacerts").toString();
		// Checking first makes a missing keystore fail with an IllegalArgumentException naming the
		// path, instead of a FileNotFoundException.
		if (!FileUtil.exists(keyPath)) {
			throw new IllegalArgumentException("File not found.path:" + keyPath);
		}
		KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		// A wrong password fails the load.
		try (InputStream in = FileUtil.inputStream(keyPath)) {
			// passwd must not be null, since toCharArray on null throws NullPointerException.
			keystore.load(in, passwd.toCharArray());
		}
		TrustManagerFactory tmf = TrustManagerFactory.getInstance("SunX509");
		tmf.init(keystore);
		context = SSLContext.getInstance("TLS");
		// Null key managers mean no client certificate is offered. A null SecureRandom lets the
		// JVM use its default source.
		context.init(null, tmf.getTrustManagers(), null);
		return context.getSocketFactory();
	}
}
