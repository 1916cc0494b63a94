/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

public class EmptyModel {
}
