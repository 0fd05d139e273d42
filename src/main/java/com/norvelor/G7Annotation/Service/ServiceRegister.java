/*
 * Runtime retention lets SV read the id through reflection, and @Inherited makes a subclass of an
 * annotated service report the same id.
 */
package com.norvelor.G7Annotation.Service;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The id a service is started by through SV.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ServiceRegister {
    String id();
}
