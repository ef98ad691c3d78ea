package app.walkingmode.settings

/** The six presses of the volume keys that walking mode gives actions. */
enum class VolumeKeyPress {
    VOLUME_UP_SINGLE_PRESS,
    VOLUME_UP_DOUBLE_PRESS,
    VOLUME_UP_LONG_PRESS,
    VOLUME_DOWN_SINGLE_PRESS,
    VOLUME_DOWN_DOUBLE_PRESS,
    VOLUME_DOWN_LONG_PRESS
}
