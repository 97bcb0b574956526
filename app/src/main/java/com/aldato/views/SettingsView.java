/*
 * Settings screen view contract that adds no methods to View.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface SettingsView extends View {
}
