package com.fenbeza.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fenbeza.fragments.dialogs.EditPlayerNoteCancelClick
import com.fenbeza.fragments.dialogs.EditPlayerNoteClearClick
import com.fenbeza.fragments.dialogs.EditPlayerNoteIconClick
import com.fenbeza.fragments.dialogs.EditPlayerNoteLastIconClick
import com.fenbeza.fragments.dialogs.EditPlayerNoteOkClick
import com.fenbeza.fragments.dialogs.EditPlayerNoteSendUpdate
import com.fenbeza.platform.R
import com.fenbeza.protocol.data.table.PlayerNote
import android.support.v4.view.ViewCompat

class PlayerNoteDialog : EngineFragment(), DoneListener {
	companion object {
		val KEY_NOTE = "epn"

		@JvmStatic
		fun sendUpdate(dialog: PlayerNoteDialog, text: String, colorIndex: Int) {
			// Builds a new note from the edited text and color index and sends it with an
			// EditPlayerNoteSendUpdate bound to this dialog.
			val note = dialog.playerNote.withNote(text, colorIndex)
			PlayerNoteCommandType(dialog.engine).enqueue(note, EditPlayerNoteSendUpdate(dialog))
		}
	}
	
	private lateinit var playerNote: PlayerNote
	
	lateinit var noteText: EditText
	lateinit var caption: TextView
	lateinit var clearButton: ImageButton
	lateinit var doneButton: ImageButton
	lateinit var contentGroup: LinearLayout
	lateinit var iconsGroup: ViewGroup
	lateinit var selector: ItemSelector

	//region Lifecycle
	override fun onAttach(activity: Activity) {
		super.onAttach(activity)
		// Read in onAttach so the note is set before onCreateView uses it; arguments must hold a
		// PlayerNote under KEY_NOTE.
		playerNote = arguments!!.getParcelable<PlayerNote>(KEY_NOTE)!!
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val v = inflater.inflate(R.layout.dialog_edit_player_note, container, false)
		
		noteText = ViewUtils3.findView(v, R.id.dialog_edit_note_edit) as EditText
		caption = ViewUtils3.findView(v, R.id.dialog_edit_note_caption) as TextView
		clearButton = ViewUtils3.findView(v, R.id.dialog_edit_note_clear) as ImageButton
		doneButton = ViewUtils3.findView(v, R.id.dialog_edit_note_done) as ImageButton
		contentGroup = ViewUtils3.findView(v, R.id.dialog_edit_note_content) as LinearLayout
		iconsGroup = ViewUtils3.findView(v, R.id.dialog_edit_note_icons) as ViewGroup
		
		ViewUtils3.onClick(clearButton, EditPlayerNoteClearClick(this))
		ViewUtils3.onClick(ViewUtils3.findView(v, R.id.dialog_edit_note_cancel), EditPlayerNoteCancelClick(this))
		ViewUtils3.onClick(ViewUtils3.findView(v, R.id.dialog_edit_note_ok), EditPlayerNoteOkClick(this))
		
		//region Choose Color
		var indicatorWidth = 0
		var indicatorHeight = 0
		// One slot per child. Slot 0 belongs to the last child, the no-color icon, and child i
		// fills slot i + 1. With four children, children 0 to 2 fill slots 1 to 3 and child 3
		// fills slot 0.
		val colorIndicators = arrayOfNulls<ArcProgressDrawable>(iconsGroup.childCount)

		val res = dimensions(resources)
		var iconDiameter = res.getPixels(R.dimen.player_avatar_diameter)
		var iconStrokeSize = res.getPixels(R.dimen.player_avatar_stroke_size)

		// region make colorful icons
		var uiScaleFactor = engine.environment.scale
		// Skips the last child, which is built below as the no-color icon.
		for (index in 0 until iconsGroup.childCount - 1) {
			val strokeView = iconsGroup.getChildAt(index) as ImageView
			val colorIcon = strokeView.drawable
			// The first icon's intrinsic size is kept to size the cross on the no-color icon; with
			// only one child it stays 0.
			if (indicatorWidth == 0) {
				indicatorWidth = colorIcon.intrinsicWidth
				indicatorHeight = colorIcon.intrinsicHeight
			}

			strokeView.setImageDrawable(null)

			val strokeColor = colors(context).getColor(R.color.blue)
			val progress = ArcProgressDrawable(Color.BLACK,
				strokeColor,
				iconStrokeSize,
				(iconDiameter * uiScaleFactor).toInt()
			)
			// The arc drawable is the bottom layer, drawn behind the color icon.
			val layers = arrayOf<Drawable>(progress, colorIcon)
			val progressBackedIcon = LayerDrawable(layers)
			// scaling wrapper is only needed when the UI is not at its natural scale
			if (approxEquals(uiScaleFactor, 1f)) strokeView.setImageDrawable(progressBackedIcon)
			else strokeView.setImageDrawable(ScaledDrawable2(progressBackedIcon, uiScaleFactor))
			// Color indices start at 1 here; 0 is the no-color choice.
			ViewUtils3.onClick(strokeView, EditPlayerNoteIconClick(this, index + 1))

			colorIndicators[index + 1] = progress
		}
		// endregion

		// region make last icon - "no color" variant
		val strokeView = iconsGroup.getChildAt(iconsGroup.childCount - 1) as ImageView
		val strokeColor = colors(context).getColor(R.color.blue)
		val progress = ArcProgressDrawable(Color.BLACK,
			strokeColor,
			iconStrokeSize,
			(iconDiameter * uiScaleFactor).toInt()
		)
		// Uses the size taken from the colored icons so the cross matches them.
		val cross = CrossDrawable(indicatorWidth, indicatorHeight, iconStrokeSize, iconDiameter)
		val layers = arrayOf<Drawable>(progress, cross)
		val progressBackedIcon = LayerDrawable(layers)
		if (approxEquals(uiScaleFactor, 1f)) strokeView.setImageDrawable(progressBackedIcon)
		else strokeView.setImageDrawable(ScaledDrawable2(progressBackedIcon, uiScaleFactor))
		ViewUtils3.onClick(strokeView, EditPlayerNoteLastIconClick(this))

		colorIndicators[0] = progress
		// endregion

		selector = ItemSelector(this, playerNote.color, colorIndicators)

		val title = StyledTextBuilder2()
		title.appendText(strings(resources).getString(R.string.dialog_edit_note_title))
		title.appendText(" ")
		title.setForegroundColor(colors(context).getColor(R.color.orange_highlighted))
		title.enableBold()
		title.appendText(playerNote.name)
		caption.setText(title.getText())
		noteText.setText(playerNote.text)
		// endregion

		ViewCompat.setBackground(v, FadeDrawable())
		noteText.onFocusChangeListener = FocusDelayListener(this)
		val enabledIconColor = colors(context).getColor(R.color.blue_lite)
		clearButton.setColorFilter(enabledIconColor, PorterDuff.Mode.SRC_IN)
		doneButton.setColorFilter(enabledIconColor, PorterDuff.Mode.SRC_IN)
		
		return v
	}
	//endregion	

	//region Handlers
	override fun onDone() {
		// When the dialog is removed, the exit animation, fade_out, applies.
		fragmentManager!!.beginTransaction().apply {
			setCustomAnimations(R.anim.dlg_expand_from_center, android.R.anim.fade_out)
			remove(this@PlayerNoteDialog)
			commit()
		}
	}
	//endregion
	
	fun saveNote() {
		val text = noteText.text.toString()
		val index = selector.selectedIndex
		// If the text and color are unchanged, close without sending anything.
		if (playerNote.color == index && text == playerNote.text) onDone()
		else {
			// Swap the editor for a waiting view while the update is pending.
			contentGroup.removeAllViews()
			contentGroup.addView(LayoutInflater.from(context).inflate(R.layout.waiting_response, contentGroup, false))
			// Text and index are captured now; the send runs 500 ms later.
			engine.environment.postDelayed(Runnable { sendUpdate(this, text, index) }, 500L)
		}
	}
}
