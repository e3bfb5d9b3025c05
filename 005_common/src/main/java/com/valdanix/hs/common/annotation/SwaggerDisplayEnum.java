/*
 * Marks an enum type, readable at runtime, naming which of its fields hold the value and the
 * description shown in Swagger.
 */
package com.valdanix.hs.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记需在Swagger中展示的枚举，指定取值字段名与描述字段名
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SwaggerDisplayEnum {
    String valueName() default "type";
    String descName() default "desc";
}
