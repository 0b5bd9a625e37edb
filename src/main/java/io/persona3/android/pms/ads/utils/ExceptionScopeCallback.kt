package io.persona3.android.pms.ads.utils

import io.sentry.ISpan
import io.sentry.Scope
import io.sentry.ScopeCallback

/**
 * Puts the failed call, its ad tags and the load's span on the scope of one error report.
 */
class ExceptionScopeCallback(
    private val span: ISpan?,
    private val exception: Exception,
    private val fromMethod: String,
    private val tags: Map<String, String>?
) : ScopeCallback {
    override fun run(scope: Scope) {
        scope.setTag("p3-failed-call", fromMethod)
        tags?.forEach { (key, value) -> scope.setTag(key, value) }
        scope.setExtra("p3-exception", exception.toString())
        if (span != null) scope.setContexts("p3-span", span.operation)
    }
}
