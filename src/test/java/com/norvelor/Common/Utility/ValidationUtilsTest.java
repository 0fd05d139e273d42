/*
 * Checks the input rules of ValidationUtils: a username must be a phone number, optionally with a
 * leading plus, and a password must be 6 to 100 characters long.
 */
package com.norvelor.Common.Utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationUtilsTest {

    @Test
    public void usernameIsAPhoneNumberAndPasswordSixToAHundredChars() {
        assertTrue(ValidationUtils.isUsernameValid("13812345678"));
        assertTrue(ValidationUtils.isUsernameValid("+4915112345678"));
        assertFalse(ValidationUtils.isUsernameValid("1234"));
        assertFalse(ValidationUtils.isUsernameValid("alice"));
        assertFalse(ValidationUtils.isUsernameValid(""));

        assertFalse(ValidationUtils.isPasswordValid("12345"));
        assertTrue(ValidationUtils.isPasswordValid("123456"));
        // A new char array holds only '\0', so replacing it gives 100 'a's, the longest length
        // accepted; the next line's 101 is one too many.
        assertTrue(ValidationUtils.isPasswordValid(new String(new char[100]).replace('\0', 'a')));
        assertFalse(ValidationUtils.isPasswordValid(new String(new char[101]).replace('\0', 'a')));
    }
}
