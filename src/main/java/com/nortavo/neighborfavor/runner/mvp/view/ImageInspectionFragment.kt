/*
 * Shows image files, given as paths in the arguments, in a swipeable ViewPager2 with tabs,
 * starting at a requested page. The shared-element enter transition is postponed in onCreate and
 * started once the adapter reports an item attached through onItemAttached. Pages report zoom
 * changes through onZoomChanged, which turns off swiping and hides the tabs while an image is
 * zoomed. The tabs are also hidden whenever there are fewer than two images.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.os.Bundle
import android.os.Handler
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.views.adapters.OnLoadCallbackListener
import com.nortavo.neighborfavor.runner.views.adapters.ScalableImagePagerAdapter
import com.nortavo.neighborfavor.runner.views.ZoomStateListener

class ImageInspectionFragment : Hilt_ImageInspectionFragment()
    ,
        ZoomStateListener,
        OnLoadCallbackListener {
    private var viewHeight = 0
    private var viewWidth = 0

    private lateinit var imagePathList: ArrayList<String>

    private var rootView: View? = null

    override fun onZoomChanged(isZoomed: Boolean) {
        // Turning off swiping while zoomed keeps pan gestures from being taken as page changes.
        imagePager.setUserInputEnabled(!isZoomed)
        pagerTabs.setVisibility(if (isZoomed || imagePathList.size <= 1) View.GONE else View.VISIBLE)
    }

    override fun onItemAttached(view: View) {
        startPostponedEnterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transition waits until onItemAttached, so it does not run before an image view
        // exists.
        postponeEnterTransition()
        sharedElementEnterTransition = TransitionInflater.from(context)
                .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_image_inspection, container, false)

            rootView?.let {
                ButterKnife.bind(this, it)
            }
        }

        // Throws when there is no container; the container's current size is what the adapter uses
        // as the page size.
        viewHeight = container!!.height
        viewWidth = container.width
        // "key_images" must hold an ArrayList of paths; if it is absent, this cast throws.
        imagePathList = arguments?.get("key_images") as ArrayList<String>

        // A missing "key_page" falls back to the first page.
        val page: Int = arguments?.getInt("key_page") ?: 0

        val adapter = ScalableImagePagerAdapter(
                this,
                imagePathList,
                viewHeight,
                viewWidth,
                page == 0
        )

        imagePager.setAdapter(adapter)
        val tabLayoutMediator =
                TabLayoutMediator(
                        pagerTabs,
                        imagePager,
                        TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab?, position: Int ->
                            tab?.setText(imagePathList.get(position))
                        }
                )

        tabLayoutMediator.attach()

        if (page > 0) {
            // switch to the requested page on a later pass of the message loop
            val handler = Handler()
            handler.post {
                // Passing false jumps straight to the page with no scroll animation.
                imagePager.setCurrentItem(page, false)
            }
        }

        // Hides the tabs for zero or one image.
        pagerTabs.setVisibility(if (imagePathList.size <= 1) View.GONE else View.VISIBLE)

        return rootView
    }

    @BindView(R.id.pager)
    lateinit var imagePager: ViewPager2

    @BindView(R.id.pager_tabs)
    lateinit var pagerTabs: TabLayout
}
