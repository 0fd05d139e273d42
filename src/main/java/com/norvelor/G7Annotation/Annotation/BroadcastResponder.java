/*
 * Marks a method for InjectUtils.registerBroadcastResponders, which G7Activity, G7Fragment and
 * G7Application call. Runtime retention lets the annotation be read by reflection.
 */
package com.norvelor.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A (Context, Intent) method called for local broadcasts (LocalBroadcastManager) of this action,
 * while its activity, fragment or application is registered.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface BroadcastResponder {
    // The intent action the method's receiver listens for.
    String action();
}
