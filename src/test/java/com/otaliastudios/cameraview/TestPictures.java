/*
 * Fakes a capture: an empty 8x6 bitmap is compressed to JPEG at quality 90, wrapped through a
 * PictureResult.Stub, handed to each listener in mListeners, and the stub's bytes returned.
 */
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Hands the listeners a small JPEG as taken; returns it. */
public class TestPictures {
    public static byte[] deliver(CameraView camera) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = out.toByteArray();
        for (CameraListener l : camera.mListeners) l.onPictureTaken(new PictureResult(stub));
        return stub.data;
    }
}
