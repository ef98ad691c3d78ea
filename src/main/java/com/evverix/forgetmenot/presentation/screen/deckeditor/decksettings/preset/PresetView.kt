/*
 * Shows which preset a deck's settings follow and offers the saved presets in a popup. Taps go to
 * listener and handler objects, each given this view and an index, while events for this view are
 * handled by the controller field. showPopup, showNameDialog and typedName are called from
 * outside, so the popup and the dialog are kept in fields. showPopup replaces any popup still
 * open, and typedName reads from the last dialog shown.
 */
package com.evverix.forgetmenot.presentation.screen.deckeditor.decksettings.preset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.client.android.flashcards.common.base.ExerciseEventHandlerBase
import app.client.android.flashcards.screen.deckeditor.decksettings.preset.PresetEvent
import app.db.model.ExercisePreferenceDb
import com.evverix.forgetmenot.R
import unnamed.PresetDismissClickListener
import unnamed.PresetIdHandler
import unnamed.PresetPopupClickListener
import androidx.appcompat.app.AlertDialog

/**
 * The deck settings' preset bar: the preset the deck follows, and a button for the saved presets'
 * popup, where a preset is applied or removed, or the deck's settings saved as a new one.
 */
class PresetView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Nothing in this view assigns it; it only holds the handler for this view's events.
     */
    @JvmField
    var controller: ExerciseEventHandlerBase<PresetEvent>? = null

    @JvmField
    var dialog: AlertDialog? = null

    @JvmField
    var popup: PopupWindow? = null

    init {
        // Attached to this LinearLayout, so findViewById on this view finds the layout's views.
        LayoutInflater.from(context).inflate(R.layout.view_preset, this, true)
        // Index 1 marks the preset button's tap; the popup's save item uses index 0 of the same
        // listener.
        findViewById<View>(R.id.presetButton).setOnClickListener(PresetPopupClickListener(1, this))
    }

    fun showPreset(name: String) {
        // An empty name means the deck follows no preset, shown as the own-settings text.
        findViewById<TextView>(R.id.presetNameTextView).text = name.ifEmpty { context.getString(R.string.own_settings) }
    }

    fun showPopup(presets: List<ExercisePreferenceDb>) {
        val content = LayoutInflater.from(context).inflate(R.layout.popup_presets, null)
        val rows = content.findViewById<LinearLayout>(R.id.presetsContainer)
        // One handler per action, shared by all rows; each row passes its preset's preferenceId.
        val apply = PresetIdHandler(0, this)
        val remove = PresetIdHandler(1, this)
        for (preset in presets) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_preset, rows, false)
            row.findViewById<TextView>(R.id.presetNameTextView).apply {
                text = preset.name
                setOnClickListener { apply.invoke(preset.preferenceId) }
            }
            row.findViewById<View>(R.id.removePresetButton).setOnClickListener { remove.invoke(preset.preferenceId) }
            rows.addView(row)
        }
        content.findViewById<View>(R.id.savePresetItem).setOnClickListener(PresetPopupClickListener(0, this))
        // Dismisses a popup still open, so a second call leaves a single popup on screen.
        popup?.dismiss()
        popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .apply { showAsDropDown(findViewById(R.id.presetButton)) }
    }

    fun showNameDialog() {
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_preset_name, null)
        // Index 0 for OK and 1 for Cancel, both with this view.
        content.findViewById<View>(R.id.okButton).setOnClickListener(PresetDismissClickListener(0, this))
        content.findViewById<View>(R.id.cancelButton).setOnClickListener(PresetDismissClickListener(1, this))
        dialog = AlertDialog.Builder(context).setView(content).show()
    }

    /** The name typed in the name dialog. */
    fun typedName(): String = dialog?.findViewById<EditText>(R.id.presetNameEditText)?.text.toString().trim()
}
