/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here: charset names and charsets.
 */
package cn.syvatec.egovplat.core.util;

import java.nio.charset.Charset;

public class Charsets {

    public static final String UTF8 = "UTF-8";
    public static final Charset CHARSET_UTF8 = Charset.forName(UTF8);
    public static final Charset CHARSET_GBK = Charset.forName("GBK");
    public static final Charset CHARSET_ISO88591 = Charset.forName("ISO-8859-1");
}
