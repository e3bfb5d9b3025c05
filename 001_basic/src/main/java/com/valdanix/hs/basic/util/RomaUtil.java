/*
 * Parses Roman numerals written in ASCII letters or in the Unicode numeral characters. The Unicode
 * forms are first expanded to ASCII, and the letters are then summed with the subtractive rule.
 */
package com.valdanix.hs.basic.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 罗马数字
 */
public class RomaUtil {

    /**
     * Value of each ASCII numeral letter; any letter not in this map makes the parse return null.
     */
    private static final Map<Character, Integer> VALUES = new HashMap<>();

    static {
        VALUES.put('I', 1);
        VALUES.put('V', 5);
        VALUES.put('X', 10);
        VALUES.put('L', 50);
        VALUES.put('C', 100);
        VALUES.put('D', 500);
        VALUES.put('M', 1000);
    }

    /**
     * 罗马数字转整数，例如 "IV" 或 "Ⅳ" 得 4。接受 ASCII 字母（大小写）与 Unicode 罗马数字字符 Ⅰ–Ⅻ、ⅰ–ⅻ；
     * 含其他字符时返回 null。
     */
    public static Integer roam2int(String roma) {
        if (roma == null) {
            return null;
        }
        // Trimmed and converted before upper-casing, so lowercase ASCII and the lowercase Unicode
        // forms both end up in the map's letters.
        String s = toAscii(roma.trim()).toUpperCase();
        if (s.isEmpty()) {
            return null;
        }
        int result = 0;
        for (int i = 0; i < s.length(); i++) {
            Integer value = VALUES.get(s.charAt(i));
            if (value == null) {
                return null;
            }
            // A letter smaller than the one after it is subtracted. For "XIV": X 10 is added, I 1
            // is subtracted because V follows, and V 5 is added, giving 14.
            Integer next = i + 1 < s.length() ? VALUES.get(s.charAt(i + 1)) : null;
            if (next != null && value < next) {
                result -= value;
            } else {
                result += value;
            }
        }
        return result;
    }

    /**
     * Indexed by the code point's offset from the first numeral character, so each of the twelve
     * uppercase or lowercase forms maps to its letters; the last two expand to more than one
     * letter.
     */
    private static final String[] UNICODE = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};

    private static String toAscii(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= '\u2160' && c <= '\u216B') {
                sb.append(UNICODE[c - '\u2160']);
            } else if (c >= '\u2170' && c <= '\u217B') {
                sb.append(UNICODE[c - '\u2170']);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
