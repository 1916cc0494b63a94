/*
 * Shows a login landing screen with two buttons and passes each tap to the hosting context.
 * onAttach requires that context to implement LoginLandingListener. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.nortavo.neighborfavor.runner.feature.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LoginIntroBinding

@AndroidEntryPoint
class LoginLandingFragment : Hilt_LoginLandingFragment() {

  private var _binding: LoginIntroBinding? = null
  /**
   * Non-null accessor that throws if read before onCreateView or after onDestroyView.
   */
  private val binding get() = _binding!!
  private var fragmentListener: LoginLandingListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Fails at attach time, so a host without the interface is caught before any button is tapped.
    if (context !is LoginLandingListener) {
      throw ClassCastException("Must implement login landing listener")
    }

    fragmentListener = context
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = LoginIntroBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.showLoginFormCta.setOnClickListener(this::handleLoginFormClick)
    binding.openConsumerCta.setOnClickListener(this::handleConsumerClick)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed view hierarchy even though the fragment object
    // remains.
    _binding = null
  }

  private fun handleLoginFormClick(view: View) {
    fragmentListener?.onLoginFormRequested()
  }

  private fun handleConsumerClick(view: View) {
    fragmentListener?.onConsumerSignupRequested()
  }

  /**
   * The host implements this interface to receive both button actions.
   */
  interface LoginLandingListener {
    fun onLoginFormRequested()
    fun onConsumerSignupRequested()
  }
}
