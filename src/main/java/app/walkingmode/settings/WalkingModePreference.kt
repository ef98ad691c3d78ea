package app.walkingmode.settings

import app.base.FlowModel
import app.card.db.KeyValueQueries

/**
 * The walking-mode settings: the action of each volume key press, kept in the KeyValue group as
 * "press=action" pairs. Every press has an action, its default until one is chosen.
 */
class WalkingModePreference(private val keyValues: KeyValueQueries) : FlowModel() {
    var actionMap: Map<VolumeKeyPress, KeyPressAction> by flowProperty(load())
        private set

    private fun load(): Map<VolumeKeyPress, KeyPressAction> {
        val saved = keyValues.selectAll { id, value -> id to value }.executeAsList().toMap()[ACTION_MAP_ID]
            ?: return DEFAULT_ACTIONS
        return DEFAULT_ACTIONS + saved.split(",").map { it.split("=") }
            .associate { (press, action) -> VolumeKeyPress.valueOf(press) to KeyPressAction.valueOf(action) }
    }

    fun setAction(press: VolumeKeyPress, action: KeyPressAction) {
        actionMap = actionMap + (press to action)
        keyValues.replace(ACTION_MAP_ID, actionMap.entries.joinToString(",") { "${it.key.name}=${it.value.name}" })
    }

    private companion object {
        const val ACTION_MAP_ID = 10L

        val DEFAULT_ACTIONS = mapOf(
            VolumeKeyPress.VOLUME_UP_SINGLE_PRESS to KeyPressAction.SHOW_ANSWER,
            VolumeKeyPress.VOLUME_UP_DOUBLE_PRESS to KeyPressAction.REMEMBER,
            VolumeKeyPress.VOLUME_UP_LONG_PRESS to KeyPressAction.SHOW_HINT,
            VolumeKeyPress.VOLUME_DOWN_SINGLE_PRESS to KeyPressAction.NEXT,
            VolumeKeyPress.VOLUME_DOWN_DOUBLE_PRESS to KeyPressAction.NOT_REMEMBER,
            VolumeKeyPress.VOLUME_DOWN_LONG_PRESS to KeyPressAction.NO_ACTION
        )
    }
}

/** The walking-mode settings that can be watched, through [WalkingModePreference.flowOf]. */
object WalkingModePreferenceKeys {
    val actionMap = WalkingModePreference::actionMap
}
