package io.kit.base.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream

class TextImageFetcher(
    private val url: String,
    private val width: Int,
    val height: Int
) : DataFetcher<InputStream> {
    override fun getDataSource(): DataSource {
        return DataSource.LOCAL
    }

    /**
     * Ignores name and returns the same grey for every text.
     */
    private fun getColor(name: String): Int {
        val color = "#AAAAAA"
        return Color.parseColor(color)
    }


    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in InputStream>
    ) {
        val text = url.replace("data://text/v2/", "").trim()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val paint = Paint().apply{
            // Text height is half the bitmap height, so two initials fit.
            textSize = height /2f
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
        // position
        val xPos = canvas.width / 2
        // the bottom area of the text that is under baseline is approximately half of text's descent.
        // using that to place the text at exact middle
        val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2)

        // Rendering follows the worked centring rule above: with height 100, ascent -40 and
        // descent 10, yPos is 50 - (-30)/2 = 65.
        canvas.drawColor(getColor(text))
        canvas.drawText(text, xPos.toFloat(), yPos, paint)

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        callback.onDataReady(ByteArrayInputStream(byteArrayOutputStream.toByteArray()))
    }

    override fun cleanup() = Unit

    override fun cancel() = Unit

    override fun getDataClass() = InputStream::class.java
}
