package app.speech.base

import app.ui.ids.screen.common.base.BaseFragment

/**
 * The base that the drawer and the backup screen name; both are shown as screens, with the one view
 * coroutine scope of [BaseFragment].
 */
open class BaseDialogFragment : BaseFragment()
