/*
 * An empty Dagger module with no provides methods, listed by ShopComponent.
 */
package com.aldato.components;

@dagger.Module
public class ShopModule {
    
    public ShopModule(){
        
    }
}
