/*
 * Drives the organization pages as an admin. The add form lists regions, and addOrganize returns
 * JSON holding the new id. The index filters by name and pages the results, and edit replaces the
 * region codes. Deletion is refused while a role is linked to the organization and succeeds
 * otherwise.
 */
package cn.syvatec.landsale.admin.web;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.WebTestBase;
import cn.syvatec.landsale.model.TransOrganize;
import cn.syvatec.landsale.model.TransRegion;
import cn.syvatec.landsale.model.TransRoleOrganize;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class OrganizeTest extends WebTestBase {

    @Test
    public void addListEditAndDelete() throws Exception {
        user("org-admin", Constants.UserType.ADMIN);
        persist(region("329901", "甲区"), region("329902", "乙区"));
        // Both saved regions must appear as options on the add form.
        mvc.perform(get("/organize/add?loginName=org-admin"))
                .andExpect(content().string(containsString("value=\"329902\">乙区")));
        // regionCodes is sent as one multi-valued parameter carrying both codes.
        JSONObject saved = json(post("/organize/addOrganize?loginName=org-admin")
                .param("organizeName", "甲区土地局").param("regionCodes", "329901", "329902"));
        assertTrue(saved.getBoolean("success"));
        String id = saved.getJSONObject("data").getString("organizeId");
        // Four more names containing 甲区 make five matches, shown over two pages. Pages count from
        // 0, so the link to the second page carries page=1.
        for (int i = 0; i < 4; i++) {
            persist(organize("甲区分局" + i));
        }
        mvc.perform(get("/organize/index?loginName=org-admin&organizeName=甲区"))
                .andExpect(content().string(containsString("共 5 条，第 1/2 页")))
                .andExpect(content().string(containsString("page=1\">下一页")));
        // The second page is expected to hold the first organization saved.
        mvc.perform(get("/organize/index?loginName=org-admin&organizeName=甲区&page=1"))
                .andExpect(content().string(containsString("甲区土地局")));

        // Editing sends only 329902, so afterwards 329901 must no longer be checked.
        mvc.perform(post("/organize/editOrganize?loginName=org-admin").param("organizeId", id)
                .param("organizeName", "甲区局").param("regionCodes", "329902"));
        mvc.perform(get("/organize/edit?loginName=org-admin&organizeId=" + id))
                .andExpect(content().string(containsString("value=\"甲区局\"")))
                .andExpect(content().string(containsString("value=\"329902\" checked>")))
                .andExpect(content().string(not(containsString("value=\"329901\" checked>"))));

        // A role-organization link alone blocks deletion; no role row is created.
        TransRoleOrganize bound = new TransRoleOrganize();
        bound.setRoleId("role-x");
        bound.setOrganizeId(id);
        persist(bound);
        JSONObject refused = json(get("/organize/deleteOrganize?loginName=org-admin&organizeId=" + id));
        assertFalse(refused.getBoolean("success"));
        assertEquals("该组织尚有角色绑定,无法删除！", refused.getString("message"));
        assertNotNull(load(TransOrganize.class, id));

        // An organization with no link deletes, and the bound one keeps its edited name.
        String other = persist(organize("丙区局")).getOrganizeId();
        assertTrue(json(get("/organize/deleteOrganize?loginName=org-admin&organizeId=" + other)).getBoolean("success"));
        assertNull(load(TransOrganize.class, other));
        assertEquals("甲区局", load(TransOrganize.class, id).getOrganizeName());
    }

    private static TransRegion region(String code, String name) {
        TransRegion region = new TransRegion();
        region.setRegionCode(code);
        region.setRegionName(name);
        return region;
    }

    private static TransOrganize organize(String name) {
        TransOrganize organize = new TransOrganize();
        organize.setOrganizeName(name);
        return organize;
    }
}
