/*
 * Empty abstract base that FavorAnalyticsPlatform extends; it declares no members.
 */
package com.nortavo.neighborfavor.runner.utils.analytics.platforms

abstract class PlatformBase
