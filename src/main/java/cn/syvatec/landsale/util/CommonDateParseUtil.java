/*
 * Formats dates as text using a pattern chosen by the caller.
 */
package cn.syvatec.landsale.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class CommonDateParseUtil {

    /**
     * 按 pattern（如 yyyyMMddHHmmss）格式化日期
     */
    public static String date2string(Date date, String pattern) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern).format(date);
    }
}
