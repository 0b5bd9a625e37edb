package org.jalnefen.inputmethod.payboard.utils;

import app.scope.ScopeHolder;
import injection.ArrayUtils;

public abstract class AppModules {

    /**
     * Dependency-injection module built once when the class loads.
     */
    public static final ScopeHolder scope = ArrayUtils.buildModule(ModulesKt$appmodule$1.a);




}
