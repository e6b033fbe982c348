/*
 * Spells amounts in Chinese capital numerals. The integer part is read in four-digit groups,
 * highest first, and a zero flag inserts a single 零 for each run of skipped zeros. Any fraction
 * digits follow 点.
 */
package cn.syvatec.landsale.util;

import java.math.BigDecimal;

/**
 * 人民币金额大写
 */
public class RMBUtils {

    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] GROUPS = {"", "万", "亿", "万亿"};

    /**
     * 金额的中文大写数字，不带“元”：100000 为“壹拾万”，375205090 为“叁亿柒仟伍佰贰拾万伍仟零玖拾”；
     * 四舍五入到两位小数，小数部分以“点”读出，如 12.5 为“壹拾贰点伍”
     */
    public static String toBigAmt(double amount) {
        // valueOf goes through Double.toString, so 12.345 rounds half-up to 12.35, and longValue
        // then keeps 12.
        BigDecimal value = BigDecimal.valueOf(Math.abs(amount)).setScale(2, BigDecimal.ROUND_HALF_UP);
        long n = value.longValue();
        StringBuilder sb = new StringBuilder(amount < 0 ? "负" : "");
        int start = sb.length();
        boolean zero = false;
        for (int g = GROUPS.length - 1; g >= 0; g--) {
            int part = (int) (n / (long) Math.pow(10000, g) % 10000);
            if (part == 0) {
                zero = zero || sb.length() > start;
                continue;
            }
            // A nonzero group below 1000 that follows earlier output needs a leading zero, so
            // 10005 reads 壹万零伍.
            zero = zero || (sb.length() > start && part < 1000);
            for (int d = 3; d >= 0; d--) {
                int digit = part / (int) Math.pow(10, d) % 10;
                if (digit == 0) {
                    zero = zero || sb.length() > start;
                } else {
                    sb.append(zero ? "零" : "").append(DIGITS.charAt(digit)).append(UNITS[d]);
                    zero = false;
                }
            }
            sb.append(GROUPS[g]);
            zero = false;
        }
        // Nothing appended means the integer part is 0, which is written as 零, so 0.05 gives 零点零伍.
        if (sb.length() == start) {
            sb.append(DIGITS.charAt(0));
        }
        // remainder keeps only the fraction, for example 0.50 stripped to 0.5, and substring(2)
        // drops the leading "0.".
        String fraction = value.remainder(BigDecimal.ONE).stripTrailingZeros().toPlainString();
        if (fraction.length() > 2) {
            sb.append("点");
            for (char c : fraction.substring(2).toCharArray()) {
                sb.append(DIGITS.charAt(c - '0'));
            }
        }
        return sb.toString();
    }
}
