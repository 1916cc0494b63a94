/*
 * Declares an interface that adds no members to actionmode.BarcodeScanner.
 */
package app.command

interface ExtendedRequest : actionmode.BarcodeScanner
