// Stand-in for Anko's view properties (Anko is not served): the two that the app sets.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView

var View.backgroundResource: Int
    get() = error("backgroundResource has no getter")
    set(value) = setBackgroundResource(value)

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
