/*
 * Stand-in for the product's sign-in service, which is not rebuilt here. When the session holds no user,
 * the request parameter loginName names a TransUser present in the database; that user is stored in the
 * session through SecUtil. Without such a user the request is answered 401.
 */
package cn.syvatec.landsale.security;

import cn.syvatec.landsale.model.TransUser;
import cn.syvatec.landsale.service.TransUserService;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.context.support.WebApplicationContextUtils;

public class SignInFilter implements Filter {

    @Override
    public void init(FilterConfig filterConfig) {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        HttpServletRequest request = (HttpServletRequest) req;
        if (SecUtil.getLoginUserToSession(request) == null) {
            String loginName = request.getParameter("loginName");
            TransUser transUser = loginName == null ? null : WebApplicationContextUtils
                    .findWebApplicationContext(request.getServletContext())
                    .getBean(TransUserService.class).getTransUserByUserName(loginName);
            if (transUser == null) {
                ((HttpServletResponse) res).sendError(HttpServletResponse.SC_UNAUTHORIZED,
                        "Not signed in: add ?loginName=<userName of a TransUser in the database> to the address");
                return;
            }
            SecUtil.setLoginUserToSession(request, transUser);
        }
        chain.doFilter(req, res);
    }

    @Override
    public void destroy() {
    }
}
