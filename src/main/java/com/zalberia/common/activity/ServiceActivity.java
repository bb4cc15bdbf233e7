/*
 * Shows a QR code that encodes the account URL of the ServiceType passed in the launch intent,
 * with a logo drawn into it. Long-pressing the code opens a dialog whose save action writes the
 * same bitmap as a JPEG under DCIM/camera on external storage, registers it with the media store
 * and asks the media scanner to index it, then shows a success toast. The activity must be
 * launched through start, because onCreate reads the enum back from the "type" extra and uses it
 * at once.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.manymobi.ljj.zxing.encoding.QrCodeEncoder;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ServiceActivity extends BaseActivity implements View.OnLongClickListener{
    /**
     * Built once in onCreate and reused by the save action, so the saved file holds exactly the
     * image on screen.
     */
    private Bitmap qrBitmap;

    /**
     * Whose service account the QR code leads to: the travellers' app's or the tour leaders'.
     */
    public enum ServiceType {
        YUNYOUPAYMENT("http://weixin.qq.com/r/PLACEHOLDER_ACCOUNT_ID"),
        LEADER("http://weixin.qq.com/r/PLACEHOLDER_LEADER_ACCOUNT_ID");

        private final String accountUrl;

        ServiceType(String accountUrl) {
            this.accountUrl = accountUrl;
        }
    }

    /**
     * Puts the enum under the "type" key as a Serializable extra; onCreate reads the same key, so
     * the two must stay in step.
     */
    public static void start(Context context, ServiceType type) {
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_layout);
        setTitle(getString(R.string.service));
        ImageView qrImage = (ImageView) findViewById(R.id.activity_service_layout_qr_image);
        // The extra must be present: its accountUrl is read on the next line without a null check.
        ServiceType type = (ServiceType) getIntent().getSerializableExtra("type");
        qrBitmap = QrCodeEncoder.createQrCode(type.accountUrl,
                BitmapFactory.decodeResource(getResources(), R.drawable.icon_qr_logo));
        qrImage.setImageBitmap(qrBitmap);
        qrImage.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        new UpdateDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = ServiceActivity.this;
                Bitmap bitmap = qrBitmap;
                // mkdir creates only the last directory level, so this relies on DCIM already
                // existing on external storage.
                File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/camera/");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // The current time in milliseconds gives each save a new file name, so repeated
                // saves do not overwrite one another.
                String fileName = "serviceqr" + System.currentTimeMillis() + ".jpg";
                File imageFile = new File(dir, fileName);
                // Write failures are only logged and end the save without the success toast.
                try {
                    FileOutputStream stream = new FileOutputStream(imageFile);
                    try {
                        // JPEG at quality 90 out of 100; the stream is flushed before it is
                        // closed.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        stream.flush();
                    } finally {
                        // Closing in finally releases the file handle even when compress or flush
                        // throws.
                        stream.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // A failed media store insert is only logged, so the scan broadcast and the
                    // success toast still run.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // The scan broadcast asks the media scanner to index the new file so gallery apps
                // can list it.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        Uri.fromFile(imageFile)));
                Toast.makeText(context, com.zalberia.common.R.string.save_image_success, Toast.LENGTH_SHORT).show();
            }
        }, getString(R.string.save_qr_to_local),
                getString(R.string.cancel),
                getString(R.string.save)).show();
        // Returns false, which reports the long press as not consumed.
        return false;
    }
}
