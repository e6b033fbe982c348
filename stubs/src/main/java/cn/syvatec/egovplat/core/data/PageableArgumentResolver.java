/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here:
 * makes a Pageable handler argument from the request parameters page (from 0) and size,
 * the size defaulting to the argument's @PageDefault.
 */
package cn.syvatec.egovplat.core.data;

import org.apache.commons.lang3.math.NumberUtils;
import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class PageableArgumentResolver implements HandlerMethodArgumentResolver {

    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return Pageable.class.equals(parameter.getParameterType());
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        PageDefault pageDefault = parameter.getParameterAnnotation(PageDefault.class);
        int size = pageDefault == null ? 10 : pageDefault.value();
        return new Pageable(NumberUtils.toInt(webRequest.getParameter("page"), 0),
                NumberUtils.toInt(webRequest.getParameter("size"), size));
    }
}
