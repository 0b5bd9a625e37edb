/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.jalnefen.inputmethod.payboard.ui.Registration;

class RegionsAdapter$1 {}
