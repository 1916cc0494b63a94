package com.alvotia.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Class para realização do decode dos bytes de uma imagem
 * para um bitmap (imagem)
 */
public final class BitmapDecoder {
    private static final String TAG = Logger3.tagFor(BitmapDecoder.class);

    /**
     * Construtor privado.
     */
    private BitmapDecoder() {
    }

    /**
     * Realiza o decode dos bytes passados.
     * Pode-se passar um ImageView para definir a sua dimensão e um tamanho limite para realizar o decode.
     *
     * @param imageData - Byte da imagem a ser decodificada.
     * @param imageView - View para saber a dimensões.
     * @param maxWidth  - Tamanho maximo de decode.
     * @param maxHeight - Tamanho maximo de decode.
     * @return Bitmap decodificado.
     */
    public static Bitmap decode(byte[] imageData, ImageView imageView, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        if (maxWidth > 0 || maxHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);

            if (imageView != null) {
                maxWidth = Math.min(imageView.getMeasuredWidth(), maxWidth);
                maxHeight = Math.min(imageView.getMeasuredHeight(), maxHeight);
            }

            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight);
        }

        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
    }

    /**
     * Calcular o valor necessário para ser utilizado pelo Bitmap, limitando a altura e largura.
     *
     * @param options   - Opções do bitmap.
     * @param maxWidth  - Tamanho maximo de decode.
     * @param maxHeight - Tamanho maximo de decode.
     * @return Tamanho correto para criação do Bitmap.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int inSampleSize = 1;
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > maxHeight || width > maxWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= maxHeight &&
                    (halfWidth / inSampleSize) >= maxWidth) {
                inSampleSize *= 2;

                // Evita overflow do inSampleSize
                if (inSampleSize == 0) {
                    return 1;
                }
            }
        }

        return inSampleSize;
    }
}
