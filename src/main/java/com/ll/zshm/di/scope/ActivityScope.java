/*
 * Runtime-retained scope annotation that ActivityComponent uses for bindings tied to one component
 * instance.
 */
package com.ll.zshm.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ActivityScope {
}
