/*
 * Stand-in for the maker's egovplat platform library, which cannot be had here:
 * the default page size of a Pageable handler argument.
 */
package cn.syvatec.egovplat.core.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface PageDefault {

    int value() default 10;
}
