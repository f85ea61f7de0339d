/*
 * Renders the receive address as a QR code once the target view has been laid out, because the
 * bitmap size comes from the view's measured width. On its first call the listener removes itself,
 * encodes params.address as text, and sets the bitmap on the activity's qrCode image. Failures are
 * printed, not rethrown.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidmads.library.qrgenearator.QRGEncoder;

import com.secure.freyawallet.databinding.ActivityReceiveBinding;
import com.valrerel.securewallet.activities.ReceiveActivity;

import kotlin.jvm.internal.Intrinsics;

public final class QrLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ReceiveActivity.ReceiveParams params;
    public final ReceiveActivity activity;

    public QrLayoutChangeListener(ReceiveActivity.ReceiveParams receiveParams, ReceiveActivity receiveActivity) {
        this.params = receiveParams;
        this.activity = receiveActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed before encoding, so a later relayout does not run this listener again and
        // regenerate the bitmap.
        view.removeOnLayoutChangeListener(this);
        // QR code sized to the measured view width
        QRGEncoder qrCodeGenerator = new QRGEncoder(this.params.address, null, "TEXT_TYPE", view.getWidth());
        try {
            Bitmap generate = qrCodeGenerator.getBitmap();
            ReceiveActivity receiveActivity = this.activity;
            ActivityReceiveBinding activityReceiveBinding = receiveActivity.binding;
            if (activityReceiveBinding != null) {
                activityReceiveBinding.qrCode.setImageBitmap(generate);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
