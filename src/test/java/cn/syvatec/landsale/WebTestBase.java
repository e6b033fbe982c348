/*
 * Base for the web tests: it boots applicationContext.xml against an in-memory H2 database in
 * Oracle mode and builds MockMvc with UTF-8 encoding and SignInFilter before each test. Subclasses
 * send requests through body or json and prepare rows with persist, user and grantMenu, which
 * write through their own Hibernate sessions. DB_CLOSE_DELAY=-1 keeps the database alive for the
 * whole JVM, and Spring caches the context between classes with the same configuration. Rows saved
 * by one test therefore remain for later ones, so tests use distinct names or compare counts taken
 * before and after.
 */
package cn.syvatec.landsale;

import cn.syvatec.landsale.model.TransRoleMenu;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserRole;
import cn.syvatec.landsale.security.SignInFilter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestPropertySource;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * The program's own Spring XML on an in-memory H2, with the sign-in stand-in in front.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextConfiguration("classpath:applicationContext.xml")
@TestPropertySource(properties = {"jdbc.url=jdbc:h2:mem:landsale;MODE=Oracle;DB_CLOSE_DELAY=-1", "cjqrs.path=target/"})
public abstract class WebTestBase {

    @Autowired
    protected WebApplicationContext context;
    @Autowired
    protected SessionFactory sessionFactory;
    protected MockMvc mvc;

    @Before
    public void setUpMvc() {
        // MockMvc is rebuilt before each test. The encoding filter comes first, so parameters such
        // as Chinese names are decoded as UTF-8 before SignInFilter runs. Its true flag also
        // forces UTF-8 on responses, which keeps getContentAsString readable.
        mvc = MockMvcBuilders.webAppContextSetup(context)
                .addFilters(new CharacterEncodingFilter("UTF-8", true), new SignInFilter()).build();
    }

    /** Performs the request and returns the response body. */
    protected String body(RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsString();
    }

    protected JSONObject json(RequestBuilder request) throws Exception {
        return JSON.parseObject(body(request));
    }

    /** Saves the entities in one transaction and returns the first. */
    protected <T> T persist(T first, Object... more) {
        // Each helper opens and closes its own session outside any Spring transaction, so what it
        // writes is committed and visible to the next request.
        try (Session session = sessionFactory.openSession()) {
            session.beginTransaction();
            session.save(first);
            for (Object entity : more) {
                session.save(entity);
            }
            // Without this commit the saves would be discarded when the session closes.
            session.getTransaction().commit();
        }
        return first;
    }

    // Returns null when no row has the id. The session is closed before the caller sees the
    // entity.
    protected <T> T load(Class<T> type, String id) {
        try (Session session = sessionFactory.openSession()) {
            return session.get(type, id);
        }
    }

    /** Gives the user a role holding the menu (a path or an operation). */
    protected void grantMenu(String userId, String roleId, String menuId) {
        // Both link rows are written in one transaction. Only the role's id is used; no role row
        // is created.
        TransUserRole userRole = new TransUserRole();
        userRole.setUserId(userId);
        userRole.setRoleId(roleId);
        TransRoleMenu roleMenu = new TransRoleMenu();
        roleMenu.setRoleId(roleId);
        roleMenu.setMenuId(menuId);
        persist(userRole, roleMenu);
    }

    // The display name is the user name plus 单位, so doc-client appears on pages and documents as
    // doc-client单位. The saved user is returned so callers can read its id.
    protected TransUser user(String userName, Constants.UserType type) {
        TransUser user = new TransUser();
        user.setUserName(userName);
        user.setViewName(userName + "单位");
        user.setType(type);
        return persist(user);
    }
}
