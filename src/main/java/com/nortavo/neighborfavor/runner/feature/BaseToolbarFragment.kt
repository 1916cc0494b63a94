/*
 * Gives fragments a toolbar that works with a host implementing ToolbarListener. onAttach stores
 * the host. onCreateView inflates the subclass layout and binds the toolbar views. onViewCreated
 * sends navigation clicks to the host, inflates an optional menu and observes the host's icon
 * LiveData while the view exists.
 */
package com.nortavo.neighborfavor.runner.feature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.google.android.material.appbar.AppBarLayout
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.base.FavorFragment

abstract class BaseToolbarFragment : FavorFragment() {

    @BindView(R.id.appbar) lateinit var appbar: AppBarLayout
    @BindView(R.id.appBar) lateinit var toolBar: Toolbar
    /**
     * Starts as Unbinder.EMPTY so onDestroyView can call unbind even if no binding was made; each
     * onCreateView replaces it with a new binding.
     */
    private var unbinder: Unbinder = Unbinder.EMPTY

    private var fragmentListener: ToolbarListener? = null

    /**
     * Reads the bound toolbar, so it works only between onCreateView and onDestroyView.
     */
    protected val toolbarMenu: Menu
        get() = toolBar.menu

    // Menu resource inflated into the toolbar; values <= 0 mean no menu
    @get:MenuRes
    open val navigationIconRes: Int
        get() = -1

    open val menuItemClickListener: Toolbar.OnMenuItemClickListener?
        get() = null

    /**
     * Each Int the host's LiveData emits is applied as the new navigation icon drawable.
     */
    private val toolbarIconObserver = Observer<Int> {
        onToolbarIconChanged(it)
    }

    @LayoutRes
    abstract fun getLayoutResId(): Int

    private fun onNavigationClick(view: View) {
        notifyNavigationClick()
    }

    private fun onToolbarIconChanged(@DrawableRes drawableRes: Int) {
        updateNavigationIcon(drawableRes)
    }

    protected open fun notifyNavigationClick() {
        fragmentListener?.onNavigateBack()
    }

    /**
     * A null id leaves the current icon unchanged.
     */
    fun updateNavigationIcon(iconRes: Int?) {
        iconRes?.let {
            toolBar.setNavigationIcon(it)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? ToolbarListener)?.also {
            fragmentListener = it
        } ?: throw ClassCastException("$context must implement BaseToolBarFragmentListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false).also {
            unbinder = ButterKnife.bind(this, it)
        }
    }

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        // A subclass that returns a positive menu id gets that menu and its click listener; the
        // default -1 skips both.
        navigationIconRes.takeIf { it > 0 }?.let {
            toolBar.inflateMenu(it)
            toolBar.setOnMenuItemClickListener(menuItemClickListener)
        }

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed. If
        // the host returns null LiveData, the icon is never updated.
        fragmentListener?.getToolbarIcon()?.observe(viewLifecycleOwner, toolbarIconObserver)
    }

    interface ToolbarListener {
        fun getToolbarIcon(): LiveData<Int>?
        fun onNavigateBack()
    }
}
