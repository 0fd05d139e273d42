/*
 * Read by G7Activity.onCreate and G7Fragment.onCreateView. A fragment without it gets no view from
 * onCreateView and must build its own.
 */
package com.norvelor.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Layout a G7Activity or G7Fragment inflates for itself; a subclass without its own inherits it.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ContentView {
    // A layout resource id.
    int id();
}
