/*
 * Each invoke builds a fresh CommunityFit91DataSource on the view model's repository, serving as a
 * zero-argument factory.
 */
package org.jalnefen.inputmethod.payboard.mvvm.viewmodel

import org.jalnefen.inputmethod.payboard.mvvm.source.CommunityFit91DataSource

class UsersPagerFactory(private val viewModel: CommunityFit91ViewModel) : Function0<CommunityFit91DataSource> {
    override fun invoke(): CommunityFit91DataSource {
        return CommunityFit91DataSource(viewModel.repository)
    }
}
