/*
 * Declares a Dagger subcomponent built from ShopModule whose one method injects the members of a
 * PaymentGatewayActivity.
 */
package com.aldato.components;

import com.aldato.activities.PaymentGatewayActivity;

import dagger.Subcomponent;

import javax.inject.Singleton;

@UserScope
@Singleton
@Subcomponent(modules = ShopModule.class)
public interface ShopComponent {
    
    void inject(PaymentGatewayActivity paymentGatewayActivity);
}
