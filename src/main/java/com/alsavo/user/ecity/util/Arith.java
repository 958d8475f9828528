package com.alsavo.user.ecity.util;

import java.math.BigDecimal;

/**
 * Money sums without binary rounding errors: each double is taken by its decimal text, so
 * add(0.1, 0.2) is 0.3 and mul(3, 19.9) is 59.7.
 */
public class Arith {

    public static double add(double v1, double v2) {
        return decimal(v1).add(decimal(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return decimal(v1).subtract(decimal(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return decimal(v1).multiply(decimal(v2)).doubleValue();
    }

    private static BigDecimal decimal(double v) {
        return new BigDecimal(Double.toString(v));
    }
}
