/*
 * Waiting room basket view contract with no methods beyond View's.
 */
package com.aldato.views;

import com.aldato.utils.View;

public interface WaitingRoomBasketView extends View {
}
