package io.kit.base.activity

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Sets layResId as the content view in onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {

    @get:LayoutRes
    abstract val layResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layResId)
    }
}
