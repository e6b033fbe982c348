/*
 * Exercises the client-facing pages: the user's own transfer requests (list, edit, save, submit
 * and delete), the Word exports, the PDF confirmation and its signing counter, and which pdfEdit
 * controls each user type or permission sees. Ownership is checked throughout: another user's
 * request or document gives 403 or false. resourceWithOffers builds the seller, the two bidders,
 * the resource and its offers for the document test.
 */
package cn.syvatec.landsale.client.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.WebTestBase;
import cn.syvatec.landsale.model.TransCrgg;
import cn.syvatec.landsale.model.TransRequest;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransResourceOffer;
import cn.syvatec.landsale.model.TransUserApplyInfo;
import cn.syvatec.landsale.util.UtilTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

public class ClientTest extends WebTestBase {

    @Test
    public void requestsListEditSaveSubmitAndDelete() throws Exception {
        String userId = user("req-client", Constants.UserType.CLIENT).getUserId();
        // Seven demand rows, one supply row and one row owned by someone else. Each list must show
        // only the caller's own rows of the requested type.
        for (int i = 0; i < 7; i++) {
            persist(request(userId, "DEMAND", "需求项目" + i));
        }
        persist(request(userId, "SUPPLY", "供给项目"));
        String othersId = persist(request("someone-else", "DEMAND", "他人项目")).getRequestId();
        String demand = body(get("/my/request/list?loginName=req-client&zbType=DEMAND"));
        // Seven matching rows span two pages.
        assertTrue(demand, demand.contains("我的转入需求") && demand.contains("共 7 条，第 1/2 页"));
        assertFalse(demand.contains("他人项目") || demand.contains("供给项目"));
        String supply = body(get("/my/request/list?loginName=req-client&zbType=SUPPLY&xmMc=供给"));
        assertTrue(supply, supply.contains("我的转出供给") && supply.contains("共 1 条"));
        // A new supply form defaults gsStatus to 1.
        assertTrue(body(get("/my/request/edit?loginName=req-client&zbType=SUPPLY")).contains("name=\"gsStatus\" value=\"1\""));

        // Saving without a requestId creates a row and redirects to its edit page; the new id is
        // read from the redirect URL.
        MockHttpServletResponse saved = mvc.perform(post("/my/request/edit/save?loginName=req-client")
                .param("zbType", "DEMAND").param("xmMc", "新项目").param("nydArea", "10.5")).andReturn().getResponse();
        String id = saved.getRedirectedUrl().replaceAll(".*requestId=", "");
        assertEquals("/my/request/edit?zbType=DEMAND&requestId=" + id, saved.getRedirectedUrl());
        TransRequest created = load(TransRequest.class, id);
        assertEquals(userId, created.getUserId());
        assertEquals("req-client单位", created.getUserName());
        // The owner id and display name come from the signed-in user, not the form, and gsStatus
        // is 1 even though it was not sent.
        assertEquals(1, created.getGsStatus());
        assertTrue(body(get("/my/request/edit?loginName=req-client&zbType=DEMAND&requestId=" + id)).contains("value=\"新项目\""));

        // Submitting succeeds once; a second submit of the same row returns false.
        assertEquals("true", body(get("/my/request/submit.f?loginName=req-client&requestId=" + id)));
        assertEquals("false", body(get("/my/request/submit.f?loginName=req-client&requestId=" + id)));
        // Saving after the submit renames the row, leaves status at 0 and keeps the creation date.
        body(post("/my/request/edit/save?loginName=req-client").param("requestId", id).param("zbType", "DEMAND")
                .param("xmMc", "改名项目").param("nydArea", "11").param("gsStatus", "1"));
        TransRequest updated = load(TransRequest.class, id);
        assertEquals("改名项目", updated.getXmMc());
        assertEquals(0, updated.getStatus());
        assertEquals(created.getCreateDate(), updated.getCreateDate());

        String other = persist(request(userId, "DEMAND", "待删项目")).getRequestId();
        // For another user's row, edit and save give 403 and submit returns false.
        assertEquals(403, mvc.perform(get("/my/request/edit?loginName=req-client&zbType=DEMAND&requestId=" + othersId)).andReturn().getResponse().getStatus());
        assertEquals(403, mvc.perform(post("/my/request/edit/save?loginName=req-client").param("requestId", othersId)
                .param("zbType", "DEMAND").param("xmMc", "占用").param("nydArea", "1")).andReturn().getResponse().getStatus());
        assertEquals("false", body(get("/my/request/submit.f?loginName=req-client&requestId=" + othersId)));
        // A delete that includes a foreign id fails as a whole and leaves the caller's own row. A
        // delete with no ids also returns false.
        assertEquals("false", body(get("/my/request/delete.f?loginName=req-client&requestIds=" + other + ";" + othersId)));
        assertEquals("false", body(get("/my/request/delete.f?loginName=req-client")));
        TransRequest others = load(TransRequest.class, othersId);
        assertEquals(Arrays.asList("someone-else", "他人项目", 0), Arrays.asList(others.getUserId(), others.getXmMc(), others.getStatus()));
        assertEquals("待删项目", load(TransRequest.class, other).getXmMc());
        // Two own ids separated by ; are deleted together.
        assertEquals("true", body(get("/my/request/delete.f?loginName=req-client&requestIds=" + id + ";" + other)));
        assertEquals(null, load(TransRequest.class, id));
        assertEquals(null, load(TransRequest.class, other));
    }

    @Test
    public void wordExportsConfirmationPdfAndSigning() throws Exception {
        resourceWithOffers();
        // The Word export is XML sent as msword. The filename's GBK bytes are read as ISO-8859-1,
        // so the header carries the Chinese name byte for byte.
        MockHttpServletResponse word = mvc.perform(get("/exportword/zbjyht.f?loginName=doc-client&resourceId=doc-res")).andReturn().getResponse();
        assertEquals("application/msword;charset=UTF-8", word.getContentType().replace(" ", ""));
        assertEquals("attachment; filename=" + new String("吴中区“三优三保”指标交易合同.doc".getBytes("GBK"), "ISO-8859-1"),
                word.getHeader("Content-Disposition"));
        String contract = word.getContentAsString();
        // The contract shows the seller's display name, the winning bidder's contact and address,
        // crArea, and the price 650000 both in full and as 65 万.
        assertTrue(contract, contract.startsWith("<?xml") && contract.contains("甲方（出让方）：doc-seller单位")
                && contract.contains("乙方（受让方）：王五") && contract.contains("指标规模 577.2386 亩")
                && contract.contains("人民币 65 万元，交易价款共计 650000 元") && contract.contains("乙方地址：干将路1号"));
        // doc-other bid, but it neither sold nor won, so the export is refused with 403.
        assertEquals(403, mvc.perform(get("/exportword/zbjyht.f?loginName=doc-other&resourceId=doc-res")).andReturn().getResponse().getStatus());
        String application = body(get("/exportword/jmsqs.f?loginName=doc-client&resourceId=doc-res"));
        assertTrue(application, application.contains("申请人（盖章）：doc-client单位") && application.contains("建新可占用耕地规模 5.5473 亩")
                && application.contains("联系电话：13600000000"));

        // viewCjqrs returns the caller's offer id and writes target/<offerId>.pdf, under the
        // cjqrs.path set in the base class.
        assertEquals("doc-o2", body(get("/viewCjqrs.f?loginName=doc-client&resourceId=doc-res")));
        File pdf = new File("target/doc-o2.pdf");
        String text = UtilTest.pdfText(pdf);
        // The number is built from region 320506 and qh 2026-01. The total is 577.2386 × 650000 =
        // 375205090, and the second date falls 14 days after the bidding end date.
        assertTrue(text, text.startsWith("CJ-320506-2026-01-02") && text.contains("2026年11月20日，doc-client单位（竞得方）"));
        assertTrue(text, text.contains("建新可占用耕地规模5.5473亩。竞得单价为人民币大写陆拾伍万万元（小写650000万元）"));
        assertTrue(text, text.contains("叁亿柒仟伍佰贰拾万伍仟零玖拾元（小写375205090元）") && text.contains("2026年12月04日前"));
        assertTrue(text, text.contains("联系电话：13600000000"));
        byte[] written = Files.readAllBytes(pdf.toPath());
        // After the file is overwritten with one byte, a second request leaves it untouched, so an
        // existing PDF is not regenerated.
        Files.write(pdf.toPath(), new byte[]{1});
        body(get("/viewCjqrs.f?loginName=doc-client&resourceId=doc-res"));
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(pdf.toPath()));
        Files.write(pdf.toPath(), written);
        // LOADFILE streams the stored file named by RECORDID.
        assertArrayEquals(written, mvc.perform(get("/pdfEdit?loginName=doc-client&OPTION=LOADFILE&RECORDID=doc-o2"))
                .andReturn().getResponse().getContentAsByteArray());

        // doc-other is given its own offer, doc-o1.
        assertEquals("doc-o1", body(get("/viewCjqrs.f?loginName=doc-other&resourceId=doc-res")));
        assertEquals("不能修改他人的签章状态！", body(get("/updateSignStatus.f?loginName=doc-other&offerId=doc-o2&signCount=1")));
        // Signing with +1 succeeds twice and is then refused. Unsigning with -1 succeeds twice and
        // is then refused, and 0 reports that nothing changed.
        String[] answers = {"true", "true", "不能重复签章！", "true", "true", "状态不正确，不能撤销签章！", "未修改文档，无需保存！"};
        String[] counts = {"1", "1", "1", "-1", "-1", "-1", "0"};
        for (int i = 0; i < counts.length; i++) {
            assertEquals(answers[i], body(get("/updateSignStatus.f?loginName=doc-client&offerId=doc-o2&signCount=" + counts[i])));
        }
    }

    @Test
    public void pdfEditControlsFollowTheOperatePermissions() throws Exception {
        user("op-admin", Constants.UserType.ADMIN);
        user("op-client", Constants.UserType.CLIENT);
        String staffId = user("op-staff", Constants.UserType.STAFF).getUserId();
        // op-staff holds the operation cjqrs_ck, while op-staff2 holds only a path that grants
        // neither control.
        grantMenu(staffId, "op-role", "cjqrs_ck");
        grantMenu(user("op-staff2", Constants.UserType.STAFF).getUserId(), "op-role2", "/cjqrs_qz/index");
        // The admin sees both controls. The client sees both with no step or at step 1, but cannot
        // sign at step 2. Staff holding cjqrs_ck can view only.
        assertControls("op-admin", "&step=5", true, true);
        assertControls("op-client", "", true, true);
        assertControls("op-client", "&step=1", true, true);
        assertControls("op-client", "&step=2", true, false);
        assertControls("op-staff", "&step=1", true, false);
        assertControls("op-staff2", "", false, false);
    }

    private void assertControls(String loginName, String step, boolean view, boolean sign) throws Exception {
        // RECORDID x needs no stored file, because only the rendered controls are checked.
        String page = body(get("/pdfEdit?RECORDID=x&loginName=" + loginName + step));
        assertEquals(page, view, page.contains("查看成交确认书"));
        assertEquals(page, sign, page.contains("签章</a>"));
    }

    private static TransRequest request(String userId, String zbType, String xmMc) {
        TransRequest request = new TransRequest();
        request.setUserId(userId);
        request.setUserName("u");
        request.setZbType(zbType);
        request.setXmMc(xmMc);
        request.setNydArea(1d);
        // The status is left unset; foreign rows are later expected to read 0.
        request.setCreateDate(new Date());
        return request;
    }

    /** Resource doc-res of doc-seller with offers doc-o1 by doc-other (no phone) and doc-o2 (the best) by doc-client. */
    private void resourceWithOffers() {
        String sellerId = user("doc-seller", Constants.UserType.CLIENT).getUserId();
        String clientId = user("doc-client", Constants.UserType.CLIENT).getUserId();
        // The announcement supplies the qh 2026-01 used in the confirmation number.
        TransCrgg crgg = new TransCrgg();
        crgg.setGgId("doc-gg");
        crgg.setQh("2026-01");
        TransUserApplyInfo info = new TransUserApplyInfo();
        info.setUserId(clientId);
        info.setContactPerson("王五");
        info.setContactAddress("干将路1号");
        info.setContactTelephone("13600000000");
        TransResource resource = new TransResource();
        resource.setResourceId("doc-res");
        resource.setUserId(sellerId);
        resource.setGgId("doc-gg");
        resource.setRegionCode("320506");
        resource.setOfferId("doc-o2");
        resource.setCrArea(577.2386);
        resource.setZbJsgm(571.6913);
        resource.setZbGdMj(5.5473);
        // This fixed bidding end time appears in the PDF as 2026年11月20日.
        resource.setJjEndTime(new Date(1795140000000L));
        // doc-other's apply info has no phone.
        TransUserApplyInfo noPhone = new TransUserApplyInfo();
        noPhone.setUserId(user("doc-other", Constants.UserType.CLIENT).getUserId());
        // Everything is saved in one transaction, and the offers refer to doc-res by id.
        persist(crgg, info, noPhone, resource, offer("doc-o1", noPhone.getUserId(), 640000), offer("doc-o2", clientId, 650000));
    }

    private static TransResourceOffer offer(String offerId, String userId, double price) {
        TransResourceOffer offer = new TransResourceOffer();
        offer.setOfferId(offerId);
        offer.setResourceId("doc-res");
        offer.setUserId(userId);
        offer.setOfferPrice(price);
        // Both offers carry the resource's full area and status 1.
        offer.setActualArea(577.2386);
        offer.setQrsStatus("0;x");
        offer.setStatus("1");
        return offer;
    }
}
