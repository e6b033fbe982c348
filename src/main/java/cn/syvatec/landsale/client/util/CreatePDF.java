/*
 * Builds a one-page A4 PDF transaction confirmation with iText (com.lowagie), using a CJK font
 * that is not embedded in the file. The static initializer creates the three shared fonts once.
 * Small helpers build centred title paragraphs and indented body paragraphs, and append plain or
 * underlined chunks to them. generateCjqrs reads its string list strictly in order: the first
 * entry becomes the page header, the next entries fill underlined blanks in the body, and the last
 * two follow the seal and phone labels. The main method feeds it a sample list of seventeen
 * values.
 */
package cn.syvatec.landsale.client.util;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CreatePDF {
    /**
     * These fonts are static and shared by every instance; they are assigned once, by the static
     * initializer below.
     */
    private static Font TITLE_FONT;
    private static Font CONTENT_FONT;
    private static Font HEADER_FONT;
    /**
     * Static, so the instance setter below changes the value seen by every instance.
     */
    public static String cjqrsPath;
    static {
        try {
            // STSong-Light with UniGB-UCS2-H is one of iText's CJK font and encoding pairs, and
            // the iText Asian font resources must be on the classpath or createFont throws.
            // NOT_EMBEDDED leaves the glyphs to the PDF viewer.
            BaseFont bfChinese = BaseFont.createFont("STSong-Light",
                    "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            TITLE_FONT = new Font(bfChinese, 22, Font.BOLD);
            CONTENT_FONT = new Font(bfChinese, 15, Font.NORMAL);
            HEADER_FONT = new Font(bfChinese, 10, Font.NORMAL);
        } catch (Exception e) {
            // Wrapping the exception makes class loading fail, so later uses of this class get
            // NoClassDefFoundError instead of running with null fonts.
            throw new ExceptionInInitializerError(e);
        }

    }
    public void setCjqrsPath(String cjqrsPath) {
        CreatePDF.cjqrsPath = cjqrsPath;
    }

    public Paragraph createParagraph(String value, Font font,
                                     int align) {
        Paragraph p = new Paragraph(value, font);
        p.setAlignment(align);
        return p;
    }

    public Paragraph createParagraph() {
        Paragraph p = new Paragraph();
        // The first-line indent of 2 × 15 = 30 points equals two glyphs of the 15-point content
        // font, and a leading of 30 gives double line spacing.
        p.setFirstLineIndent(2 * 15);
        p.setLeading(30);
        return p;
    }

    public Chunk createChunk(String value, Font font, boolean underline) {
        Chunk c = new Chunk(value, font);
        if (underline) {
            c.setUnderline(.2f, -2f);
        }
        return c;
    }

    /**
     * Plain content-font text, used for the fixed wording of the form.
     */
    public void addContent(Paragraph p, String value) {
        p.add(createChunk(value, CONTENT_FONT, false));
    }

    /**
     * Underlined content-font text, used for the values taken from the parameter list.
     */
    public void addValue(Paragraph p, String value) {
        p.add(createChunk(value, CONTENT_FONT, true));
    }

    // 生成成交确认书
    public void generateCjqrs(String fileName,List<String> para) throws Exception {
        // para needs at least 17 entries in this fixed order: header, date (3), bidder, three
        // areas, unit price in words and figures, total price in words and figures, deadline (3),
        // seal name, phone. A shorter list throws IndexOutOfBoundsException inside the try, so the
        // partial file is deleted.
        Document document = new Document();
        document.setPageSize(PageSize.A4);
        // The stream is opened before the try, so if the file cannot be created there is nothing
        // to clean up and the exception propagates directly.
        FileOutputStream out = new FileOutputStream(fileName);
        try {
            // The writer must be attached before document.open() so that it receives the content.
            PdfWriter.getInstance(document, out);

            // Each get increments this index, so only the order of the calls below decides what
            // each list position means.
            int paraListindex=0;//参数遍历index
            // List entry 0 is the header text; false turns off page numbering in the header.
            HeaderFooter header = new HeaderFooter(new Phrase(para.get(paraListindex++), HEADER_FONT),
                    false);
            // A bottom-only border draws a rule under the right-aligned header text.
            header.setBorder(Rectangle.BOTTOM);
            header.setAlignment(Element.ALIGN_RIGHT);
            header.setBorderColor(Color.BLACK);
            // 把页眉链接到宿主Document
            document.setHeader(header);
            //添加内容
            document.open();
            // The header was set before open(), so it appears on the first page as well; content
            // can only be added after open().
            document.add(createParagraph("江苏省增减挂钩节余指标网上流转", TITLE_FONT, Element.ALIGN_CENTER));
            document.add(createParagraph("成交确认书", TITLE_FONT, Element.ALIGN_CENTER));
            //换一个空行---------------------------------------------------------------------------
            document.add(createParagraph(" ", TITLE_FONT, Element.ALIGN_CENTER));

            // Entries 1–11 fill this paragraph: deal year, month and day, the bidder, the total
            // area, the new-construction area, the cultivated-land area, the unit price in words
            // and figures, and the total price in words and figures.
            Paragraph p = createParagraph();
            addValue(p,para.get(paraListindex++));
            addContent(p, "年");
            addValue(p, para.get(paraListindex++));
            addContent(p, "月");
            addValue(p, para.get(paraListindex++));
            addContent(p, "日，");
            addValue(p,para.get(paraListindex++));
            addContent(p, "（竞得方）在增减挂钩节余指标网上流转活动中，竞得共计");
            addValue(p, para.get(paraListindex++));
            addContent(p, "亩增减挂钩节余指标，其中：节余指标建新规模");
            addValue(p,para.get(paraListindex++));
            addContent(p, "亩，建新可占用耕地规模");
            addValue(p, para.get(paraListindex++));
            addContent(p, "亩。竞得单价为人民币大写");
            addValue(p, para.get(paraListindex++));
            addContent(p, "万元（小写");
            addValue(p, para.get(paraListindex++));
            addContent(p, "万元），竞得总价为人民币大写");
            addValue(p, para.get(paraListindex++));
            addContent(p, "元（小写");
            addValue(p, para.get(paraListindex++));
            addContent(p, "元）。");
            document.add(p);

            // Entries 12–14 give the year, month and day of the signing deadline.
            p = createParagraph();
            addContent(p, "请竞得人于");
            addValue(p, para.get(paraListindex++));
            addContent(p, "年");
            addValue(p, para.get(paraListindex++));
            addContent(p, "月");

            addValue(p, para.get(paraListindex++));
            addContent(p, "日前，持本《成交确认书》与流出方、江苏省土地开发整理中心共同签订《江苏省增减挂钩节余指标流转合同》。");
            document.add(p);
            p = createParagraph();
            addContent(p, "本《成交确认书》一式两份，竞得人、江苏省土地开发整理中心各一份。");
            document.add(p);
            p = createParagraph();
            addContent(p, "特此确认。");
            document.add(p);

            p = createParagraph();
            addContent(p, "竞得人(盖章)：");
            // Entry 15 is written plainly here, not underlined as the body values are.
            addContent(p, para.get(paraListindex++));
            document.add(p);
            p = createParagraph();
            addContent(p, "法定代表人（签字）：");
            document.add(p);
            p = createParagraph();
            addContent(p, "联系电话：");
            // Entry 16 is the bidder's phone; the two newlines that follow add blank space before
            // the service institution's block.
            addContent(p, para.get(paraListindex++));
            addContent(p, "\n\n");
            document.add(p);

            p = createParagraph();
            addContent(p, "交易服务机构(盖章)：");
            addContent(p, "江苏省土地开发整理中心");
            document.add(p);

            p = createParagraph();
            addContent(p, "法定代表人（签字）：");
            document.add(p);

            p = createParagraph();
            addContent(p, "联系电话：");
            document.add(p);

            // Closing writes out and finishes the PDF; this only happens when every step above
            // succeeded.
            document.close();
        } catch (Exception e) {
            // an unfinished file is closed and removed, so that no truncated PDF stays behind
            out.close();
            // The result of delete is ignored; the original exception is rethrown either way.
            new File(fileName).delete();
            throw e;
        }
    }
    /**
     * Sample run: seventeen values in the order generateCjqrs reads them, written to a fixed
     * Windows path.
     */
    public static void main(String[] args) throws Exception {
        List<String> para = new ArrayList<>();
        para.add("CJ-320000-2017-01-04");//committId
        para.add("2007");//年
        para.add("09");//月
        para.add("30");//日
        para.add(" 南京市人民政府 ");
        para.add(" 3333 ");
        para.add(" 2333.1 ");
        para.add(" 999.9 ");
        para.add(" 壹拾万 ");
        para.add(" 100000 ");
        para.add(" 叁亿叁仟叁佰叁拾万 ");
        para.add(" 333300000 ");
        para.add("2017");
        para.add("07");
        para.add("24");
        para.add(" 南京市人民政府 ");
        para.add("13600000000");

        new CreatePDF().generateCjqrs("D:\\成交确认书.pdf",para);
    }
}
