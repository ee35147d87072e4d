/*
 * Decimal add, subtract, multiply and divide for double or numeric-string operands, returning
 * BigDecimal so results keep their decimal digits. Each double is turned into text with
 * Double.toString before being wrapped, so add(0.1, 0.2) yields 0.3 instead of the binary-float
 * 0.30000000000000004. The String overloads parse both operands with string2Double and then
 * delegate to the matching double overload, so they share its rounding and error behaviour.
 */
package com.lanrilia.base.baseutils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 大Double处理加减乘除
 */
public class BigDecimalUtils {
    /**
     * Only static members exist, and the private constructor stops instances.
     */
    private BigDecimalUtils() {
    }

    public static BigDecimal add(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2);
    }

    public static BigDecimal sub(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.subtract(b2);
    }

    /**
     * The result's scale is the sum of both scales, e.g. mul(1.25, 0.2) = 0.250.
     */
    public static BigDecimal mul(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2);
    }

    public static BigDecimal div(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // Scale 2, rounding half up, e.g. div(2, 3) = 0.67. A zero divisor throws
        // ArithmeticException.
        return b1.divide(b2, 2, RoundingMode.HALF_UP);
    }

    public static BigDecimal add(String value1, String value2) {
        double a = string2Double(value1);
        double b = string2Double(value2);
        return add(a, b);
    }

    public static BigDecimal sub(String value1, String value2) {
        double a = string2Double(value1);
        double b = string2Double(value2);
        return sub(a, b);
    }

    public static BigDecimal mul(String value1, String value2) {
        double a = string2Double(value1);
        double b = string2Double(value2);
        return mul(a, b);
    }

    public static BigDecimal div(String value1, String value2) {
        double a = string2Double(value1);
        double b = string2Double(value2);
        return div(a, b);
    }

    /**
     * Null or unparsable text is logged and read as 0, so div("1", "x") ends in the
     * ArithmeticException of a zero divisor. "NaN" or "Infinity" parse fine but then make the
     * BigDecimal constructor throw NumberFormatException.
     */
    public static double string2Double(String string) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
