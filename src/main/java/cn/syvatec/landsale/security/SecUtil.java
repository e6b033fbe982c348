/*
 * Reads the logged-in TransUser from the HTTP session and answers questions about it: its id, its
 * display name, whether it is an admin and whether it may use a menu path. setLoginUserToSession
 * stores the user under the LOGIN_USER attribute. The no-argument helpers find the session through
 * the request that Spring's RequestContextHolder binds to the current thread, so outside a request
 * they see no user. isPermitted walks the user's roles and their role menus through two service
 * beans, which it looks up in the web application context on every call.
 */
package cn.syvatec.landsale.security;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.model.TransRoleMenu;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserRole;
import cn.syvatec.landsale.service.TransRoleMenuService;
import cn.syvatec.landsale.service.TransUserRoleService;

import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 当前登录用户：登录后的 TransUser 保存在 HTTP 会话中。
 */
public class SecUtil {

    /**
     * Session attribute key shared by the getter and setter below; any other code reading the
     * login user must use the same key.
     */
    public static final String LOGIN_USER = "landsale.loginUser";

    /**
     * request.getSession() creates a session when none exists, so calling this on a fresh request
     * starts a session and returns null.
     */
    public static TransUser getLoginUserToSession(HttpServletRequest request) {
        return (TransUser) request.getSession().getAttribute(LOGIN_USER);
    }

    public static void setLoginUserToSession(HttpServletRequest request, TransUser transUser) {
        request.getSession().setAttribute(LOGIN_USER, transUser);
    }

    /**
     * 当前请求的登录用户；不在请求中或未登录时为 null
     */
    private static TransUser getLoginUser() {
        // Null when no request is bound to this thread, for example in a background task; a
        // non-servlet RequestAttributes also yields no user.
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (!(attributes instanceof ServletRequestAttributes)) {
            return null;
        }
        return getLoginUserToSession(((ServletRequestAttributes) attributes).getRequest());
    }

    public static String getLoginUserId() {
        TransUser transUser = getLoginUser();
        return transUser == null ? null : transUser.getUserId();
    }

    public static String getLoginUserViewName() {
        TransUser transUser = getLoginUser();
        return transUser == null ? null : transUser.getViewName();
    }

    public static boolean isAdmin() {
        TransUser transUser = getLoginUser();
        return transUser != null && transUser.getType() == Constants.UserType.ADMIN;
    }

    /**
     * 权限判断：登录用户的某个角色拥有 menuId 等于 path 的角色菜单时，该菜单的操作（operations，如 "view"）全部允许；
     * 未登录或没有这样的角色菜单时不允许。resourceName 只是菜单的名称，不参与判断。
     */
    public static boolean isPermitted(String path, String resourceName, Set<String> operations) {
        // With no login user, or no bound request, the method denies at once and makes no bean or
        // database lookups.
        String userId = getLoginUserId();
        if (userId == null) {
            return false;
        }
        // A non-null userId means getLoginUser found ServletRequestAttributes, so the cast holds
        // and currentRequestAttributes does not throw here.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        // This static helper has no injected fields, so it fetches both services from the
        // application context of the current servlet context.
        WebApplicationContext context = WebApplicationContextUtils.findWebApplicationContext(request.getServletContext());
        TransRoleMenuService transRoleMenuService = context.getBean(TransRoleMenuService.class);
        // Checks every role of the user and, in each role, every role menu; the first menu whose
        // menuId equals path returns true, so operations never change the result and a user with
        // no roles gets false.
        for (TransUserRole transUserRole : context.getBean(TransUserRoleService.class).findTransUserRoleByUserId(userId)) {
            for (TransRoleMenu transRoleMenu : transRoleMenuService.findTransRoleMenuByRoleId(transUserRole.getRoleId())) {
                // path must be non-null, since equals is called on it.
                if (path.equals(transRoleMenu.getMenuId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
