/*
 * Callback pair a host implements to show or hide its floating action button.
 */
package com.garrolix.base.listeners;

public interface FabButtonListners {
    void showFabButton();
    void hideFabButton();
}
