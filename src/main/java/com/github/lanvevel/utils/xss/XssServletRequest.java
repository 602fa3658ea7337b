/*
 * Wraps an HttpServletRequest and HTML4-escapes, through commons-lang3, the values returned by
 * getParameter, getParameterValues and getHeader. Other accessors, such as getParameterMap, are
 * not overridden and return unescaped data.
 */
package com.github.lanvevel.utils.xss;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public class XssServletRequest extends HttpServletRequestWrapper {

	/**
	 * <pre>
	 * Constructs a request object wrapping the given request.
	 * @param request
	 * @throws IllegalArgumentException if the request is null
	 * </pre>
	 */
	public XssServletRequest(HttpServletRequest request) {
		super(request);
	}

	@Override
	public String getParameter(String name) {
		//name不能为空
		if(StringUtils.isEmpty(name)) return null;
		//获取参数值
		String parameter = super.getParameter(name);
		//参数值不为空,将参数值进行转码
		if(!StringUtils.isEmpty(parameter)){
			// Trimming runs before escaping, so " <b> " becomes "&lt;b&gt;".
			return StringEscapeUtils.escapeHtml4(parameter.trim());
		}
		// Reached only for null or empty values, which are returned unchanged.
		return parameter;
	}

	@Override
	public String[] getParameterValues(String name) {
		//name不能为空
		if(null == name) return null;
		//获取参数值
		String[] array = super.getParameterValues(name);
		//参数值不为空，将每个参数值进行转码
		if(null != array && 0 != array.length){
			for (int i = 0; i < array.length; i++) {
				String parameter = array[i];
				if(null != parameter){
				parameter = parameter.trim();
				}
				// The array from the wrapped request is escaped in place. Null entries stay null
				// because escapeHtml4 returns null for null.
				array[i] = StringEscapeUtils.escapeHtml4(parameter);
			}
			return array;
		}
		return array;
	}

	@Override
	public String getHeader(String name) {
		//获取请求头的参数值
		String headValue = super.getHeader(name);
		//直接返回对数据进行转码的数据
		return StringEscapeUtils.escapeHtml4(headValue);
	}
}
