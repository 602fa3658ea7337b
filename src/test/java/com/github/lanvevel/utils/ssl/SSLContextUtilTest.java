/*
 * Checks that the no-argument factory is an SSLSocketFactory with at least one default cipher
 * suite. It also checks that passing a wrong password makes the factory method throw IOException.
 */
package com.github.lanvevel.utils.ssl;

import java.io.IOException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SSLContextUtilTest {

	@Test
	void buildsAFactoryFromTheJreCacerts() throws Exception {
		SocketFactory factory = SSLContextUtil.getDefaultSocketFactory();
		assertTrue(factory instanceof SSLSocketFactory);
		assertTrue(((SSLSocketFactory) factory).getDefaultCipherSuites().length > 0);
	}

	@Test
	void wrongPasswordFailsTheLoad() {
		assertThrows(IOException.class, () -> SSLContextUtil.getDefaultSocketFactory("wrong"));
	}
}
