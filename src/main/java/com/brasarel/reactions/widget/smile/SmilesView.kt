/*
 * Draws a row of reaction emojis, each followed by its count, then a trailing title. A click
 * animates the row between an overlapping collapsed layout and a spaced expanded one. setReactions
 * and fetch store each Smile with its formatted count and measured width, in reverse order. Each
 * onDraw recomputes all positions from the animator fraction in calculateShifts, then draws the
 * title, the counts and the outlined emojis.
 */
package com.brasarel.reactions.widget.smile

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.content.res.ResourcesCompat
import com.brasarel.reactions.EmojiCache
import com.brasarel.reactions.R
import com.brasarel.reactions.boundsTop
import com.brasarel.reactions.onActions

class SmilesView(context: Context, attrs: AttributeSet) : View(context, attrs) {

	/**
	 * Emoji edge length in pixels; it also fixes the content height in onMeasure.
	 */
	private var smileSize: Int = 0
	/**
	 * How many pixels each collapsed emoji is overlapped by the next one.
	 */
	private var smileShift: Int = 0

	/**
	 * Held in reverse of the order given to fetch, so the first supplied emoji ends up drawn last,
	 * on top.
	 */
	private val smiles: MutableList<SmileWrapper> = mutableListOf<SmileWrapper>()

	private var endTitle: String = ""
	private var endTitleBoundsTop: Int = 0
	private var endTitleAlpha: Int = 0

	private val rs: Rect = Rect()
	private val rfs: RectF = RectF()
	private val smileCornerPaint: Paint = Paint().apply {
		color = Color.WHITE
		style = Paint.Style.STROKE
		isAntiAlias = true
	}
	private val textPaint: TextPaint = TextPaint().apply {
		color = Color.BLACK
		isAntiAlias = true
	}

	private var textBoundsTop: Int = 0
	private var textMargin: Int = 0
	private var titleMarginLeft: Int = 0

	/**
	 * Writes into the paints and both animations, so those properties must already be initialized
	 * when this runs.
	 */
	private fun init(context: Context, attrs: AttributeSet) {
		val a: TypedArray = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.SmilesView,
			0, 0)

		smileSize = a.getDimensionPixelSize(R.styleable.SmilesView_smileSize, 0)
		smileShift = a.getDimensionPixelSize(R.styleable.SmilesView_smileShift, 0)
		val smileStrokeWidth: Float = a.getDimension(R.styleable.SmilesView_smileStrokeWidth, 0F)
		val textSize = a.getDimension(R.styleable.SmilesView_textSize, 0F)
		val textColor = a.getColor(R.styleable.SmilesView_textColor, Color.GRAY)
		// A value of -1 marks an absent font attribute, which leaves the typeface null so the
		// paint's default face is used.
		val typeface: Typeface? = a.getResourceId(R.styleable.SmilesView_font, -1)
			.takeIf { it != -1 }
			?.let { ResourcesCompat.getFont(context, it) }
		textMargin = a.getDimensionPixelSize(R.styleable.SmilesView_textMargin, 0)
		titleMarginLeft = a.getDimensionPixelSize(R.styleable.SmilesView_titleMarginLeft, 0)
		val animationDuration = a.getInteger(R.styleable.SmilesView_animationDuration, 500)

		smileCornerPaint.strokeWidth = smileStrokeWidth

		textPaint.textSize = textSize
		textPaint.color = textColor
		textPaint.typeface = typeface

		expandAnimation.duration = animationDuration.toLong()
		collapseAnimation.duration = animationDuration.toLong()

		// Measured once from the digit 0 and reused to place every count, whatever its digits.
		textBoundsTop = textPaint.boundsTop("0")

		setOnClickListener { animateMe() }
	}

	private fun toTitle(count: Int): String {
		val countTitle = count.toString()
		// Seven or more digits, meaning 1000000 and up, collapse to 1M+.
		return if (countTitle.length > 6) "1M+" else countTitle
	}

	/**
	 * Count widths are measured with the current textPaint, so text size and font must already be
	 * applied, as init does.
	 */
	fun fetch(newSmiles: List<Smile>, endTitle: String) {
		smiles.clear()

		smiles.addAll(
			newSmiles
				.reversed()
				.map { smile ->
					val countTitle = toTitle(smile.count)
					SmileWrapper(
						smile,
						countTitle,
						textPaint.measureText(countTitle).toInt())
				}
		)

		this.endTitle = endTitle
		endTitleBoundsTop = textPaint.boundsTop(endTitle)

		requestLayout()
		invalidate()
	}

	/**
	 * Changed only when an animation ends; clicks read it to pick the next animation.
	 */
	private var state: State = State.Collapsed

	/**
	 * True while either animation runs, which turns clicks into no-ops.
	 */
	private var animated: Boolean = false

	private val expandAnimation: ExpandAnimation = ExpandAnimation()
	private val collapseAnimation: CollapseAnimation = CollapseAnimation()

	/**
	 * Sits after the animation properties because init sets their durations; an earlier init block
	 * would reach them uninitialized.
	 */
	init {
		init(context, attrs)
	}

	/**
	 * Expansion fraction, 0 fully collapsed and 1 fully expanded, written by the animations.
	 */
	private var animator: Float = 0.0F

	/**
	 * With smileSize 40, smileShift 10, textMargin 4 and paddingLeft 0, animator 0 puts the first
	 * emoji at 0 and its count at 30. The next emoji then starts at 30, overlapped by 10. At
	 * animator 1 the count moves to 44, and after a 20 px count the next emoji starts at 72.
	 */
	private fun calculateShifts(animator: Float) {
		// smiles are stored reversed; lay them out in the original order
		smiles.reverse()
		smiles.forEachIndexed { indx, wrapper ->
			when (indx) {
				0 -> {
					wrapper.smileLeft = paddingLeft.toFloat()
					wrapper.textLeft = wrapper.smileLeft + smileSize - smileShift + (animator * (smileShift + textMargin)).toInt()
				}
				else -> {
					val prev = smiles[indx - 1]
					wrapper.smileLeft = prev.textLeft + (animator * (prev.textWidth + textMargin * 2)).toInt()
					wrapper.textLeft = wrapper.smileLeft + smileSize - smileShift + (animator * (smileShift + textMargin)).toInt()
				}
			}

			wrapper.textAlpha = (animator * 255).toInt()
		}
		// Restores the reversed storage order that onDraw's title placement relies on.
		smiles.reverse()

		// the end title fades out during the first half of the expansion
		endTitleAlpha = (255 * (if (animator in 0F..0.5F) 1 - animator * 2 else 0F)).toInt()
	}

	override fun onDraw(canvas: Canvas) {
		// With no emojis, the end title is skipped too.
		if (smiles.isEmpty()) return

		calculateShifts(animator)

		// The baseline sits boundsTop below paddingTop, plus half of what smileSize leaves over,
		// with integer division.
		val titleTop: Float = paddingTop.toFloat() + (endTitleBoundsTop + (smileSize - endTitleBoundsTop) / 2)
		// smiles[0] is the last supplied emoji, so the title follows the rightmost count.
		val titleLeft: Float = smiles[0].textLeft + smileShift + titleMarginLeft
		textPaint.alpha = endTitleAlpha
		canvas.drawText(endTitle, titleLeft, titleTop, textPaint)

		// Counts are drawn before the emojis, so the emojis cover any count text they overlap.
		smiles.forEach { wrapper ->
			val left = wrapper.textLeft
			val top: Float = paddingTop.toFloat() + textBoundsTop + (smileSize - textBoundsTop) / 2

			textPaint.alpha = wrapper.textAlpha

			canvas.drawText(wrapper.text, left, top, textPaint)
		}

		val top = paddingTop
		val bottom = top + smileSize

		smiles.forEach { wrapper ->
			val smile = EmojiCache.get(context, wrapper.smile.res)
			val left = wrapper.smileLeft.toInt()

			rs.set(left, top, left + smileSize, bottom)
			smile.bounds.set(rs)
			smile.draw(canvas)

			rfs.set(rs)
			// Outlines each emoji in white with the smileStrokeWidth stroke.
			canvas.drawOval(rfs, smileCornerPaint)
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		// Height is always padding plus one emoji row, whatever the parent asks; width keeps the
		// default View measurement.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(paddingTop + smileSize + paddingBottom, MeasureSpec.EXACTLY))
	}

	/**
	 * Moves animator from 0 to 1; state becomes Expanded only when it ends.
	 */
	inner class ExpandAnimation : Animation() {

		init {
			onActions(
				start = { animated = true },
				end = {
					animated = false
					state = State.Expanded
				}
			)
		}

		override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
			animator = interpolatedTime
			invalidate()
		}

	}

	/**
	 * Moves animator from 1 down to 0, then sets state to Collapsed.
	 */
	inner class CollapseAnimation : Animation() {

		init {
			onActions(
				start = { animated = true },
				end = {
					animated = false
					state = State.Collapsed
				}
			)
		}

		override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
			animator = 1 - interpolatedTime
			invalidate()
		}

	}

	/**
	 * Zero or negative counts are left out, and the rest keep this fixed order.
	 */
	fun setReactions(
		like: Int,
		love: Int,
		haha: Int,
		wow: Int,
		sad: Int,
		angry: Int,
		text: String
	) {
		val newSmiles: MutableList<Smile> = mutableListOf<Smile>()

		if (like > 0) newSmiles.add(Smile(R.drawable.ic_emoji_like, like))
		if (love > 0) newSmiles.add(Smile(R.drawable.ic_emoji_love, love))
		if (haha > 0) newSmiles.add(Smile(R.drawable.ic_emoji_haha, haha))
		if (wow > 0) newSmiles.add(Smile(R.drawable.ic_emoji_wow, wow))
		if (sad > 0) newSmiles.add(Smile(R.drawable.ic_emoji_sorry, sad))
		if (angry > 0) newSmiles.add(Smile(R.drawable.ic_emoji_angry, angry))

		fetch(newSmiles, text)
	}

	private fun animateMe() {
		// Clicks that arrive while an animation is running are ignored.
		if (animated) return

		when (state) {
			State.Collapsed -> startAnimation(expandAnimation)
			State.Expanded -> startAnimation(collapseAnimation)
			else -> {}
		}
	}

}
