/*
 * Declares a class annotation that is kept at run time and inherited by subclasses, carrying a
 * route string and a class reference.
 */
package com.norvelor.HealthCheck.annotation;

import com.norvelor.G7Annotation.Annotation.NullEntry;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface VipIntro {
    String url() default "cchong://mediacenter/vip_intro/";
    // Annotation elements cannot default to null, so NullEntry.class is the value when none is
    // given.
    Class<?> clz() default NullEntry.class;
}
