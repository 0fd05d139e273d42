/*
 * Declares a marker annotation for types that has no elements and is kept at run time, so
 * reflection can test for its presence.
 */
package com.norvelor.HealthCheck.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeMarker {
}
