package com.belritra.datacapture.barcode.selection.capture

/**
 * Selection type where the barcode under the aimer, at the centre of the view, is selected.
 */
class BarcodeSelectionAimerSelection
