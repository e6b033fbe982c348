/*
 * Splits text into ordered entries and renders them as WordprocessingML text runs for a Word XML
 * document. Each grouping method returns a list of maps holding a String under "key" and a Boolean
 * under "value". True marks one character kept on its own, and false marks a run of other
 * characters. getNoWrapStr(List) reads exactly that shape, so a grouping method runs first and its
 * list is passed in. getNoWrapStr(String) renders a whole string as one run with the same font
 * settings, and the class keeps no state.
 */
package cn.syvatec.landsale.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * 拆分字符串并拼接 Word XML 文本片段的工具类
 */
public class CjqrsUtil {



    /**
     * 获取字符分组
     * @param obj
     * @return
     */
    public static List<Map> getCharGroup(Object obj) {
        // Converts obj with String.valueOf and emits one true entry per char. A null or blank
        // input gives an empty list, but spaces inside a non-blank string still become entries.
        List<Map> result = new ArrayList<Map>();
            if (obj != null){
                String code=String.valueOf(obj);
                if(StringUtils.isNotBlank(code)){
                    for (int i=0;i<code.length();i++){
                        char charStr= code.charAt(i);
                        Map map=new HashMap();
                        map.put("key",String.valueOf(charStr));
                        map.put("value",true);
                        result.add(map);
                    }
                }
            }
        return result;
    }

    /**
     *按照:字符拆
     * @param code
     * @return
     */
    public static List<Map> getStringGroup(String code) {
        // Letters and digits each become their own true entry. Characters between them collect in
        // sb and are flushed as one false entry. For example "A区12号" gives A true, 区 false, 1
        // true, 2 true, 号 false.
        List<Map> result = new ArrayList<Map>();
        if(StringUtils.isNotBlank(code)){
            StringBuffer sb=new StringBuffer();

            for (int i=0;i<code.length();i++){
                char charStr= code.charAt(i);
                // Chinese characters are neither lower nor upper case, so they fall to the else
                // branch and are grouped.
                if (Character.isDigit(charStr) || Character.isLowerCase(charStr) || Character.isUpperCase(charStr)) {
                    String preStr = sb.toString();
                    // A run of only whitespace is dropped here, so separating spaces vanish from
                    // the output.
                    if(StringUtils.isNotBlank(preStr)){
                        Map map=new HashMap();
                        map.put("key",preStr);
                        map.put("value",false);
                        result.add(map);
                    }
                    Map map=new HashMap();
                    map.put("key",String.valueOf(charStr));
                    map.put("value",true);
                    result.add(map);
                    sb=new StringBuffer();
                }else {
                    sb.append(charStr);
                    // Without this flush at the last index, a trailing run such as 号 would be
                    // lost, because no later letter or digit would trigger the flush.
                    if (i==code.length()-1){
                        String preStr = sb.toString();
                        if(StringUtils.isNotBlank(preStr)){
                            Map map=new HashMap();
                            map.put("key",preStr);
                            map.put("value",false);
                            result.add(map);
                        }
                    }
                }
            }
        }
        return result;
    }
    /**
     *按照:字符拆
     * @param code
     * @return
     */
    public static List<Map> getStringAndHxGroup(String code) {
        // Same grouping as getStringGroup, except '-' also counts as a standalone true entry. For
        // example "3-5号" gives 3 true, - true, 5 true, 号 false.
        List<Map> result = new ArrayList<Map>();
        if(StringUtils.isNotBlank(code)){
            StringBuffer sb=new StringBuffer();

            for (int i=0;i<code.length();i++){
                char charStr= code.charAt(i);
                if (('-') == (charStr)||Character.isDigit(charStr) || Character.isLowerCase(charStr) || Character.isUpperCase(charStr)) {
                    String preStr = sb.toString();
                    if(StringUtils.isNotBlank(preStr)){
                        Map map=new HashMap();
                        map.put("key",preStr);
                        map.put("value",false);
                        result.add(map);
                    }
                    Map map=new HashMap();
                    map.put("key",String.valueOf(charStr));
                    map.put("value",true);
                    result.add(map);
                    sb=new StringBuffer();
                }else {
                    sb.append(charStr);
                    if (i==code.length()-1){
                        String preStr = sb.toString();
                        if(StringUtils.isNotBlank(preStr)){
                            Map map=new HashMap();
                            map.put("key",preStr);
                            map.put("value",false);
                            result.add(map);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 拼接填充字符
     * @param codes
     * @return
     */
    public static String getNoWrapStr(List<Map> codes){
        // Each entry becomes a run in SimSun (宋体) at w:sz 32, which is 16 points because the unit
        // is half-points, with single underline. A null or empty list returns an empty string.
        StringBuffer sb=new StringBuffer();
        String  joinerRun="<w:r wsp:rsidR=\"005A4A42\">\n" +
                "\t\t\t\t\t\t\t\t<w:rPr>\n" +
                "\t\t\t\t\t\t\t\t\t<w:rFonts w:ascii=\"宋体\" w:h-ansi=\"宋体\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<wx:font wx:val=\"宋体\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:sz w:val=\"32\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:sz-cs w:val=\"32\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:u w:val=\"single\"/>\n" +
                "\t\t\t\t\t\t\t\t</w:rPr>\n" +
                "\t\t\t\t\t\t\t\t<w:t>\u200d</w:t>\n" +
                "\t\t\t\t\t\t\t</w:r>";
        String  textRunStart="<w:r wsp:rsidRPr=\"00457D03\">\n" +
                "\t\t\t\t\t\t\t\t<w:rPr>\n" +
                "\t\t\t\t\t\t\t\t\t<w:rFonts w:ascii=\"宋体\" w:h-ansi=\"宋体\" w:hint=\"fareast\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<wx:font wx:val=\"宋体\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:sz w:val=\"32\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:sz-cs w:val=\"32\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:u w:val=\"single\"/>\n" +
                "\t\t\t\t\t\t\t\t</w:rPr>\n" +
                "\t\t\t\t\t\t\t\t<w:t>";
        String  textRunEnd="</w:t>\n" +
                "\t\t\t\t\t\t\t</w:r>";
        if(!CollectionUtils.isEmpty(codes)){
            for (Map code:codes) {
                // Every map must hold a Boolean under "value". A missing one throws a
                // NullPointerException when it is unboxed in the test below.
                Boolean value = (Boolean) code.get("value");

                String key = (String) code.get("key");
                // True entries get an extra run before them whose only text is a zero-width joiner
                // (U+200D), so each standalone character is preceded by an invisible underlined
                // run.
                if (value){
                    sb.append(joinerRun).append(textRunStart).append(key).append(textRunEnd);
                }else {
                    sb.append(textRunStart).append(key).append(textRunEnd);
                }
            }
        }
        return sb.toString();
    }

    public static String getNoWrapStr(String str){
        // Wraps the whole string in one run with the same formatting as textRunStart above,
        // without any splitting. A null str is appended by StringBuffer as the text "null".
        StringBuffer sb=new StringBuffer();
        String  textRunStart="<w:r wsp:rsidRPr=\"00457D03\">\n" +
                "\t\t\t\t\t\t\t\t<w:rPr>\n" +
                "\t\t\t\t\t\t\t\t\t<w:rFonts w:ascii=\"宋体\" w:h-ansi=\"宋体\" w:hint=\"fareast\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<wx:font wx:val=\"宋体\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:sz w:val=\"32\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:sz-cs w:val=\"32\"/>\n" +
                "\t\t\t\t\t\t\t\t\t<w:u w:val=\"single\"/>\n" +
                "\t\t\t\t\t\t\t\t</w:rPr>\n" +
                "\t\t\t\t\t\t\t\t<w:t>";
        String  textRunEnd="</w:t>\n" +
                "\t\t\t\t\t\t\t</w:r>";

            sb.append(textRunStart).append(str).append(textRunEnd);


        return sb.toString();
    }
}
