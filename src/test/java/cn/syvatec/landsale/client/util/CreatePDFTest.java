/*
 * Fills the confirmation PDF with seventeen strings in a fixed order, then reads its text back to
 * check that the number, the prices and the phone appear in their places.
 */
package cn.syvatec.landsale.client.util;

import static org.junit.Assert.assertTrue;

import cn.syvatec.landsale.util.UtilTest;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

public class CreatePDFTest {

    @Test
    public void generateCjqrsFillsTheSeventeenEntries() throws Exception {
        File file = File.createTempFile("cjqrs", ".pdf");
        new CreatePDF().generateCjqrs(file.getPath(), Arrays.asList("CJ-320000-2017-01-04", "2017", "09", "30",
                "南京市人民政府", "3333", "2333.1", "999.9", "壹拾万", "100000", "叁亿叁仟叁佰叁拾万", "333300000",
                "2017", "10", "14", "南京市人民政府", "13600000000"));
        String text = UtilTest.pdfText(file);
        file.delete();
        assertTrue(text, text.contains("成交确认书") && text.contains("CJ-320000-2017-01-04"));
        // 万元 follows the unit price, so 壹拾万 reads as 壹拾万万元 and 100000 as 100000万元.
        assertTrue(text, text.contains("999.9亩。竞得单价为人民币大写壹拾万万元（小写100000万元）"));
        assertTrue(text, text.contains("叁亿叁仟叁佰叁拾万元（小写333300000元）"));
        assertTrue(text, text.contains("联系电话：13600000000"));
    }
}
