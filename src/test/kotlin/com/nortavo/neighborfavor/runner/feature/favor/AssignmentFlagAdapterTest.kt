package com.nortavo.neighborfavor.runner.feature.favor

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.assignment.AssignmentFlag
import com.nortavo.neighborfavor.runner.R
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

@RunWith(DeviceRunner::class)
class AssignmentFlagAdapterTest {
    @Test
    fun flagRowInflatesFromItsLayoutAndShowsTheTitle() {
        val context = RuntimeEnvironment.getApplication()
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
        val adapter = AssignmentFlagAdapter()
        adapter.setFlags(listOf(AssignmentFlag(title = "Heavy items", imageUrl = "")))

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        assertEquals(1, adapter.itemCount)
        assertTrue(holder.itemView.findViewById<ImageView>(R.id.flag_image) is ImageView)
        assertEquals("Heavy items", holder.itemView.findViewById<TextView>(R.id.flag_title).text.toString())
    }
}
