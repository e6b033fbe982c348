/*
 * Checks the console pages: the sign-in rejection, dashboard counts by dkType and step, role-based
 * menus, step-log ordering and the statistics page. Pages are read as HTML strings and searched
 * for fixed fragments, so these checks depend on the exact markup of the views.
 */
package cn.syvatec.landsale.admin.web;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.WebTestBase;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransStepLog;

import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

public class ConsoleTest extends WebTestBase {

    @Test
    public void signInIsNeeded() throws Exception {
        // With no loginName, or one that names no user, the response is 401.
        mvc.perform(get("/console/index")).andExpect(status().isUnauthorized());
        mvc.perform(get("/console/index?loginName=nobody")).andExpect(status().isUnauthorized());
    }

    @Test
    public void indexAndDashboardCounts() throws Exception {
        user("dash", Constants.UserType.ADMIN);
        mvc.perform(get("/console/index?loginName=dash")).andExpect(content().string(containsString("/console/index2")));
        // Counts are read before and after saving, so resources left by other tests in the shared
        // database cancel out.
        int[] jyBefore = counts("经营性（dkType 1）");
        int[] gyBefore = counts("dkType 2");
        // Four resources: two of dkType 1 at step 2, one of dkType 1 at step 6, and one of dkType
        // 2 at step 3.
        persist(resource("1", 2), resource("1", 2), resource("1", 6), resource("2", 3));
        int[] jy = counts("经营性（dkType 1）");
        int[] gy = counts("dkType 2");
        for (int i = 0; i < 6; i++) {
            jy[i] -= jyBefore[i];
            gy[i] -= gyBefore[i];
        }
        // Column 0 counts all rows and columns 1 to 5 count steps 2 to 6. Type 1 gains 3 in total
        // (2 at step 2, 1 at step 6), and type 2 gains 1 in total (1 at step 3).
        assertEquals("[3, 2, 0, 0, 0, 1]", Arrays.toString(jy));
        assertEquals("[1, 0, 1, 0, 0, 0]", Arrays.toString(gy));
    }

    /** The six counts (all, steps 2 to 6) of one dashboard row. */
    private int[] counts(String label) throws Exception {
        String page = body(get("/console/index2?loginName=dash"));
        // The page is cut from the label cell to the end of its row and split on <td>. Piece 0 is
        // empty and piece 1 is the label, so the counts start at piece 2.
        String[] cells = page.substring(page.indexOf("<td>" + label + "</td>")).split("</tr>")[0].split("<td>");
        int[] counts = new int[6];
        for (int i = 0; i < 6; i++) {
            // Only the closing tag is stripped; a cell that is not a plain integer throws
            // NumberFormatException.
            counts[i] = Integer.parseInt(cells[i + 2].replace("</td>", ""));
        }
        return counts;
    }

    @Test
    public void menuEntriesFollowTheRoleMenus() throws Exception {
        user("menu-admin", Constants.UserType.ADMIN);
        String staffId = user("menu-staff", Constants.UserType.STAFF).getUserId();
        user("menu-nobody", Constants.UserType.STAFF);
        user("menu-client", Constants.UserType.CLIENT);
        // Only the staff user who holds this role gets an entry; menu-nobody holds none.
        grantMenu(staffId, "menu-role", "/console/verifyLog/list");

        String all = body(get("/console/menu?loginName=menu-admin"));
        // Splitting on <li> gives one piece more than there are items. The admin sees 5 entries,
        // the granted staff user 1, the ungranted one 0, and the client 3 fixed links.
        assertEquals(5, all.split("<li>").length - 1);
        String staff = body(get("/console/menu?loginName=menu-staff"));
        assertEquals(1, staff.split("<li>").length - 1);
        assertTrue(staff.contains("<a href=\"/console/verifyLog/list\">审核日志</a>"));
        assertEquals(0, body(get("/console/menu?loginName=menu-nobody")).split("<li>").length - 1);
        String client = body(get("/console/menu?loginName=menu-client"));
        assertEquals(3, client.split("<li>").length - 1);
        assertTrue(client, client.contains("href=\"/console/userInfo/edit\"") && client.contains("href=\"/my/request/list?zbType=DEMAND\"")
                && client.contains("href=\"/my/request/list?zbType=SUPPLY\""));
    }

    @Test
    public void stepLogsNewestFirstAndTongji() throws Exception {
        user("log-admin", Constants.UserType.ADMIN);
        // The logs are saved out of step order. Only log-r's three rows may appear, newest step
        // first.
        persist(step("log-r", 1, 1000), step("log-r", 3, 3000), step("log-r", 2, 2000), step("other", 4, 4000));
        String page = body(get("/step/log/list?loginName=log-admin&resourceId=log-r"));
        // Whitespace is removed before matching; the time 3000 ms renders as 1970-01-01 00:00:03.
        assertTrue(page, page.replaceAll("\\s", "").contains("<tr><td>3</td><td>1970-01-0100:00:03</td></tr><tr><td>2</td>"));
        assertFalse(page, page.contains("<td>4</td>"));
        mvc.perform(get("/console/tongji/list?loginName=log-admin")).andExpect(status().isOk())
                .andExpect(content().string(containsString("<h1>统计</h1>")));
    }

    private static TransStepLog step(String resourceId, int stepVal, long time) {
        TransStepLog log = new TransStepLog();
        log.setResourceId(resourceId);
        log.setStepVal(stepVal);
        // Subtracting the default zone's offset makes the Date display as exactly time
        // milliseconds after local midnight on 1970-01-01. For example, 3000 shows as 00:00:03 in
        // any JVM zone.
        log.setCreateTime(new Date(time - TimeZone.getDefault().getOffset(time)));
        return log;
    }

    private static TransResource resource(String dkType, int step) {
        TransResource resource = new TransResource();
        resource.setDkType(dkType);
        resource.setStep(step);
        return resource;
    }
}
