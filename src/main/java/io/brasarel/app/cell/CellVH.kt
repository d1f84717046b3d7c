package io.brasarel.app.cell

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holds the binding a cell inflated, so the cell's bind block can run on it.
 */
class CellVH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
