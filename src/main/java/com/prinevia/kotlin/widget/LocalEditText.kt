/*
 * An EditText with no added behavior; its constructor takes layout attributes.
 */
package com.prinevia.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText

class LocalEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs)
