/*
 * Maps a pipe diameter to a level threshold: 0–299 gives 0.55, 300–499 gives 0.65, 500–999 gives
 * 0.70, 1000 and above 0.75.
 */
package com.valdanix.hs.basic.service.helper;

public class DsHelper {


    public static Double getDsYuzhi(int ds) {

        // 按管径区间取液位阈值，负数返回 null
        Double yu = null;
        if (ds >= 0 && ds < 300) {
            yu = 0.55;
        } else if (ds >= 300 && ds < 500) {
            yu = 0.65;
        } else if (ds >= 500 && ds < 1000) {
            yu = 0.70;
        } else if (ds >= 1000) {
            yu = 0.75;
        }
        return yu;
    }
}
