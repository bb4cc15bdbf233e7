/*
 * Runtime-retained annotation that marks a class as a tracked page and gives the name used in its
 * visit logs.
 */
package com.zalberia.common.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackPage {
    String pageName();
}
