/*
 * Both checks reject null. The password length counts Java chars.
 */
package com.norvelor.Common.Utility;

/**
 * Rules for the account fields: the username is a phone number, the password 6 to 100
 * characters (the same bounds as changing a password).
 */
public class ValidationUtils {
	/**
	 * 5 to 15 digits (the length of international phone numbers), optionally after a "+".
	 */
	public static boolean isUsernameValid(String username) {
		// matches needs the whole string to fit, so spaces, dashes or a "+" anywhere but first
		// fail.
		return username != null && username.matches("\\+?[0-9]{5,15}");
	}

	public static boolean isPasswordValid(String password) {
		return password != null && password.length() >= 6 && password.length() <= 100;
	}
}
