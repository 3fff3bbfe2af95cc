/*
 * Feeds the certification steps into a RecyclerView, inflating one item_cert row per entry and
 * binding it through CertItemHolder. Each bind also passes the entry before it, so a row can tell
 * whether the previous step is finished.
 */
package com.prinevia.kotlin.fragment.certfication

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.prinevia.kotlin.data.CertBean
import com.bridelor.R

class CertAdapter(
    certDatas: ArrayList<CertBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = certDatas

    fun createCertHolder(parent: ViewGroup, viewType: Int): CertItemHolder {
        return CertItemHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_cert, parent, false)
        )
    }

    fun bindCertHolder(holder: CertItemHolder, position: Int) {
        // Row 0 has no predecessor and gets null; for position 2, items[1] is passed as the
        // previous entry.
        holder.bindData(position, items[position], if (position == 0) null else items[position - 1])
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        bindCertHolder(holder as CertItemHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCertHolder(parent, viewType)
    }

}
