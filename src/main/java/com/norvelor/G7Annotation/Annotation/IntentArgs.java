/*
 * Applied by InjectUtils.injectIntentArgs. G7Activity calls it with the intent's extras after the
 * layout is bound, and G7Fragment calls it with getArguments before initView.
 */
package com.norvelor.G7Annotation.Annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Filled from the extra with this key (activities: the intent; fragments: the arguments). The field
 * keeps its initial value when the extra is absent.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface IntentArgs {
    // The key of the extra.
    String key();
}
