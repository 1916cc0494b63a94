/*
 * Plain exception that wraps an optional cause and adds nothing more.
 */
package com.nortavo.neighborfavor.runner.mvp.view

class ReturnFavorException(cause: Throwable? = null): Exception(cause)
