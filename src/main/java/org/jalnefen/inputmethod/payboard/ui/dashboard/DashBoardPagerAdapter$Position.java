/*
 * Five int constants, 0 through 4, each naming one position.
 */
package org.jalnefen.inputmethod.payboard.ui.dashboard;

public interface DashBoardPagerAdapter$Position {
    int BROWSER = 0;
    int MALL = 1;
    int MINI_APPS = 2;
    int FEEDS=3;
    int KEYBOARD_SETUP=4;
  }
