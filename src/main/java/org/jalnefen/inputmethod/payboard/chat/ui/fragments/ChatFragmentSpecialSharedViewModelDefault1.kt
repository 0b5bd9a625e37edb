/*
 * Supplies the ChatViewModel shared through Koin's getSharedViewModel from the given fragment,
 * with no qualifier or parameters.
 */
package org.jalnefen.inputmethod.payboard.chat.ui.fragments

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.jalnefen.inputmethod.payboard.architecture.viewmodel.ChatViewModel

class ChatFragmentSpecialSharedViewModelDefault1(
	private val thisSharedViewModel: Fragment
) : () -> ChatViewModel {

	override fun invoke()
		= thisSharedViewModel.getSharedViewModel(
			clazz = ChatViewModel::class,
			qualifier = qualifier,
			parameters = parameters
		)

	/**
	 * Both stay null, so Koin resolves the unqualified ChatViewModel definition without
	 * parameters.
	 */
	private val qualifier: Qualifier? = null
	private val parameters: ParametersDefinition? = null

}
