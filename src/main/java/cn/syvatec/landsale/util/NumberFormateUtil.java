package cn.syvatec.landsale.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数值格式化
 */
public class NumberFormateUtil {

    /**
     * 将数值四舍五入到N位小数并格式化；ForceToN时补零到N位，数值为0时按ReturnZero返回"0"或空串
     */
    public static String doubleToDoubleDotN(double doubleValue, int N, boolean ForceToN, boolean ReturnZero) {
        // Fallback result if formatting throws.
        String ret = String.valueOf(doubleValue);
        // -0.0 also counts as zero here, because it compares equal to 0.0.
        boolean IsZero = doubleValue == 0.0D;

        try {
            // Double.toString gives the shortest decimal text, so 0.1 stays 0.1 rather than its
            // binary expansion. NaN and infinity make this constructor throw, and the catch then
            // returns their String.valueOf text.
            BigDecimal b = new BigDecimal(Double.toString(doubleValue));
            BigDecimal one = new BigDecimal("1");
            // Dividing by 1 at scale N rounds half-up to N decimals, so with N=6, 1.23456789 gives
            // 1.234568.
            double rounded = b.divide(one, N, BigDecimal.ROUND_HALF_UP).doubleValue();
            StringBuffer sb = new StringBuffer();
            // The pattern has no grouping separator, so 1234567.5 stays 1234567.5. DecimalFormat
            // uses the default locale's decimal symbol.
            sb.append("###");
            // With N of 0 the pattern is just "###", which gives a whole number, and ForceToN has
            // no effect.
            if (N > 0) {
                sb.append(".");

                for (int i = 1; i <= N; ++i) {
                    sb.append("#");
                }
            }

            DecimalFormat df = new DecimalFormat(sb.toString());
            ret = df.format(rounded);
            if (ForceToN && N > 0) {
                // Whole numbers format without a point, so ".0" is added before padding; for
                // example, 650000 becomes "650000.0".
                if (ret.indexOf(".") < 0) {
                    ret = ret + ".0";
                }

                // Appends zeros until there are N decimals, for example 577.2386 with N=6 becomes
                // "577.238600".
                while (ret.substring(ret.indexOf(".") + 1, ret.length()).length() < N) {
                    ret = ret + "0";
                }
            }
        } catch (Exception e) {
            ret = String.valueOf(doubleValue);
        }

        // Without ForceToN, trailing zeros and any dangling point are stripped only when the text
        // holds a decimal point, so 5.50 becomes "5.5", 5.0 becomes "5" and 30 stays "30".
        if (!ForceToN && ret.indexOf(".") >= 0) {
            while (ret.endsWith("0")) {
                ret = ret.substring(0, ret.length() - 1);
            }

            if (ret.endsWith(".")) {
                ret = ret.substring(0, ret.length() - 1);
            }
        }

        // Zero is checked on the input value, not the rounded one. So 0.0000001 with N=6 still
        // yields "0.000000".
        if (IsZero && !ReturnZero) {
            return "";
        } else {
            return IsZero && ReturnZero ? "0" : ret;
        }
    }
}
