/*
 * Exposes the app's Koin dependency module, obtained once from ModulesKt.getAppmodule, as a static
 * constant.
 */
package org.jalnefen.inputmethod.payboard.utils;

import org.koin.core.module.Module;

public abstract class AppModules {

    public static final Module scope = ModulesKt.getAppmodule();




}
