/*
 * Read through getClass().getAnnotation and inherited, so a subclass of an annotated request uses
 * its charset and method unless it has its own. The charset must be a name Java knows, or encoding
 * throws and the request fails.
 */
package com.norvelor.G7Annotation.Network.Http.HttpRequest;

import com.norvelor.G7Annotation.Network.Http.G7HttpMethod;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Charset of a request's data and default response text, and its default HTTP method.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface ReqAttr {
    String charset() default "utf-8";
    G7HttpMethod method() default G7HttpMethod.GET;
}
