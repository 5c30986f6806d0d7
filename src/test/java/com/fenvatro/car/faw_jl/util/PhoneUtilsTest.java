/*
 * Plain JUnit checks of the format rules in PhoneUtils, each fixed by accepted and rejected
 * samples.
 */
package com.fenvatro.car.faw_jl.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PhoneUtilsTest {

    @Test
    public void phone() {
        assertTrue(PhoneUtils.isValidPhone("13812345678"));
        // Same length as the valid number, but a second digit of 2 is rejected.
        assertFalse(PhoneUtils.isValidPhone("12812345678"));
        assertFalse(PhoneUtils.isValidPhone("1381234567"));
        assertFalse(PhoneUtils.isValidPhone("138123456789"));
        assertFalse(PhoneUtils.isValidPhone("1381234567a"));
        assertFalse(PhoneUtils.isValidPhone(null));
    }

    @Test
    public void password() {
        assertTrue(PhoneUtils.isValidPassword("abc123"));
        assertTrue(PhoneUtils.isValidPassword("Abcdefgh12345678"));
        assertFalse(PhoneUtils.isValidPassword("ab123"));
        assertFalse(PhoneUtils.isValidPassword("Abcdefgh123456789"));
        assertFalse(PhoneUtils.isValidPassword("abcdefg"));
        assertFalse(PhoneUtils.isValidPassword("1234567"));
        assertFalse(PhoneUtils.isValidPassword("abc 123"));
    }

    @Test
    public void identityDocuments() {
        // The final check character X is accepted in either case; with a final 1 instead, or with
        // one character fewer, the number fails.
        assertTrue(PhoneUtils.isValidIdNumber("11010519491231002X"));
        assertTrue(PhoneUtils.isValidIdNumber("11010519491231002x"));
        assertFalse(PhoneUtils.isValidIdNumber("110105194912310021"));
        assertFalse(PhoneUtils.isValidIdNumber("11010519491231002"));
        // A passport number starting with a letter passes; nine digits do not.
        assertTrue(PhoneUtils.isValidPassport("E12345678"));
        assertFalse(PhoneUtils.isValidPassport("123456789"));
    }
}
