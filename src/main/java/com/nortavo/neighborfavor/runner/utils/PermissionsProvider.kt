/*
 * Returns the permissions PermissionUtils reports as missing, turning a null answer into an empty
 * array.
 */
package com.nortavo.neighborfavor.runner.utils

import android.content.Context

class PermissionsProvider(private val context: Context) {

    fun getPermissions(): Array<String> {
        return PermissionUtils.getMissingPermissions(context) ?: emptyArray()
    }
}
