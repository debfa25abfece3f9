/*
 * Stand-in for the zthdev framework (not served by any registry): marks a field that the base
 * activities and fragments set to the view of the given id once the layout is made.
 */
package com.zthdev.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindID {
	int id();
}
