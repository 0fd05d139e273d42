/*
 * Read by ViewBinder.bindView, which G7Activity, G7Fragment and G7BaseAdapter call on a freshly
 * set or inflated layout. click lets one annotation both bind a view and give it a click handler.
 */
package com.norvelor.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds the field to the view with this id (or the id named idStr). click names a (View) method of
 * the same object, of any visibility, that the view's clicks call.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ViewBinding {
    int id() default 0;
    String idStr() default "";
    String click() default "";
}
