/*
 * A function object that builds the start-live screen's binding. It calls the binding class's
 * static inflate method via reflection, then runs initExtraViews and only afterwards
 * setContentView on the given activity. It returns the binding.
 */
package com.pelmevex.app63481.activity.live

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.pelmevex.app63481.databinding.ActivityStartliveBinding
import com.qianfanyun.base.base.BaseActivity

class StartLiveBinding(private val thisBinding: BaseActivity) :
    () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val binding = ActivityStartliveBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, thisBinding.layoutInflater) as ActivityStartliveBinding
        thisBinding.initExtraViews()
        thisBinding.setContentView(binding.root)
        return binding
    }

}
