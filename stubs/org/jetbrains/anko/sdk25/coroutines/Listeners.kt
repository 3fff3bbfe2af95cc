// Stand-in for Anko's coroutine listeners (Anko is not served): onClick runs the handler on the
// main thread, without coroutines.
package org.jetbrains.anko.sdk25.coroutines

import android.view.View

/**
 * Anko's version also takes a coroutine context and a suspending handler; this one takes neither.
 */
fun View.onClick(handler: (v: View?) -> Unit) = setOnClickListener { handler(it) }
