/*
 * Serves Html image requests by drawing the card whose number is the source string into a bitmap
 * the size of the card drawer. The drawable's bounds are then scaled by the environment scale.
 */
package com.fenbeza.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import com.fenbeza.platform.FenbeZa

class CardImageGetter(context: Context) : Html.ImageGetter {
	private val scale: Float
	private val cardDrawer: CardDrawer

	init {
		val engine: ScreenEngine = (context.applicationContext as FenbeZa).requireEngine()
		scale = engine.environment.scale
		cardDrawer = engine.activity.getScreenItem(-1)
	}

	override fun getDrawable(source: String): Drawable {
		val bitmap = Bitmap.createBitmap(cardDrawer.width, cardDrawer.height, Bitmap.Config.ARGB_8888)
		var card: Byte = -1
		try {
			// A non-numeric source leaves card at -1 and gives a blank bitmap. toByte keeps the
			// low 8 bits, so "300" becomes 44.
			card = source.toInt().toByte()
		} catch (e: NumberFormatException) {
		}
		if (card != (-1).toByte()) {
			val canvas = Canvas(bitmap)
			cardDrawer.drawCard(canvas, card, false)
		}
		val drawable = BitmapDrawable(null as android.content.res.Resources?, bitmap)
		drawable.setBounds(0, 0, (bitmap.getWidth() * scale).toInt(), (bitmap.getHeight() * scale).toInt())
		return drawable
	}
}
