/*
 * Renders a Chinese-language confirmation of sale as an A4 PDF using the com.lowagie iText API.
 * The fonts are built once in the static initializer from a CJK base font and are shared by every
 * instance. generateCjqrs takes its fill-in values from a list strictly by position, advancing a
 * single counter. The first entry becomes the page header, and the rest fill fixed slots inside
 * paragraphs built with the createParagraph, createChunk, addContent and addValue helpers. If
 * writing fails, the partly written file is deleted and the exception is rethrown.
 */
package cn.syvatec.landsale.util;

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
    private static Font TITLE_FONT;//标题字体
    private static Font CONTENT_FONT;//内容文字字体
    private static Font HEADER_FONT;//页眉字体

    static {
        try {
            // STSong-Light with UniGB-UCS2-H is an iText Asian font and encoding pair, so the
            // Chinese text can be rendered. NOT_EMBEDDED means the PDF viewer must supply the
            // glyphs.
            BaseFont bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            TITLE_FONT = new Font(bfChinese, 22, Font.BOLD);
            CONTENT_FONT = new Font(bfChinese, 15, Font.NORMAL);
            HEADER_FONT = new Font(bfChinese, 10, Font.NORMAL);
        } catch (Exception ex) {
            // If font loading fails, the class cannot be initialized: the first use throws
            // ExceptionInInitializerError and later uses throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(ex);
        }
    }

    public static String cjqrsPath = "E:/webs/";

    /**
     * The field is static, so calling this setter on any instance changes the value seen by all
     * instances.
     */
    public void setCjqrsPath(String cjqrsPath) {
        CreatePDF.cjqrsPath = cjqrsPath;
    }

    /**
     * 新建-段落
     *
     * @param value 内容
     * @param font  字体
     * @param align 布局
     * @return 返回一个段落对象
     */
    public Paragraph createParagraph(String value, Font font, int align) {
        Paragraph p = new Paragraph(value, font);
        p.setAlignment(align);
        return p;
    }

    /**
     * 新建-默认段落
     *
     * @return 返回一个段落对象
     */
    public Paragraph createParagraph() {
        // Every body paragraph starts from this, so they all share the same indent and leading.
        // Their text is added afterwards with addContent or addValue.
        Paragraph p = new Paragraph();
        //首行缩进
        p.setFirstLineIndent(30f);
        //行间距
        p.setLeading(30f);
        return p;
    }

    /**
     * 新建-文本片段
     *
     * @param value     内容
     * @param font      字体
     * @param underline 是否显示下划线
     * @return 返回一个文本片段对象
     */
    public Chunk createChunk(String value, Font font, boolean underline) {
        Chunk c = new Chunk(value, font);
        if (underline) {
            // A 0.2-point line drawn 2 points below the baseline marks the text as a value filled
            // into the fixed wording.
            c.setUnderline(0.2f, -2f);
        }
        return c;
    }

    /**
     * 新建-正文内容
     *
     * @param paragraph 段落对象
     * @param value     内容
     */
    public void addContent(Paragraph paragraph, String value) {
        // Plain, non-underlined text in the shared content font; used for fixed wording and for
        // the signer and phone lines.
        paragraph.add(createChunk(value, CONTENT_FONT, false));
    }

    /**
     * 新建-正文下划线填充内容
     *
     * @param paragraph 段落对象
     * @param value     内容
     */
    public void addValue(Paragraph paragraph, String value) {
        // Same font as addContent but underlined, so list values in the first two paragraphs stand
        // out from the surrounding wording.
        paragraph.add(createChunk(value, CONTENT_FONT, true));
    }

    /**
     * @param fileName  保存路径
     * @param paraList 保存PDF需要的参数
     * @throws Exception
     */
    public void generateCjqrs(String fileName, List<String> paraList) throws Exception {

        //1.新建document对象
        Document document = new Document();
        //2.设置A4纸
        document.setPageSize(PageSize.A4);
        // 3.建立一个书写器与document对象关联
        FileOutputStream out = new FileOutputStream(fileName);
        try {
            // Ties the document to the file stream. From here on, any exception reaches the catch
            // block, which removes the file.
            PdfWriter.getInstance(document, out);
            // 给doc添加页眉
            int index = 0;
            // index starts at 0, so entry 0 is the header text. In total the method reads 17
            // entries: 1 header, 11 in p1, 3 in p2, 1 signer and 1 phone. A shorter list fails
            // with IndexOutOfBoundsException, and the file is then deleted.
            HeaderFooter header = new HeaderFooter(new Phrase(paraList.get(index++), HEADER_FONT), false);
            header.setBorder(Rectangle.BOTTOM);
            header.setAlignment(Element.ALIGN_RIGHT);
            header.setBorderColor(Color.BLACK);
            // The header is set before open() so that the first page already carries it.
            document.setHeader(header);

            document.open();

            // 添加标题
            document.add(createParagraph("江苏省增减挂钩节余指标网上流转", TITLE_FONT, Element.ALIGN_CENTER));
            document.add(createParagraph("成交确认书", TITLE_FONT, Element.ALIGN_CENTER));
            // 换行
            document.add(createParagraph(" ", TITLE_FONT, Element.ALIGN_CENTER));

            // pdf内容 部分内容用段落进行实现
            // 添加段落
            Paragraph p1 = createParagraph();
            // Entries 1 to 3 are the year, month and day placed between the fixed 年/月/日
            // characters. Entries 4 to 11 follow in wording order: the winning party, the total
            // mu, the two area breakdowns, the unit price in words and in figures, and the total
            // price in words and in figures.
            addValue(p1, paraList.get(index++));
            addContent(p1, "年");
            addValue(p1, paraList.get(index++));
            addContent(p1, "月");
            addValue(p1, paraList.get(index++));
            addContent(p1, "日，");
            addValue(p1, paraList.get(index++));
            addContent(p1, "（竞得方）在增减挂钩节余指标网上流转活动中，竞得共计");
            addValue(p1, paraList.get(index++));
            addContent(p1, "亩增减挂钩节余指标，其中：节余指标建新规模");
            addValue(p1, paraList.get(index++));
            addContent(p1, "亩，建新可占用耕地规模");
            addValue(p1, paraList.get(index++));
            addContent(p1, "亩。竞得单价为人民币大写");
            addValue(p1, paraList.get(index++));
            addContent(p1, "元/亩（小写");
            addValue(p1, paraList.get(index++));
            addContent(p1, "元/亩），竞得总价为人民币大写");
            addValue(p1, paraList.get(index++));
            addContent(p1, "元（小写");
            addValue(p1, paraList.get(index++));
            addContent(p1, "元）。");

            document.add(p1);

            Paragraph p2 = createParagraph();
            addContent(p2, "请竞得人于");
            // Entries 12 to 14 are the year, month and day of the deadline for signing the
            // contract.
            addValue(p2, paraList.get(index++));
            addContent(p2, "年");
            addValue(p2, paraList.get(index++));
            addContent(p2, "月");
            addValue(p2, paraList.get(index++));
            addContent(p2, "日前，持本《成交确认书》与流出方、江苏省土地开发整理中心共同签订《江苏省增减挂钩节余指标流转合同》。");

            document.add(p2);

            Paragraph p3 = createParagraph();
            addContent(p3, "本《成交确认书》一式两份，竞得人、江苏省土地开发整理中心各一份。");

            document.add(p3);

            Paragraph p4 = createParagraph();
            addContent(p4, "特此确认。");

            document.add(p4);

            Paragraph p5 = createParagraph();
            //签章
            addContent(p5, "竞得人(盖章)：");
            // Entry 15, the signing party, is added without an underline, unlike the values in p1
            // and p2.
            addContent(p5, paraList.get(index++));

            document.add(p5);

            Paragraph p6 = createParagraph();
            addContent(p6, "法定代表人（签字）：");
            document.add(p6);

            Paragraph p7 = createParagraph();
            addContent(p7, "联系电话：");
            // Entry 16 is the last one read; the phone fields for the service institution below
            // stay blank.
            addContent(p7, paraList.get(index++));
            // Two line breaks inside the paragraph leave space before the service institution's
            // block.
            addContent(p7, "\n\n");
            document.add(p7);

            Paragraph p8 = createParagraph();
            addContent(p8, "交易服务机构(盖章)：");
            // The institution's name is fixed text and is not taken from the list.
            addContent(p8, "江苏省土地开发整理中心");
            document.add(p8);

            Paragraph p9 = createParagraph();
            addContent(p9, "法定代表人（签字）：");
            document.add(p9);

            Paragraph p10 = createParagraph();
            addContent(p10, "联系电话：");
            document.add(p10);

            // 5.关闭document
            document.close();
        } catch (Exception e) {
            // an unfinished file is closed and removed, so that no truncated PDF stays behind
            out.close();
            new File(fileName).delete();
            // The original exception is rethrown unchanged, after the cleanup.
            throw e;
        }
    }

    /**
     * Builds a list with exactly the 17 entries generateCjqrs reads, in the order it reads them,
     * and writes the PDF to a fixed path.
     */
    public static void main(String[] args) throws Exception {
        List<String> paraList = new ArrayList<>();
        paraList.add("CJ-320000-2017-01-07");
        paraList.add("2007");
        paraList.add("08");
        paraList.add("11");
        paraList.add(" 太仓市国土资源局11320585014184867P ");
        paraList.add(" 577.2386 ");
        paraList.add(" 571.6913 ");
        paraList.add(" 5.5473 ");
        paraList.add(" 六十五万 ");
        paraList.add(" 650000 ");
        paraList.add(" 三亿七千五百二十万五千零九十 ");
        paraList.add(" 375205090 ");
        paraList.add("2017");
        paraList.add("08");
        paraList.add("25");
        paraList.add(" 太仓市国土资源局11320585014184867P ");
        paraList.add("13000000000");
        new CreatePDF().generateCjqrs("D:\\015dceea1376021625825dccaa5f0010.pdf", paraList);
    }
}
