/*
 * Holds static constants for text messaging and verification codes: gateway credentials and
 * endpoint in the nested UserInfo class, the message type, signature and template IDs, and the
 * code length, expiry time and check-attempt limits that other code reads directly.
 */
package cn.syvatec.landsale;

public class MessageServiceConst {

    public static class UserInfo {
        public static final String APPKEY = "YOUR_APP_KEY";
        public static final String SECRET = "YOUR_APP_SECRET";
        public static final String URL = "http://gw.api.taobao.com/router/rest";
    }

    public static final String SMS_TYPE = "normal";

    public static final String SMS_FREE_SIGN_NAME = "网上交易系统";
    public static final String MESSAGE_TEMPLATE_CRGG_ID = "SMS_228836471";
    public static final String MESSAGE_TEMPLATE_APPLY_ID = "SMS_228836474";
    public static final String MESSAGE_TEMPLATE_JFTZ_ID = "SMS_228851416";
    public static final String MESSAGE_TEMPLATE_DZTZ_ID = "SMS_229095195";

    public static final long EXPIRE_TIME = 120L;
    public static final Integer VERIFY_CODE_LENGTH=4;
    public static final Integer CHECK_FAIL_LIMIT=3;
    public static final Integer CHECK_SUCCESS_LI=1;

}
