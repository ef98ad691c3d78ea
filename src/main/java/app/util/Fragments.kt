package app.util

import androidx.fragment.app.Fragment

/** True when the screen goes for good: it is removed, or its activity or parent screen finishes. */
fun Fragment.isFinishing(): Boolean =
    isRemoving || activity?.isFinishing != false || parentFragment?.isFinishing() == true
