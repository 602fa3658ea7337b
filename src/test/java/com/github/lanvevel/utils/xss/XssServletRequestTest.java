/*
 * Checks that XssServletRequest trims values and escapes HTML characters for single parameters,
 * multi-valued parameters and headers. It must return null for an empty or null parameter name.
 */
package com.github.lanvevel.utils.xss;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class XssServletRequestTest {

	@Test
	void valuesComeBackTrimmedAndEscaped() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("q", " <script>alert(1)</script> ");
		request.addParameter("tags", "<b>", " a&b ");
		request.addHeader("X-Name", "\"x\"");
		XssServletRequest xss = new XssServletRequest(request);
		assertEquals("&lt;script&gt;alert(1)&lt;/script&gt;", xss.getParameter("q"));
		// Each value is handled on its own: " a&b " is trimmed and its ampersand becomes &amp;.
		assertArrayEquals(new String[]{"&lt;b&gt;", "a&amp;b"}, xss.getParameterValues("tags"));
		assertEquals("&quot;x&quot;", xss.getHeader("X-Name"));
		// No parameter with an empty name was added, so this is the missing-parameter case.
		assertNull(xss.getParameter(""));
		assertNull(xss.getParameterValues(null));
	}
}
