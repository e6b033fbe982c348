/*
 * Builds hyphen-joined numbers, splits a date into year, month and day text, and prints doubles
 * without exponent notation.
 */
package cn.syvatec.landsale.util;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 编号、日期与数字的文本处理
 */
public class StringUtil {

    /**
     * 编号：前缀-行政区代码-期号-两位序号，如 CJ-320000-2017-01-04
     */
    public static String generateBh(String prefix, String regionCode, String qh, String seq) {
        // leftPad only widens the sequence: "4" becomes "04", while "123" keeps all three digits.
        return prefix + "-" + regionCode + "-" + qh + "-" + StringUtils.leftPad(seq, 2, '0');
    }

    /**
     * 日期拆为 {yyyy, MM, dd}
     */
    public static String[] handleDate(Date date) {
        return CommonDateParseUtil.date2string(date, "yyyy-MM-dd").split("-");
    }

    /**
     * 不用科学计数法的数字文本，如 375205090 而非 3.7520509E8
     */
    public static String doubleToStr(double value) {
        // stripTrailingZeros drops the ".0", so 650000.0 prints as 650000.
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
