// Stand-in for the chat UIKit's full-screen photo activity (com.sendbird.uikit.activities.PhotoViewActivity):
// shows the image whose URL the starting intent carries under "KEY_IMAGE_URL".
package com.sendbird.uikit.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

open class PhotoViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        setContentView(imageView)
        intent.getStringExtra("KEY_IMAGE_URL")?.let { Glide.with(this).load(it).into(imageView) }
    }
}
