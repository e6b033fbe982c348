/*
 * Follows a client's registration details through their lifecycle. Opening the edit page creates
 * one record in the WAIT state, and save keeps only the fields that belong to the chosen type. The
 * client then submits for review, and an admin rejects and later approves. Approval replaces the
 * user's backup copy, and every submit or decision is written to the verify log, which a page
 * lists.
 */
package cn.syvatec.landsale.admin.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.WebTestBase;
import cn.syvatec.landsale.model.TransUserInfo;
import cn.syvatec.landsale.model.TransUserInfoBackup;
import cn.syvatec.landsale.model.TransVerifyLog;

import java.util.List;

import org.hibernate.Session;
import org.junit.Test;

public class UserInfoTest extends WebTestBase {

    @Test
    public void editSaveSubmitVerifyAndLog() throws Exception {
        user("ui-admin", Constants.UserType.ADMIN);
        String clientId = user("ui-client", Constants.UserType.CLIENT).getUserId();

        // Opening the form creates the record; its id is taken by regex from the hidden userInfoId
        // input.
        String form = body(get("/console/userInfo/edit?loginName=ui-client"));
        assertTrue(form, form.contains("ui-client单位") && form.contains("营业执照"));
        String id = form.replaceAll("(?s).*name=\"userInfoId\" value=\"([^\"]+)\".*", "$1");
        // Opening the form again must not create a second record.
        body(get("/console/userInfo/edit?loginName=ui-client"));
        assertEquals(1, infosOf(clientId).size());
        assertEquals(Constants.UserInfoStatus.WAIT, infosOf(clientId).get(0).getStatus());

        // A BUSINESS save keeps the legal person and bank but drops userKey. The PERSON save below
        // does the reverse, clearing both business fields.
        assertTrue(json(post("/console/userInfo/save?loginName=ui-client").param("userInfoId", id).param("type", "BUSINESS")
                .param("userKey", "3205").param("legalUser", "张三").param("bankName", "某银行")).getBoolean("success"));
        TransUserInfo business = load(TransUserInfo.class, id);
        assertEquals("张三", business.getLegalUser());
        assertEquals("某银行", business.getBankName());
        assertNull(business.getUserKey());
        body(post("/console/userInfo/save?loginName=ui-client").param("userInfoId", id).param("type", "PERSON")
                .param("userKey", "3205").param("legalUser", "李四"));
        TransUserInfo person = load(TransUserInfo.class, id);
        assertEquals("3205", person.getUserKey());
        assertNull(person.getLegalUser());
        assertNull(person.getBankName());
        assertTrue(body(get("/console/userInfo/view?loginName=ui-client")).contains("<td>3205</td>"));

        // Until it is submitted, the record does not appear on the admin list.
        assertFalse(body(get("/console/userInfo/list?loginName=ui-admin")).contains("ui-client单位"));
        // The client's form carries a submit button that posts status 1 for this record.
        assertTrue(form, form.replaceAll("\\s", "").contains("<formmethod=\"post\"action=\"/console/userInfo/verify.f\"><inputtype=\"hidden\"name=\"userInfoId\"value=\""
                + id + "\"><inputtype=\"hidden\"name=\"status\"value=\"1\"><button>提交审核</button>"));
        body(post("/console/userInfo/verify.f?loginName=ui-client").param("userInfoId", id).param("status", "1"));
        assertTrue(body(get("/console/userInfo/list?loginName=ui-admin")).contains("ui-client单位"));
        // With status 1, type 0 and a partial alias, the client is listed; with type 1 or status 2
        // it is not.
        assertTrue(body(get("/console/userInfo/list?loginName=ui-admin&status=1&type=0&userAlias=client")).contains("ui-client单位"));
        assertFalse(body(get("/console/userInfo/list?loginName=ui-admin&type=1")).contains("ui-client单位"));
        assertFalse(body(get("/console/userInfo/list?loginName=ui-admin&status=2")).contains("ui-client单位"));

        // Rejecting with status 3 and a reason returns plain success. getVerify then reports FAIL,
        // and the reason is stored and shown on the admin edit page.
        assertEquals("success", body(post("/console/userInfo/verify.f?loginName=ui-admin").param("userInfoId", id)
                .param("status", "3").param("reason", "材料不全")));
        assertEquals("FAIL", json(get("/console/userInfo/getVerify.f?loginName=ui-admin&userInfoId=" + id)).getString("status"));
        assertEquals("材料不全", load(TransUserInfo.class, id).getReason());
        assertTrue(body(get("/console/userInfo/editInfo?loginName=ui-admin&userInfoId=" + id)).contains("材料不全"));

        // An older backup for the same user exists. Approving with status 2 removes it and writes
        // a backup under the record's own id, holding the approved data and PASS.
        TransUserInfoBackup backup = new TransUserInfoBackup();
        backup.setUserId(clientId);
        backup.setUserKey("old");
        persist(backup);
        body(post("/console/userInfo/verify.f?loginName=ui-admin").param("userInfoId", id).param("status", "2"));
        assertEquals(Constants.UserInfoStatus.PASS, load(TransUserInfo.class, id).getStatus());
        assertNull(load(TransUserInfoBackup.class, backup.getUserInfoId()));
        TransUserInfoBackup refreshed = load(TransUserInfoBackup.class, id);
        assertEquals("3205", refreshed.getUserKey());
        assertEquals(Constants.UserInfoStatus.PASS, refreshed.getStatus());

        // There are three entries in time order: the client's submit, the admin's rejection and
        // the admin's approval. The second carries the admin's display name and status 3.
        List<TransVerifyLog> logs = query("from TransVerifyLog t where t.userInfoId=? order by t.createAt", id);
        assertEquals(3, logs.size());
        assertEquals("ui-admin单位", logs.get(1).getUserName());
        assertEquals("3", logs.get(1).getStatus());
        // The log page shows the display names with the labels 提交, 不通过 and 通过.
        String logPage = body(get("/console/verifyLog/list?loginName=ui-admin&userInfoId=" + id)).replaceAll("\\s", "");
        assertTrue(logPage, logPage.contains("<td>ui-client单位</td><td>提交</td>") && logPage.contains("<td>ui-admin单位</td><td>通过</td>") && logPage.contains("<td>不通过</td>"));
    }

    private List<TransUserInfo> infosOf(String userId) {
        return query("from TransUserInfo t where t.userId=?", userId);
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> query(String hql, String value) {
        try (Session session = sessionFactory.openSession()) {
            return session.createQuery(hql).setParameter(0, value).list();
        }
    }
}
