/*
 * Runs GetJyxydDataTask against a local HTTP server that serves one JSON file, then checks what
 * ends up in the database. Before each test the feed is built, written to a file and served, and
 * the task's jyxydUrl is pointed at the server's port. After each test the server is stopped. The
 * first test runs the whole import twice. The second calls dealWithResourceList directly to read
 * its message text, then points the task at an unreachable port.
 */
package cn.syvatec.landsale.admin.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.WebTestBase;
import cn.syvatec.landsale.admin.web.proxy.JyxydPlatformServer;
import cn.syvatec.landsale.model.TransResource;
import cn.syvatec.landsale.model.TransUser;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.hibernate.Session;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class GetJyxydDataTaskTest extends WebTestBase {

    /**
     * One day in milliseconds, used to place each overTime before or after now.
     */
    private static final long DAY = 86400000L;

    @Autowired
    GetJyxydDataTask task;
    private HttpServer platform;

    @Before
    public void startPlatform() throws Exception {
        // overTime values are offsets from the current time, so the feed is rebuilt for every
        // test. Going by the assertions, J01 (two days ahead) and J02 (three days back) are saved,
        // but J04 (twenty days ahead) is not.
        long now = System.currentTimeMillis();
        // In the feed, jy-new has an offer, an info row, an apply, a fee and two sub-parcels.
        // jy-badfee has the fee abc, and offer jy-o3 names user u-gone, who is not in the users
        // list.
        String data = "{'resources': ["
                + "{'resourceId': 'jy-new', 'resourceCode': 'J01', 'overTime': " + (now + 2 * DAY) + ", 'offerId': 'jy-o1'},"
                + "{'resourceId': 'jy-bare', 'resourceCode': 'J02', 'overTime': " + (now - 3 * DAY) + "},"
                + "{'resourceId': 'jy-badfee', 'resourceCode': 'J03', 'overTime': " + now + "},"
                + "{'resourceId': 'jy-late', 'resourceCode': 'J04', 'overTime': " + (now + 20 * DAY) + "},"
                + "{'resourceId': 'jy-known', 'resourceCode': 'J05', 'overTime': " + now + ", 'offerId': 'jy-o2'},"
                + "{'resourceId': 'jy-reoffer', 'resourceCode': 'J06', 'overTime': " + now + ", 'offerId': 'jy-o1'}],"
                + "'offers': [{'offerId': 'jy-o1', 'userId': 'u1', 'offerPrice': 650000}, {'offerId': 'jy-o2', 'userId': 'u2', 'offerPrice': 700000},"
                + "{'offerId': 'jy-o3', 'userId': 'u-gone', 'offerPrice': 1}],"
                + "'users': [{'userId': 'u1', 'userName': 'jy-bidder', 'caThumbprint': 'AB12'}, {'userId': 'u2', 'userName': 'jy-known-user', 'caThumbprint': 'NEW'}],"
                + "'infos': [{'resourceId': 'jy-new', 'yearCount': '40'}],"
                + "'applies': [{'applyId': 'jy-a1', 'userId': 'u1', 'resourceId': 'jy-new'}],"
                + "'fees': {'jy-new': '1200.5', 'jy-badfee': 'abc'},"
                + "'sons': {'jy-new': [{'ZD_AREA': '600', 'TDYT_NAME': '商服用地'}, {'ZD_AREA': '600.5', 'PLOT_RATIO': ''}]}}";
        // The temp file is removed when the JVM exits. The feed is written as UTF-8, after
        // fastjson turns the single-quoted text into standard JSON.
        File file = File.createTempFile("jyxyd", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), JSON.parseObject(data).toJSONString().getBytes(StandardCharsets.UTF_8));
        platform = JyxydPlatformServer.start(0, file);
        // The task is pointed at the port read back from the started server.
        task.jyxydUrl = "http://127.0.0.1:" + platform.getAddress().getPort();
    }

    @After
    public void stopPlatform() {
        platform.stop(0);
    }

    @Test
    public void runSavesNewResourcesRefreshesKnownOnesAndUsers() {
        // jy-known already exists with offer jy-o2 and dkType 2, and jy-reoffer exists with no
        // offer. jy-known-user exists without a thumbprint.
        TransResource known = new TransResource();
        known.setResourceId("jy-known");
        known.setOfferId("jy-o2");
        known.setDkType("2");
        TransResource reoffer = new TransResource();
        reoffer.setResourceId("jy-reoffer");
        persist(known, reoffer);
        user("jy-known-user", Constants.UserType.CLIENT);

        task.run();

        // The expected values show sub-parcel fields joined with a ; after each entry, a missing
        // land use adding nothing, and a plot ratio of /. The price, user and apply fields come
        // from offer jy-o1, user u1 and apply jy-a1.
        TransResource saved = load(TransResource.class, "jy-new");
        assertEquals("1", saved.getDkType());
        assertEquals("40", saved.getYearCount());
        assertEquals(1200.5, saved.getGfPrice(), 0);
        assertEquals("600;600.5;", saved.getCrAreaMulti());
        assertEquals("商服用地;", saved.getTdytName());
        assertEquals("/", saved.getNumRjl());
        assertEquals(650000, saved.getOfferPrice(), 0);
        assertEquals("jy-bidder", saved.getUserName());
        assertEquals("AB12", saved.getCaThumbprint());
        assertEquals("jy-a1", saved.getApplyId());
        assertEquals("1", load(TransResource.class, "jy-bare").getDkType());
        // jy-late (twenty days ahead) and jy-badfee (fee abc) must not be stored.
        assertNull(load(TransResource.class, "jy-late"));
        assertNull(load(TransResource.class, "jy-badfee"));

        // Known rows take the new offer price but keep their dkType of 2. jy-reoffer picks up
        // offer jy-o1 and its price of 650000.
        TransResource refreshed = load(TransResource.class, "jy-known");
        assertEquals(700000, refreshed.getOfferPrice(), 0);
        assertEquals("2", refreshed.getDkType());
        assertEquals("jy-o1", load(TransResource.class, "jy-reoffer").getOfferId());
        assertEquals(650000, load(TransResource.class, "jy-reoffer").getOfferPrice(), 0);
        assertEquals(1, usersNamed("jy-bidder").size());
        // The import adds a second jy-known-user carrying NEW instead of updating the existing
        // one, which still has no thumbprint.
        assertEquals(Arrays.asList(null, "NEW"), Arrays.asList(usersNamed("jy-known-user").get(0).getCaThumbprint(),
                usersNamed("jy-known-user").get(1).getCaThumbprint()));

        // A repeated run must not add another jy-bidder.
        task.run();
        assertEquals(1, usersNamed("jy-bidder").size());
    }

    @Test
    public void failedLookupsAreReportedAndTheOtherResourcesGoOn() throws Exception {
        // The message holds one entry per step, in order. The two unknown ids fail every lookup
        // yet still end in 处理成功, while jy-badfee fails on parsing its fee.
        String msg = task.dealWithResourceList(Arrays.asList(resource("jy-missing", "M1"), resource("jy-badfee", "J03"),
                resource("jy-missing2", "M2"))).getMsg();
        assertTrue(msg, msg.startsWith("resourceId:jy-missing更新扩展信息异常：未找到地块扩展信息resourceId:jy-missing设置规费异常：未找到规费"
                + "resourceId:jy-missing设置批供用信息异常：未找到子地块地块编号:M1处理成功；"));
        assertTrue(msg, msg.contains("resourceId:jy-badfee处理异常：For input string: \"abc\"") && msg.endsWith("地块编号:M2处理成功；"));
        // jy-missing2 is stored with dkType 1 despite its failed lookups.
        assertEquals("1", load(TransResource.class, "jy-missing2").getDkType());
        // Offer jy-o3 points at u-gone, who is absent from the feed. The message reports this, and
        // no nameless user row may be created.
        TransResource noUser = resource("jy-nouser", "N1");
        noUser.setOfferId("jy-o3");
        assertTrue(task.dealWithResourceList(Arrays.asList(noUser)).getMsg().contains("获取用户信息异常"));
        try (Session session = sessionFactory.openSession()) {
            assertEquals(0L, session.createQuery("select count(*) from TransUser t where t.userName is null").uniqueResult());
        }

        // Port 1 is unreachable, and run must finish without throwing. A null list gives the fixed
        // no-list message.
        platform.stop(0);
        task.jyxydUrl = "http://127.0.0.1:1";
        task.run();
        assertEquals("未获取地块列表！", task.dealWithResourceList(null).getMsg());
    }

    private static TransResource resource(String resourceId, String resourceCode) {
        TransResource resource = new TransResource();
        resource.setResourceId(resourceId);
        resource.setResourceCode(resourceCode);
        return resource;
    }

    /**
     * Null thumbprints sort first, so the existing jy-known-user comes before the imported one
     * carrying NEW.
     */
    @SuppressWarnings("unchecked")
    private List<TransUser> usersNamed(String userName) {
        try (Session session = sessionFactory.openSession()) {
            return session.createQuery("from TransUser t where t.userName=? order by t.caThumbprint nulls first")
                    .setParameter(0, userName).list();
        }
    }
}
