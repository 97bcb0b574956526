/*
 * A memberless runtime-retained marker carried by UserComponent, ShopComponent and every
 * UserModule provides method.
 */
package com.aldato.components;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {
}
