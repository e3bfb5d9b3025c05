/*
 * Converts and rounds Double values for display, mostly through DecimalFormat patterns built from
 * a decimal count. Null input becomes "/", zero, null or a string of zeros, depending on the
 * method. The only shared state is the one-decimal formatter used by doubleToString.
 */
package com.valdanix.hs.common.utils;

import java.text.DecimalFormat;

public class DoubleUtils {
    /**
     * A shared DecimalFormat is not thread-safe, so doubleToString locks it while formatting;
     * the pattern gives one decimal, e.g. 3.46 becomes "3.5".
     */
    private static final DecimalFormat df = new DecimalFormat("#0.0");

    public static String doubleToString(Double num) {
        if (num == null) {
            return "/";
        }
        synchronized (df) {
            return df.format(num);
        }
    }

    /**
     * Unlike doubleToString, this does no rounding and returns Java's full text form, e.g. 3.46
     * gives "3.46".
     */
    public static String getString(Double num) {
        if (num == null) {
            return "/";
        }
        return String.valueOf(num);
    }

    public static Double nullToZero(Double num) {
        if (num == null) {
            return 0.0;
        }
        return num;
    }

    /**
     * Builds the pattern "#0." followed by len zeros, or "#0" when len is 0, then parses the
     * formatted text back. For example, 3.14159 with len 2 formats to "3.14" and returns 3.14.
     */
    public static Double fixNumber(Double number, int len) {
        if (number == null) {
            return null;
        }
        StringBuilder format = new StringBuilder("#0.");
        for (int i = 0; i < len; i++) {
            format.append("0");
        }
        if (len == 0) {
            format = new StringBuilder("#0");
        }
        DecimalFormat df = new DecimalFormat(format.toString());
        return Double.parseDouble(df.format(number));
    }


    /**
     * Double.valueOf throws on null or non-numeric text.
     */
    public static Double fixNumber(String number, int len) {
        return fixNumber(Double.valueOf(number),len);
    }

    public static String fixStringNumber(Double number, int len) {
        if (number == null) {
            // A null number yields zero written with len decimals, e.g. len 2 gives "0.00".
            if (len==0){
                return "0";
            }
            StringBuilder str = new StringBuilder("0.");
            for (int i = 0; i < len; i++) {
                str.append("0");
            }
            return str.toString();
        }
        StringBuilder format = new StringBuilder("#0.");
        for (int i = 0; i < len; i++) {
            format.append("0");
        }
        if (len == 0) {
            format = new StringBuilder("#0");
        }
        DecimalFormat df = new DecimalFormat(format.toString());
        return df.format(number);
    }


    public static String fixStringNumber(String number, int len) {
        try {
            return fixStringNumber(Double.valueOf(number), len);
        }catch (Exception e){
            return "0.00";
        }

    }


    public static Double parseDouble(String number) {
        if (number == null) {
            return 0.0;
        }
        // Only null maps to 0.0; non-numeric text still throws NumberFormatException.
        return Double.parseDouble(number);
    }

    /**
     * double 去掉小数点 取整数
     */
    public static String getInterger(Double dou) {
        // A null argument gives "null"; exponent forms are expanded first, e.g. 1.0E10 returns
        // "10000000000".
        String str = String.valueOf(dou);
        if (str.contains("E")) {
            str = new java.math.BigDecimal(str).toPlainString();
        }
        // Keeps the part before the point, which truncates toward zero, e.g. -2.7 gives "-2".
        if (str.indexOf(".") > 0) {
            String[] strs = str.split("\\.");
            String result = strs[0];
            return result;
        } else {
            return str;
        }
    }

    /**
     * 判断字符串是否是数值
     */
    public static Boolean isDouble(String str) {
        Boolean flag = false;
        // A null argument throws inside the try and gives false; text such as "NaN", "Infinity" or
        // "1d" parses and gives true.
        try {
            Double.parseDouble(str);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
