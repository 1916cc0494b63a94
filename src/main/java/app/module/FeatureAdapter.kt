/*
 * Hands a ContactHelpNavigator to code that expects a CommonActivityNavigator, returning the same
 * instance without wrapping it.
 */
package app.module

import navigation.CommonActivityNavigator
import com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator

class FeatureAdapter {

    fun adapt(impl: ContactHelpNavigator): CommonActivityNavigator = impl
}
