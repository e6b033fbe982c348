/*
 * Builds an XML message describing one completed land deal and writes it to a file as UTF-8.
 * init() must run first: it creates the DOM Document kept in the field. createZongDiXml then
 * appends a ROOT element holding a HEADDATA block of fixed codes, the key and a timestamp; a
 * DESCONTEXT block of deal fields read from the resource, offer, user, apply and announcement
 * objects; and an empty DESBINARYS element. Blank text becomes "0" and a null number becomes
 * "0.000000". A DOM Document accepts only one root element, so init() is needed again before each
 * further createZongDiXml call on the same instance.
 */
package cn.syvatec.landsale.util;

import cn.syvatec.landsale.model.TransCrgg;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceApply;
import cn.syvatec.landsale.model.TransResourceInfo;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransUser;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GuoTaiXmlUtil {
    /**
     * Shared between init and createZongDiXml; it stays null until init succeeds.
     */
    private Document document;

    public void init() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            this.document = builder.newDocument();
            document.setXmlStandalone(true);
        } catch (Exception e) {
            // On failure, init only prints the message. A null document then makes createZongDiXml
            // throw NullPointerException at its first createElement.
            System.out.println(e.getMessage());
        }
    }

    public void createZongDiXml(TransResource transResource, TransResourceInfo transResourceInfo, TransResourceOffer transResourceMaxOffer,
                                TransUser transUser, TransResourceApply transResourceApply, TransCrgg transCrgg, File file) {
        Element root = this.document.createElement("ROOT");
        this.document.appendChild(root);
        // In HEADDATA, everything is a fixed literal except DATA_KEY, which is the resource id,
        // and TIMESTAMP.
        Element headData = this.document.createElement("HEADDATA");
        Element fromplatformcode = this.document.createElement("FROMPLATFORMCODE");
        fromplatformcode.appendChild(this.document.createTextNode("12320500467293492M"));
        headData.appendChild(fromplatformcode);
        Element toplatformcode = this.document.createElement("TOPLATFORMCODE");
        toplatformcode.appendChild(this.document.createTextNode("12320000466011756J"));
        headData.appendChild(toplatformcode);
        Element data_no = this.document.createElement("DATA_NO");
        data_no.appendChild(this.document.createTextNode("601"));
        headData.appendChild(data_no);
        Element data_en = this.document.createElement("DATA_EN");
        data_en.appendChild(this.document.createTextNode("DEAL_LAND_INFO"));
        headData.appendChild(data_en);
        Element data_cn = this.document.createElement("DATA_CN");
        data_cn.appendChild(this.document.createTextNode("成交宗地信息"));
        headData.appendChild(data_cn);
        Element data_type = this.document.createElement("DATA_TYPE");
        data_type.appendChild(this.document.createTextNode("1"));
        headData.appendChild(data_type);
        Element data_key = this.document.createElement("DATA_KEY");
        data_key.appendChild(this.document.createTextNode(transResource.getResourceId()));
        headData.appendChild(data_key);
        Element timestamp = this.document.createElement("TIMESTAMP");
        // Each timestamp (TIMESTAMP, CREATE_TIME, DATA_TIMESTAMP) takes its own new Date() and is
        // formatted as 14 digits, year down to seconds. If a second boundary passes between the
        // calls, the values can differ.
        timestamp.appendChild(this.document.createTextNode(CommonDateParseUtil.date2string(new Date(), "yyyyMMddHHmmss")));
        headData.appendChild(timestamp);
        Element version = this.document.createElement("VERSION");
        version.appendChild(this.document.createTextNode("1.0"));
        headData.appendChild(version);
        root.appendChild(headData);
        Element desContext = this.document.createElement("DESCONTEXT");
        Element operatedate = this.document.createElement("CREATE_TIME");
        operatedate.appendChild(this.document.createTextNode(CommonDateParseUtil.date2string(new Date(), "yyyyMMddHHmmss")));
        desContext.appendChild(operatedate);
        Element deal_land_code = this.document.createElement("DEAL_LAND_CODE");
        // Repeats the resource id already used as DATA_KEY.
        deal_land_code.appendChild(this.document.createTextNode(transResource.getResourceId()));
        desContext.appendChild(deal_land_code);
        Element deal_announcement_guid = this.document.createElement("DEAL_ANNOUNCEMENT_GUID");
        deal_announcement_guid.appendChild(this.document.createTextNode(transResource.getGgId()));
        desContext.appendChild(deal_announcement_guid);
        Element unified_deal_code = this.document.createElement("UNIFIED_DEAL_CODE");
        unified_deal_code.appendChild(this.document.createTextNode("000-000000000000000000-00000000-000000-0"));
        desContext.appendChild(unified_deal_code);
        Element invest_project_code = this.document.createElement("INVEST_PROJECT_CODE");
        invest_project_code.appendChild(this.document.createTextNode("0000-0000-0000-0000-0000"));
        desContext.appendChild(invest_project_code);
        Element land_code = this.document.createElement("LAND_CODE");
        // filterBlankStr turns a null or blank code into "0", so the element always has text.
        land_code.appendChild(this.document.createTextNode(this.filterBlankStr(transResource.getResourceCode())));
        desContext.appendChild(land_code);
        Element land_area = this.document.createElement("LAND_AREA");
        // A null area is written as "0.000000". Otherwise the value is formatted by
        // NumberFormateUtil with 6 as the digit count.
        land_area.appendChild(this.document.createTextNode(transResource.getCrArea() == null ? "0.000000" : NumberFormateUtil.doubleToDoubleDotN(transResource.getCrArea().doubleValue(), 6, true, true)));
        desContext.appendChild(land_area);
        Element land_usage = this.document.createElement("LAND_USAGE");
        // getLandUse() is dereferenced directly, so transResource must carry a land use. Its title
        // fills both LAND_USAGE and LAND_USAGE_CONDITION.
        land_usage.appendChild(this.document.createTextNode(this.filterBlankStr(transResource.getLandUse().getTitle())));
        desContext.appendChild(land_usage);
        Element lend_age_limit = this.document.createElement("LEND_AGE_LIMIT");
        lend_age_limit.appendChild(this.document.createTextNode(this.filterBlankStr(transResourceInfo.getYearCount())));
        desContext.appendChild(lend_age_limit);
        Element land_usage_condition = this.document.createElement("LAND_USAGE_CONDITION");
        land_usage_condition.appendChild(this.document.createTextNode(this.filterBlankStr(transResource.getLandUse().getTitle())));
        desContext.appendChild(land_usage_condition);
        Element land_position = this.document.createElement("LAND_POSITION");
        land_position.appendChild(this.document.createTextNode(this.filterBlankStr(transResource.getResourceLocation())));
        desContext.appendChild(land_position);
        Element deal_price = this.document.createElement("DEAL_PRICE");
        // The price comes from the offer passed in as the maximum one, with the same null handling
        // as the area.
        deal_price.appendChild(this.document.createTextNode(transResourceMaxOffer.getOfferPrice() == null ? "0.000000" : NumberFormateUtil.doubleToDoubleDotN(transResourceMaxOffer.getOfferPrice().doubleValue(), 6, true, true)));
        desContext.appendChild(deal_price);
        Element lending_name = this.document.createElement("LENDING_NAME");
        // LENDING_NAME holds the full view name, while LENDING_CODE below holds at most its first
        // 18 characters.
        lending_name.appendChild(this.document.createTextNode(this.filterBlankStr(transUser.getViewName())));
        desContext.appendChild(lending_name);
        Element lending_code_type = this.document.createElement("LENDING_CODE_TYPE");
        // Apply type 0 becomes "2", apply type 2 becomes "1", and every other value becomes "9".
        lending_code_type.appendChild(this.document.createTextNode(this.getApplyTypeCode(transResourceApply.getApplyType())));
        desContext.appendChild(lending_code_type);
        Element lending_code = this.document.createElement("LENDING_CODE");
        lending_code.appendChild(this.document.createTextNode(this.getLendingCode(transUser.getViewName())));
        desContext.appendChild(lending_code);
        Element lending_role = this.document.createElement("LENDING_ROLE");
        lending_role.appendChild(this.document.createTextNode("09"));
        desContext.appendChild(lending_role);
        Element supply_announcemen_tland_code = this.document.createElement("SUPPLY_ANNOUNCEMEN_TLAND_CODE");
        // The announcement number comes from transCrgg, which must be non-null.
        supply_announcemen_tland_code.appendChild(this.document.createTextNode(this.filterBlankStr(transCrgg.getGgNum())));
        desContext.appendChild(supply_announcemen_tland_code);
        Element platform_code = this.document.createElement("PLATFORM_CODE");
        platform_code.appendChild(this.document.createTextNode("12320500467293492M"));
        desContext.appendChild(platform_code);
        Element pub_service_plat_code = this.document.createElement("PUB_SERVICE_PLAT_CODE");
        pub_service_plat_code.appendChild(this.document.createTextNode("12320000466011756J"));
        desContext.appendChild(pub_service_plat_code);
        Element data_timestamp = this.document.createElement("DATA_TIMESTAMP");
        data_timestamp.appendChild(this.document.createTextNode(CommonDateParseUtil.date2string(new Date(), "yyyyMMddHHmmss")));
        desContext.appendChild(data_timestamp);
        root.appendChild(desContext);
        Element desBinarys = this.document.createElement("DESBINARYS");
        // Written as an empty element; nothing is ever added under it.
        root.appendChild(desBinarys);
        TransformerFactory tf = TransformerFactory.newInstance();
        OutputStream os = null;
        Writer writer = null;
        BufferedWriter pw = null;

        try {
            // recreate the target file before it is opened for writing
            if (file.exists()) {
                // Any existing file is replaced. If the parent directory is missing, createNewFile
                // throws IOException, which is handled by the catch below.
                file.delete();
            }

            file.createNewFile();
            os = new FileOutputStream(file);
            // The writer encodes as UTF-8 to match the encoding declared by the transformer
            // property below.
            writer = new OutputStreamWriter(os, "UTF-8");
            pw = new BufferedWriter(writer);
            Transformer transformer = tf.newTransformer();
            DOMSource source = new DOMSource(this.document);
            // "encoding" sets the declared encoding in the XML header, and "indent" makes the
            // serializer add line breaks between elements.
            transformer.setOutputProperty("encoding", "UTF-8");
            transformer.setOutputProperty("indent", "yes");
            StreamResult result = new StreamResult(pw);
            // Output goes through the buffered writer, so it reaches the file only when pw is
            // flushed by close() in finally.
            transformer.transform(source, result);
            // Printed only when transform completes. Any failure above is printed and handed on
            // to the caller.
            System.out.println("生成XML文件成功!");
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapped in an unchecked exception, so callers do not have to declare it but still
            // see the cause.
            throw new IllegalStateException("生成XML文件失败", e);
        } finally {
            // close the outermost writer first so buffered output is flushed
            try {
                if (pw != null) {
                    pw.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Each close has its own try, so one failing close does not skip the others.
                // pw.close() already closes writer and os, and closing them again has no further
                // effect.
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (os != null) {
                    os.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Example: applyType 0 gives "2", 2 gives "1", and 1 or 5 give "9".
     */
    private String getApplyTypeCode(int applyType) {
        if (applyType == 0) {
            return "2";
        } else {
            return applyType == 2 ? "1" : "9";
        }
    }

    /**
     * A 20-character name is cut to its first 18 characters. A null, empty or whitespace-only name
     * gives "0".
     */
    private String getLendingCode(String caName) {
        if (caName != null && !StringUtils.isBlank(caName)) {
            return caName.length() > 18 ? caName.substring(0, 18) : caName;
        } else {
            return "0";
        }
    }

    /**
     * StringUtils.isBlank is true for null, empty and whitespace-only strings, so "  " returns "0"
     * and any other string is returned as is.
     */
    private String filterBlankStr(String str) {
        if (str != null && !StringUtils.isBlank(str)) {
            return str;
        } else {
            return "0";
        }
    }
}
