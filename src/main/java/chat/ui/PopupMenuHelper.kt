/*
 * Shows a popup menu anchored to the end edge of a view, styled by ChatTheme.popupMenu, with item
 * icons visible. On Android Q and later, the public setForceShowIcon call is used. Earlier
 * versions call setOptionalIconsVisible on the menu object through reflection. Clicks go to the
 * given listener.
 */
package chat.ui

import android.os.Build
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import app.chat2.ChatTheme

class PopupMenuHelper {
    fun showMenu(view: View, menuRes: Int, onMenuItemClickListener: PopupMenu.OnMenuItemClickListener) {
        // The wrapper applies the popup theme to the menu alone and leaves the anchor view's
        // context untouched.
        val wrapper = ContextThemeWrapper(view.context, ChatTheme.popupMenu)
        val menu = PopupMenu(wrapper, view, Gravity.END).apply {
            menuInflater.inflate(menuRes, this.menu)
            setOnMenuItemClickListener(onMenuItemClickListener)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            menu.setForceShowIcon(true)
        } else {
            // Older platforms have no public API for menu icons, so enable them via reflection
            try {
                val innerMenuHelper = menu.menu.javaClass.getDeclaredMethod(
                    "setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
                innerMenuHelper.isAccessible = true
                innerMenuHelper(menu.menu, true)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }

        menu.show()
    }
}
