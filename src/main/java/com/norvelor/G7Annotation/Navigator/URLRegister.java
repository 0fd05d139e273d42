/*
 * Read at runtime by NV.explorePackage; because it is inherited, a subclass activity listed in the
 * manifest registers the same url as its base.
 */
package com.norvelor.G7Annotation.Navigator;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The url an activity answers to; NV.explorePackage maps it to the class.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface URLRegister {
    String url();
}
