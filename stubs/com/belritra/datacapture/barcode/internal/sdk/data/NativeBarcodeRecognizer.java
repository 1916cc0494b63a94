// Stands for: the barcode-capture native engine's barcode recogniser (JNI, library "bar", not
// available): finds the barcodes of the enabled symbologies in a frame. The stand-in hands the
// pixels of an image frame to the served decoder (com.google.zxing:core), asking it only for the
// formats of the enabled symbologies; IATA 2 of 5 has no such format and is never found. Camera
// frames carry no pixels the stand-in reads, so they yield no barcode.
package com.belritra.datacapture.barcode.internal.sdk.data;

import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;
import com.belritra.datacapture.core.internal.sdk.data.NativeImageFrameData;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NativeBarcodeRecognizer {
    private NativeBarcodeRecognizer() {
    }

    public static List<NativeBarcode> recognize(NativeFrameData frame, Set<String> enabledSymbologies) {
        if (!(frame instanceof NativeImageFrameData)) {
            return Collections.emptyList();
        }
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (String symbology : enabledSymbologies) {
            formats.addAll(formatsOf(symbology));
        }
        if (formats.isEmpty()) {
            return Collections.emptyList();
        }
        NativeImageFrameData image = (NativeImageFrameData) frame;
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), image.getArgbPixels())));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<NativeBarcode> found = new ArrayList<>(results.length);
        for (Result result : results) {
            String symbology = symbologyOf(result.getBarcodeFormat());
            if (symbology != null && enabledSymbologies.contains(symbology)) {
                found.add(new NativeBarcode(symbology, result.getText()));
            }
        }
        return found;
    }

    private static Set<BarcodeFormat> formatsOf(String symbology) {
        switch (symbology) {
            case "EAN13_UPCA": return EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.UPC_A);
            case "UPCE": return EnumSet.of(BarcodeFormat.UPC_E);
            case "EAN8": return EnumSet.of(BarcodeFormat.EAN_8);
            case "CODE128": return EnumSet.of(BarcodeFormat.CODE_128);
            case "INTERLEAVED_TWO_OF_FIVE": return EnumSet.of(BarcodeFormat.ITF);
            case "GS1_DATABAR": return EnumSet.of(BarcodeFormat.RSS_14);
            case "GS1_DATABAR_EXPANDED": return EnumSet.of(BarcodeFormat.RSS_EXPANDED);
            case "PDF417": return EnumSet.of(BarcodeFormat.PDF_417);
            default: return EnumSet.noneOf(BarcodeFormat.class);
        }
    }

    private static String symbologyOf(BarcodeFormat format) {
        switch (format) {
            case EAN_13:
            case UPC_A: return "EAN13_UPCA";
            case UPC_E: return "UPCE";
            case EAN_8: return "EAN8";
            case CODE_128: return "CODE128";
            case ITF: return "INTERLEAVED_TWO_OF_FIVE";
            case RSS_14: return "GS1_DATABAR";
            case RSS_EXPANDED: return "GS1_DATABAR_EXPANDED";
            case PDF_417: return "PDF417";
            default: return null;
        }
    }
}
