/*
 * Answers permission questions for the logged-in user, both page-level view access and access to
 * individual operation buttons, and administrators pass both checks outright. For operation checks
 * it first builds a comma-separated list of allowed operation codes. Client-type users get fixed
 * codes chosen by the step. Other users get the menu ids of their first role, looked up through
 * the two setter-injected services. The requested operation is then tested against that list.
 */
package cn.syvatec.landsale.admin.freemarker;

import cn.syvatec.landsale.Constants;
import cn.syvatec.landsale.model.TransRoleMenu;
import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.model.TransUserRole;
import cn.syvatec.landsale.security.SecUtil;
import cn.syvatec.landsale.service.TransRoleMenuService;
import cn.syvatec.landsale.service.TransUserRoleService;

import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Description: 权限判断
 */
public class AuthorizeUtil {
    private Logger logger = LoggerFactory.getLogger(getClass());

    private TransUserRoleService transUserRoleService;

    private TransRoleMenuService transRoleMenuService;

    /**
     * Non-admins are checked by SecUtil against the fixed action set {"view"} for the given path
     * and resource.
     */
    public boolean isPermitted(String path, String resourceName) {
        return SecUtil.isAdmin() ? true : SecUtil.isPermitted(path, resourceName, Sets.newHashSet("view"));
    }

    /**
     * 菜单操作按钮的权限判断 如果为中心系统管理员，则全部有权限
     */
    public boolean isOperatePermitted(String operate, Integer step) {
        if (SecUtil.isAdmin()) return true;

        // The request comes from Spring's thread-bound request attributes, so this method only
        // works on a thread that is serving a web request.
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        TransUser transUser = SecUtil.getLoginUserToSession(request);
        String userAuthOperation = "";
        if (Constants.UserType.CLIENT.equals(transUser.getType())) {//用户没有角色
            // A null step or a step of 1 or less grants both codes; for example, step 2 grants
            // only cjqrs_ck.
            if(step!=null&&step>1){//步骤大于1时只有查看权限
                userAuthOperation = "cjqrs_ck";
            }else{
                userAuthOperation = "cjqrs_ck,cjqrs_qz";
            }
        } else {//用户有角色
            try {
                List<TransUserRole> transUserRoles = transUserRoleService.findTransUserRoleByUserId(SecUtil.getLoginUserId());
                if (CollectionUtils.isNotEmpty(transUserRoles)) {
                    // Only the first role is used, so menus attached to any further roles grant
                    // nothing here.
                    TransUserRole transUserRole = transUserRoles.get(0);
                    List<TransRoleMenu> transRoleMenus = transRoleMenuService.findTransRoleMenuByRoleId(transUserRole.getRoleId());
                    List<String> operations = new ArrayList<String>();
                    if (CollectionUtils.isNotEmpty(transRoleMenus)) {
                        for (TransRoleMenu transRoleMenu : transRoleMenus) {
                            // Menu ids double as operation codes, so operate must equal one of
                            // them exactly.
                            operations.add(transRoleMenu.getMenuId());
                        }
                    }
                    userAuthOperation = StringUtils.join(operations, ",");
                }
            } catch (Exception e) {
                // Any failure, including a service that was never set, leaves the list as the
                // empty string, so the check below denies the operation.
                logger.error("set auth error!", e);
            }
        }
        // The operation must equal one entry of the comma-separated string.
        if (ArrayUtils.contains(StringUtils.split(userAuthOperation, ","), operate)) {
            return true;
        }
        // Also reached when the list is empty, because splitting an empty string yields no
        // entries.
        return false;
    }


    public void setTransUserRoleService(TransUserRoleService transUserRoleService) {
        this.transUserRoleService = transUserRoleService;
    }

    public void setTransRoleMenuService(TransRoleMenuService transRoleMenuService) {
        this.transRoleMenuService = transRoleMenuService;
    }
}
