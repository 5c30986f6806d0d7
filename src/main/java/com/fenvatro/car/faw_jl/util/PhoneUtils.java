package com.fenvatro.car.faw_jl.util;

import java.util.regex.Pattern;

/**
 * Format checks of what the user types: phone number, password and identity documents.
 */
public class PhoneUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6 to 16 letters and digits, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,16}$");
    private static final Pattern PASSPORT = Pattern.compile("^[A-Za-z]{1,2}\\d{7,8}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * @return true for an 11-digit mobile number starting with 1 and a digit 3 to 9
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * Identity card (and driving licence, which carries the same number): 18 characters whose last
     * one is the check code of the 17 digits before it.
     */
    public static boolean isValidIdNumber(String idNumber) {
        if (idNumber == null || !idNumber.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }

    public static boolean isValidPassport(String passport) {
        return passport != null && PASSPORT.matcher(passport).matches();
    }
}
