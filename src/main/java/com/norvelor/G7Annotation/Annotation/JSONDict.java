/*
 * Maps JSONableObject fields, such as those of DataRecord and GetDataByTimeResult, to reply keys.
 * A field may list several alternative keys.
 */
package com.norvelor.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON keys a JSONableObject field is read from; the first key present is used.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface JSONDict {
    String[] key();
}
