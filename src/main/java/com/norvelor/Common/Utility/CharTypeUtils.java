/*
 * Tests single characters against a few classes, and strings for null or empty.
 */
package com.norvelor.Common.Utility;

/**
 * Character classes for checking names: Chinese (CJK unified ideographs), Latin letters and
 * digits.
 */
public class CharTypeUtils {
	/**
	 * Only the basic CJK unified ideographs block counts. Extension blocks and CJK punctuation do
	 * not.
	 */
	public static boolean isCNChar(char c) {
		return Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
	}

	public static boolean isENChar(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	public static boolean isNumChar(char c) {
		return c >= '0' && c <= '9';
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
