/*
 * Annotation kept at run time that names a ViewBehavior class for the annotated element.
 */
package com.fenbeza.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScreenBinding {
    Class<? extends ViewBehavior> presenterClass();

}
