/*
 * Checks the landsale utility classes by their outputs. CreatePDF.main is run and its PDF is read
 * back as text. GuoTaiXmlUtil writes an XML file to a temp location, which is read back and
 * searched. The number-format, text-grouping and plot-ratio helpers are checked by direct calls.
 * The PDF and XML tests look for substrings rather than whole documents, and pdfText and the
 * keys/values/pick helpers only reshape results for the assertions, keeping no state between
 * tests.
 */
package cn.syvatec.landsale.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.model.TransCrgg;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceApply;
import cn.syvatec.landsale.model.TransResourceInfo;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransResourceSon;
import cn.syvatec.landsale.model.TransUser;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class UtilTest {

    public static String pdfText(File file) throws Exception {
        try (PDDocument document = PDDocument.load(file)) {
            // Every whitespace character is stripped from the extracted text, because PDFBox
            // inserts line breaks and spaces where the layout wraps, and these would split the
            // strings searched for.
            return new PDFTextStripper().getText(document).replaceAll("\\s", "");
        }
    }

    @Test
    public void createPdfMainWritesItsSample() throws Exception {
        // CreatePDF.main takes no arguments, so the test can only find its output at this fixed
        // path; the finally block deletes it even when an assertion fails.
        File file = new File("D:\\015dceea1376021625825dccaa5f0010.pdf");
        try {
            CreatePDF.main(new String[0]);
            String text = pdfText(file);
            assertTrue(text, text.contains("成交确认书"));
            assertTrue(text, text.contains("太仓市国土资源局11320585014184867P"));
            assertTrue(text, text.contains("375205090"));
            assertTrue(text, text.contains("CJ-320000-2017-01-07"));
        } finally {
            file.delete();
        }
    }

    @Test
    public void createZongDiXmlWritesTheGivenValues() throws Exception {
        TransResource resource = new TransResource();
        resource.setResourceId("R1");
        resource.setGgId("G1");
        resource.setCrArea(577.2386);
        resource.setLandUse(Constants.LandUse.ZZYD);
        resource.setResourceLocation(" ");
        TransResourceInfo info = new TransResourceInfo();
        info.setYearCount("70");
        TransResourceOffer offer = new TransResourceOffer();
        offer.setOfferPrice(650000d);
        TransUser user = new TransUser();
        user.setViewName("太仓市国土资源局11320585014184867P");
        TransResourceApply apply = new TransResourceApply();
        apply.setApplyType(2);
        TransCrgg crgg = new TransCrgg();
        File file = File.createTempFile("zongdi", ".xml");
        GuoTaiXmlUtil util = new GuoTaiXmlUtil();
        util.init();
        util.createZongDiXml(resource, info, offer, user, apply, crgg, file);
        // The file is decoded as UTF-8 because several expected elements hold Chinese text.
        String xml = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        file.delete();
        assertTrue(xml, xml.contains("<ROOT>") && xml.contains("<HEADDATA>") && xml.contains("<DATA_KEY>R1</DATA_KEY>"));
        // Decimals are written with six places: 577.2386 is padded to 577.238600 and 650000 to
        // 650000.000000.
        assertTrue(xml, xml.contains("<LAND_AREA>577.238600</LAND_AREA>"));
        assertTrue(xml, xml.contains("<DEAL_PRICE>650000.000000</DEAL_PRICE>"));
        assertTrue(xml, xml.contains("<LAND_USAGE>住宅用地</LAND_USAGE>") && xml.contains("<LEND_AGE_LIMIT>70</LEND_AGE_LIMIT>"));
        // The expected code is the first 18 characters of the user's view name (the
        // eight-character prefix plus ten digits), so the rest of the name is cut off.
        assertTrue(xml, xml.contains("<LENDING_CODE>太仓市国土资源局1132058501</LENDING_CODE>"));
        assertTrue(xml, xml.contains("<LENDING_CODE_TYPE>1</LENDING_CODE_TYPE>"));
        // The blank location and the empty TransCrgg both come out as 0 in their elements.
        assertTrue(xml, xml.contains("<LAND_POSITION>0</LAND_POSITION>") && xml.contains("<SUPPLY_ANNOUNCEMEN_TLAND_CODE>0</SUPPLY_ANNOUNCEMEN_TLAND_CODE>"));
    }

    @Test
    public void numberFormatRoundsPadsAndStrips() {
        // 1.23456789 is rounded at the sixth place to 1.234568; in the next case, with the third
        // flag false, the trailing zero of 5.50 at two places is dropped, giving 5.5.
        assertEquals("1.234568", NumberFormateUtil.doubleToDoubleDotN(1.23456789, 6, true, true));
        assertEquals("5.5", NumberFormateUtil.doubleToDoubleDotN(5.50, 2, false, true));
        assertEquals("0", NumberFormateUtil.doubleToDoubleDotN(0, 6, true, true));
        // These two cases differ only in the fourth argument, which alone decides whether zero
        // gives "0" or an empty string.
        assertEquals("", NumberFormateUtil.doubleToDoubleDotN(0, 6, true, false));
    }

    @Test
    public void cjqrsGroupsAndRuns() {
        assertEquals(Arrays.asList("A", "1"), keys(CjqrsUtil.getCharGroup("A1")));
        List<Map> groups = CjqrsUtil.getStringGroup("1-2号");
        assertEquals(Arrays.asList("1", "-", "2", "号"), keys(groups));
        // getStringGroup marks the digit groups true and the hyphen false, while
        // getStringAndHxGroup below also marks the hyphen true.
        assertEquals(Arrays.asList(true, false, true, false), values(groups));
        assertEquals(Arrays.asList(true, true, true, false), values(CjqrsUtil.getStringAndHxGroup("1-2号")));
        // Both null and whitespace-only input give an empty group list.
        assertTrue(CjqrsUtil.getCharGroup(null).isEmpty() && CjqrsUtil.getStringGroup(" ").isEmpty());

        String runs = CjqrsUtil.getNoWrapStr(groups);
        // split(...).length - 1 counts the occurrences of the marker; this holds only while the
        // output does not end with it, since split drops trailing empty strings. The four groups
        // give six runs and two zero-width joiners.
        assertEquals(6, runs.split("<w:r ").length - 1);
        assertEquals(2, runs.split("\u200d").length - 1);
        assertTrue(runs.contains("<w:t>号</w:t>"));
        // The cast makes the call resolve to the List overload, since a bare null would fit both
        // the List and the String overload.
        assertEquals("", CjqrsUtil.getNoWrapStr((List<Map>) null));
        String one = CjqrsUtil.getNoWrapStr("a<b");
        // The single-string overload puts the whole text in one underlined run.
        assertTrue(one.contains("<w:u w:val=\"single\"/>") && one.contains("<w:t>a<b</w:t>"));
    }

    private static List<Object> keys(List<Map> groups) {
        return pick(groups, "key");
    }

    private static List<Object> values(List<Map> groups) {
        return pick(groups, "value");
    }

    /**
     * Collects each group's entry under name in list order; a group lacking that entry adds null.
     */
    private static List<Object> pick(List<Map> groups, String name) {
        List<Object> result = new java.util.ArrayList<>();
        for (Map group : groups) {
            result.add(group.get(name));
        }
        return result;
    }

    @Test
    public void rjlRules() {
        TransResource resource = new TransResource();
        // getLmj returns a BigDecimal, compared through toPlainString so that its scale counts: an
        // unset building area gives 0, and 3000 with 150 gives 500.00.
        assertEquals("0", RjlUtils.getLmj(resource, 150).toPlainString());
        resource.setBuildingArea(3000d);
        assertEquals("500.00", RjlUtils.getLmj(resource, 150).toPlainString());

        resource.setMinRjl(1.2);
        // With only one bound set, the getter for the other bound falls back to it: the max getter
        // reads the 1.2 minimum, and the min getter reads the 2.5 maximum. With neither set, both
        // give 0.0.
        assertEquals(1.2, RjlUtils.getMaxRjl(resource), 0);
        resource.setMaxRjl(2.5);
        resource.setMinRjl(null);
        assertEquals(2.5, RjlUtils.getMinRjl(resource), 0);
        assertEquals(0.0, RjlUtils.getMaxRjl(new TransResource()), 0);

        List<TransResourceSon> sons = Arrays.asList(son(null, 1.2), son(0d, 2.0));
        // The expected son results match the largest or smallest of every bound that is set and
        // non-zero across all sons. Here those bounds are 1.2 and 2.0, so the max is 2.0 and the
        // min is 1.2.
        assertEquals(2.0, RjlUtils.getSonMaxRjl(sons), 0);
        assertEquals(1.2, RjlUtils.getSonMinRjl(sons), 0);
        // Here the bounds are 1.5, 2.0 and 3, giving 1.5; in the next case the zero is skipped,
        // giving 1.0.
        assertEquals(1.5, RjlUtils.getSonMinRjl(Arrays.asList(son(1.5, 2.0), son(3d, null))), 0);
        assertEquals(1.0, RjlUtils.getSonMinRjl(Arrays.asList(son(null, 1.0), son(null, 0d), son(null, 2.0))), 0);
        assertEquals(0.0, RjlUtils.getSonMaxRjl(Collections.<TransResourceSon>emptyList()), 0);

        // Type 01 gives the inclusive signs and 00 the strict full-width ones. Type 02 with a zero
        // maximum yields the bare value, and a null minimum yields an empty string.
        assertEquals("≥1.0,≤2.5", RjlUtils.generateRjl(1.0, "01", 2.5, "01", null));
        assertEquals("＞1.0,＜2.5", RjlUtils.generateRjl(1.0, "00", 2.5, "00", null));
        assertEquals("1.0", RjlUtils.generateRjl(1.0, "02", 0d, "01", null));
        assertEquals("", RjlUtils.generateRjl(null, "01", 2.5, null, null));
        // Percentages are rounded to two places and trailing zeros are dropped: 35.456 becomes
        // 35.46% and 30.0 becomes 30%.
        assertEquals("≥30%,＜35.46%", RjlUtils.generateBfb(30.0, "01", 35.456, "00", null));
    }

    private static TransResourceSon son(Double max, Double min) {
        TransResourceSon son = new TransResourceSon();
        son.setMaxRjl(max);
        son.setMinRjl(min);
        return son;
    }
}
