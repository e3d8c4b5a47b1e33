package com.tordatix.base

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Activity showing the one fragment [addFragment] gives, over the whole content area.
 */
abstract class BaseFgAct : BaseAct() {

    /**
     * Called only on a fresh start, not after a recreation.
     */
    abstract fun addFragment(): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null)
            // Fills android.R.id.content, so the fragment takes the whole content area.
            supportFragmentManager.beginTransaction().add(android.R.id.content, addFragment()).commit()
    }
}
