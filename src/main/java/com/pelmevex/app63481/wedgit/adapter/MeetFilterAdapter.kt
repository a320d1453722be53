/*
 * Binds a filter list in a RecyclerView, one row per ListOptionsEntity. A row named "habitation"
 * shows a location chooser: its text comes from the last picked address or the default province
 * and city. Tapping that text opens a shared AddressDialog, and tapping the relocate control is
 * forwarded to the listener. Every other row shows its options in a nested grid through
 * MeetFilterItemAdapter, with an expand/collapse toggle when the options are many. Each pick is
 * reported through FilterClickListener.
 */
package com.pelmevex.app63481.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app63481.R
import com.pelmevex.app63481.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

class MeetFilterAdapter(
    private val context: Context,
    private var defultpro: String,
    private var defultcity: String,
    private val click: FilterClickListener
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * Stays null until setData; getItemCount then reports 0 rows.
     */
    private var items: MutableList<MakeFriendsData.ListOptionsEntity>? = null

    private var addressDialog: AddressDialog? = null

    /**
     * Once set, this overrides the default province and city whenever the habitation row is
     * rebound.
     */
    private var pickedAddress: String? = null
    inner class ItemHold(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws at holder creation if item_meetfilters lacks any of these ids.
         */
        var nameView: TextView = itemView.findViewById(R.id.tv_name_item_meet_filter)!!
        var menuView: TextView = itemView.findViewById(R.id.tv_menu_item_meet_filter)!!
        var lineView: View = itemView.findViewById(R.id.line_item_meet_filter)!!
        var rootLocationLayout: LinearLayout = itemView.findViewById(R.id.root_location_item_meet_filter)!!
        var locationLayout: LinearLayout = itemView.findViewById(R.id.ll_location_item_meet_filter)!!
        var locationView: TextView = itemView.findViewById(R.id.tv_location_item_meet_filter)!!
        var againLocationLayout: LinearLayout = itemView.findViewById(R.id.ll_again_location_item_meet_filter)!!
        var optionsRecycler: RecyclerView = itemView.findViewById(R.id.rv_item_meet_filter)!!
    }

    private fun showAddressDialog(holder: ItemHold, view: View){
        // The dialog is built once. Its listener is set on every call, so picks update the
        // holder that opened it.
        if (addressDialog == null){
            addressDialog = AddressDialog(context,defultpro,defultcity)
        }
        addressDialog?.setOnAddressSelectedListener {
            onAddressSelected(holder,it)
        }
        addressDialog?.show()
    }


    /**
     * Saving the address keeps a later rebind of the row from reverting to the default text.
     */
    private fun onAddressSelected(holder: ItemHold, addr: String){
        pickedAddress = addr
        holder.locationView.text = addr
        click.onAddressPicked(addr)
    }

    private fun onRelocateClick(holder: ItemHold, view: View){
        // The TextView is passed so the listener can write a relocated address directly into the
        // row.
        click.onLocationClick(holder.locationView)
    }

    private fun onToggleExpand(holder: ItemHold,view: View){
        // The toggle is driven by the grid's current visibility: hiding the grid shows the divider
        // and sets the label to expand, and showing it does the reverse.
        if(holder.optionsRecycler.visibility == View.VISIBLE){
            holder.optionsRecycler.visibility = View.GONE
            holder.lineView.visibility = View.VISIBLE
            holder.menuView.text = context.getString(R.string.plate_expand)
        }else{
            holder.optionsRecycler.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            holder.menuView.text = context.getString(R.string.plate_collapse)
        }
    }

    override fun getItemCount(): Int {
        return items?.size?:0
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = items?.get(position)
        // Rows whose name contains "height" or "income" use 3 columns below; every other options
        // row uses 4.
        var isUseGrid = item?.name?.contains("height") == true || item?.name?.contains("income") == true
        var optionsAdapter: MeetFilterItemAdapter? = null
        if (item?.name == "habitation"){
            holder.rootLocationLayout.visibility = View.VISIBLE
            holder.optionsRecycler.visibility = View.GONE
            if (pickedAddress != null){
                holder.locationView.text = pickedAddress
            }else if (defultcity == defultpro){
                holder.locationView.text = defultpro
            }else{
                holder.locationView.text = defultpro + defultcity
            }
            holder.locationLayout.setOnClickListener { showAddressDialog(holder,it) }
            holder.againLocationLayout.setOnClickListener { onRelocateClick(holder,it) }
        }else{
            holder.rootLocationLayout.visibility = View.GONE
            holder.optionsRecycler.visibility = View.VISIBLE
            if (isUseGrid){
                holder.optionsRecycler.layoutManager = GridLayoutManager(context,3)
            }else{
                holder.optionsRecycler.layoutManager = GridLayoutManager(context,4)
            }
            // A new nested adapter is built on each bind, and option picks go straight to the
            // listener.
            optionsAdapter = MeetFilterItemAdapter(context,item?.name,item?.desc){
                click.onOptionPicked(it)
            }
            holder.optionsRecycler.adapter = optionsAdapter
            optionsAdapter.setData(item?.options)
        }

        //筛选项过多时显示展开栏目
        val isTooMore = isUseGrid && optionsAdapter != null && optionsAdapter.itemCount > 6
        val otherIsTooMore = item?.name != "want_height" && optionsAdapter != null && optionsAdapter.itemCount > 8
        if (item?.name != "habitation" && (isTooMore || otherIsTooMore)){
            holder.menuView.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            // Rows start expanded, so the label offers to collapse.
            holder.menuView.text = context.getString(R.string.plate_collapse)
            holder.menuView.setOnClickListener { onToggleExpand(holder,it) }
        }else{
            holder.menuView.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        }
        holder.nameView.text = item?.desc
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold =
        ItemHold(LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false))

    fun setData(list: MutableList<MakeFriendsData.ListOptionsEntity>?){
        this.items = list
        // Rebinds every row, which also rebuilds each nested options adapter.
        notifyDataSetChanged()
    }

    /**
     * Receives the address picked in the dialog, relocate taps with the row's location TextView,
     * and options picked in any nested grid.
     */
    interface FilterClickListener{

        fun onAddressPicked(addr: String)

        fun onLocationClick(tv: TextView)

        fun onOptionPicked(bean: MakeFriendsData.OptionsEntity?)

    }
}
