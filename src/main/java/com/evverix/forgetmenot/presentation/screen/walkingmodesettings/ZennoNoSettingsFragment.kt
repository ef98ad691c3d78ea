package com.evverix.forgetmenot.presentation.screen.walkingmodesettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.ids.screen.common.base.BaseFragment
import com.evverix.forgetmenot.R

/** The walking-mode settings screen. */
class ZennoNoSettingsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_placeholder_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backButton).setOnClickListener { requireActivity().onBackPressed() }
    }
}
