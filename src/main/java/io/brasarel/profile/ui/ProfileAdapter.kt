/*
 * RecyclerView adapter built on ProfileItem view holders: RecyclerView asks getItemCount for the
 * size, then calls onCreateViewHolder per view type and onBindViewHolder per position.
 */
package io.brasarel.profile.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ProfileAdapter: RecyclerView.Adapter<ProfileItem>() {

    override fun getItemCount(): Int = TODO("Not yet implemented")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileItem = TODO("Not yet implemented")

    override fun onBindViewHolder(holder: ProfileItem, position: Int): Unit = TODO("Not yet implemented")
}
