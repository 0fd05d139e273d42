/*
 * Lets one method handle clicks on several views, named by resource id or by id name. G7Activity
 * and G7Fragment apply it to their content view through ClickUtils.bindClickResponders.
 */
package com.norvelor.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A (View) method, of any visibility, called on clicks of the views with these ids or id names.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ClickResponder {
    int[] id() default {};
    String[] idStr() default {};
}
