/*
 * Runtime-retained method marker whose desc text the logging aspect reads to describe each
 * recorded operation.
 */
package com.valdanix.hs.basic.aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Log {

    /**
     * 描述
     *
     * @return {@link String}
     */
    String desc();

}
