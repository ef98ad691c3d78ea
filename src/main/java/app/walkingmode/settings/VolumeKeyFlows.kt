/*
 * Derives, from the walking mode preference's stored map of volume key presses to actions, one
 * action flow for each of six key and press combinations. actionMapFlow reads the map and skips
 * consecutive equal maps. Each per-press property wraps it in a hand-written Flow whose collector
 * picks one fixed key out of every map and forwards that action downstream, then skips repeats
 * again. Collecting any per-press flow calls collect on actionMapFlow, so each collector of it
 * starts its own upstream collection.
 */
package app.walkingmode.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Exposes, for each volume key press, the action assigned to it in the walking mode preference.
 */
class VolumeKeyFlows(walkingModePreference: WalkingModePreference) {

    /**
     * Stream of the whole key press to action map; the per-press flows below are derived from it.
     */
    val actionMapFlow: Flow<Map<VolumeKeyPress, KeyPressAction>> =
        walkingModePreference.flowOf(WalkingModePreferenceKeys.actionMap).distinctUntilChanged()

    /**
     * The outer distinctUntilChanged matters even though actionMapFlow already drops equal maps.
     * If a new map changes only the volume-down long press entry, this flow would otherwise emit
     * the same volume-up single press action a second time.
     */
    val volumeUpSinglePress: Flow<KeyPressAction> =
        actionMapFlow.volumeUpSinglePress().distinctUntilChanged()

    val volumeUpDoublePress: Flow<KeyPressAction> =
        actionMapFlow.volumeUpDoublePress().distinctUntilChanged()

    val volumeUpLongPress: Flow<KeyPressAction> =
        actionMapFlow.volumeUpLongPress().distinctUntilChanged()

    /**
     * The volume-down flows mirror the volume-up ones; only the map key the collector reads
     * differs.
     */
    val volumeDownSinglePress: Flow<KeyPressAction> =
        actionMapFlow.volumeDownSinglePress().distinctUntilChanged()

    val volumeDownDoublePress: Flow<KeyPressAction> =
        actionMapFlow.volumeDownDoublePress().distinctUntilChanged()

    val volumeDownLongPress: Flow<KeyPressAction> =
        actionMapFlow.volumeDownLongPress().distinctUntilChanged()
}

/**
 * These wrappers only build the Flow object; nothing is read from upstream until collect is called
 * on the result.
 */
private fun Flow<Map<VolumeKeyPress, KeyPressAction>>.volumeUpSinglePress() =
    VolumeUpSinglePressFlow(this)

private fun Flow<Map<VolumeKeyPress, KeyPressAction>>.volumeUpDoublePress() =
    VolumeUpDoublePressFlow(this)

private fun Flow<Map<VolumeKeyPress, KeyPressAction>>.volumeUpLongPress() =
    VolumeUpLongPressFlow(this)

private fun Flow<Map<VolumeKeyPress, KeyPressAction>>.volumeDownSinglePress() =
    VolumeDownSinglePressFlow(this)

private fun Flow<Map<VolumeKeyPress, KeyPressAction>>.volumeDownDoublePress() =
    VolumeDownDoublePressFlow(this)

private fun Flow<Map<VolumeKeyPress, KeyPressAction>>.volumeDownLongPress() =
    VolumeDownLongPressFlow(this)

private class VolumeUpSinglePressFlow(private val upstream: Flow<Map<VolumeKeyPress, KeyPressAction>>) :
    Flow<KeyPressAction> {
    // Collection runs in the caller's coroutine and suspends until upstream completes or fails,
    // forwarding exactly one action for each upstream map.
    override suspend fun collect(collector: FlowCollector<KeyPressAction>) {
        upstream.collect(VolumeUpSinglePressCollector(collector))
    }

    private class VolumeUpSinglePressCollector(
        private val downstream: FlowCollector<KeyPressAction>,
    ) : FlowCollector<Map<VolumeKeyPress, KeyPressAction>> {

        /**
         * getValue throws NoSuchElementException when the map has no entry for this key, which
         * ends the whole collection rather than skipping that map. A map built with withDefault
         * yields its default instead.
         */
        override suspend fun emit(value: Map<VolumeKeyPress, KeyPressAction>) {
            downstream.emit(
                value.getValue(VolumeKeyPress.VOLUME_UP_SINGLE_PRESS)
            )
        }
    }
}

private class VolumeUpDoublePressFlow(private val upstream: Flow<Map<VolumeKeyPress, KeyPressAction>>) :
    Flow<KeyPressAction> {
    override suspend fun collect(collector: FlowCollector<KeyPressAction>) {
        upstream.collect(VolumeUpDoublePressCollector(collector))
    }

    private class VolumeUpDoublePressCollector(
        private val downstream: FlowCollector<KeyPressAction>,
    ) : FlowCollector<Map<VolumeKeyPress, KeyPressAction>> {

        override suspend fun emit(value: Map<VolumeKeyPress, KeyPressAction>) {
            downstream.emit(
                value.getValue(VolumeKeyPress.VOLUME_UP_DOUBLE_PRESS)
            )
        }
    }
}

private class VolumeUpLongPressFlow(private val upstream: Flow<Map<VolumeKeyPress, KeyPressAction>>) :
    Flow<KeyPressAction> {
    override suspend fun collect(collector: FlowCollector<KeyPressAction>) {
        upstream.collect(VolumeUpLongPressCollector(collector))
    }

    private class VolumeUpLongPressCollector(
        private val downstream: FlowCollector<KeyPressAction>,
    ) : FlowCollector<Map<VolumeKeyPress, KeyPressAction>> {

        /**
         * The long press entry is looked up the same way, so a map missing it throws here too.
         */
        override suspend fun emit(value: Map<VolumeKeyPress, KeyPressAction>) {
            downstream.emit(
                value.getValue(VolumeKeyPress.VOLUME_UP_LONG_PRESS)
            )
        }
    }
}

private class VolumeDownSinglePressFlow(private val upstream: Flow<Map<VolumeKeyPress, KeyPressAction>>) :
    Flow<KeyPressAction> {
    override suspend fun collect(collector: FlowCollector<KeyPressAction>) {
        upstream.collect(VolumeDownSinglePressCollector(collector))
    }

    private class VolumeDownSinglePressCollector(
        private val downstream: FlowCollector<KeyPressAction>,
    ) : FlowCollector<Map<VolumeKeyPress, KeyPressAction>> {

        override suspend fun emit(value: Map<VolumeKeyPress, KeyPressAction>) {
            downstream.emit(
                value.getValue(VolumeKeyPress.VOLUME_DOWN_SINGLE_PRESS)
            )
        }
    }
}

private class VolumeDownDoublePressFlow(private val upstream: Flow<Map<VolumeKeyPress, KeyPressAction>>) :
    Flow<KeyPressAction> {
    /**
     * Errors from the preference flow are not caught here and reach whoever collects this flow.
     */
    override suspend fun collect(collector: FlowCollector<KeyPressAction>) {
        upstream.collect(VolumeDownDoublePressCollector(collector))
    }

    private class VolumeDownDoublePressCollector(
        private val downstream: FlowCollector<KeyPressAction>,
    ) : FlowCollector<Map<VolumeKeyPress, KeyPressAction>> {

        override suspend fun emit(value: Map<VolumeKeyPress, KeyPressAction>) {
            downstream.emit(
                value.getValue(VolumeKeyPress.VOLUME_DOWN_DOUBLE_PRESS)
            )
        }
    }
}

private class VolumeDownLongPressFlow(private val upstream: Flow<Map<VolumeKeyPress, KeyPressAction>>) :
    Flow<KeyPressAction> {
    /**
     * Each collect call creates a fresh collector bound to that caller's downstream, so separate
     * collectors share no state.
     */
    override suspend fun collect(collector: FlowCollector<KeyPressAction>) {
        upstream.collect(VolumeDownLongPressCollector(collector))
    }

    private class VolumeDownLongPressCollector(
        private val downstream: FlowCollector<KeyPressAction>,
    ) : FlowCollector<Map<VolumeKeyPress, KeyPressAction>> {

        override suspend fun emit(value: Map<VolumeKeyPress, KeyPressAction>) {
            // Any exception thrown by downstream.emit propagates back through upstream.collect to
            // the caller of collect.
            downstream.emit(
                value.getValue(VolumeKeyPress.VOLUME_DOWN_LONG_PRESS)
            )
        }
    }
}
