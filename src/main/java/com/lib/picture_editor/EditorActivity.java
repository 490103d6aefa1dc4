/*
 * Decodes the image behind the incoming content Uri at a reduced sample size and hands it to an
 * ImageEditorView. Three buttons drive the rest: cancel finishes, text turns typed text into a red
 * bitmap sticker, and done flattens the edits into a JPEG under app storage. The result stays
 * RESULT_CANCELED from the start of onCreate and becomes RESULT_OK only after the file is written.
 * If decoding yields no bitmap, the activity shows a toast and finishes at once.
 */
package com.lib.picture_editor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sollavio.remotecontrol.widget.view.sticker.ImageEditorView;
import com.sollavio.remotecontrol.widget.view.sticker.TextEditDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cni.wukongvtbtyu.jinyityfl.R;

/**
 * Shows the image of the InputUri extra, lets the user place text stickers and returns the edited
 * JPEG's path as "imagePath". Leaving without confirming returns RESULT_CANCELED.
 */
public class EditorActivity extends AppCompatActivity {
    public static final String EXTRA_INPUT_URI = "com.lib.picture_editor.InputUri";
    public static final String EXTRA_IMAGE_PATH = "imagePath";
    /**
     * Longest side, in pixels, that decode accepts before it doubles the sample size.
     */
    private static final int MAX_SIDE = 2048;

    private ImageEditorView editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_editor);
        // Set first so every exit path, whether back press, cancel or a failed load, reports
        // canceled until save replaces it.
        setResult(RESULT_CANCELED);
        editor = findViewById(R.id.pe_editor);
        findViewById(R.id.pe_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.pe_text).setOnClickListener(v -> addText());
        findViewById(R.id.pe_done).setOnClickListener(v -> save());

        Bitmap bitmap = decode(getIntent().getParcelableExtra(EXTRA_INPUT_URI));
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Queued with post so loadImage runs after onCreate returns rather than during it.
        editor.post(() -> editor.loadImage(bitmap));
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) return null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            // Doubles the sample until the longer side divided by it fits MAX_SIDE. For 5000 by
            // 3000, both 5000 and 2500 are too big, so the sample becomes 4 and the decode is
            // about 1250 by 750.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            // A fresh Options clears inJustDecodeBounds, and the stream is reopened because the
            // bounds pass consumed the first one.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            // An unreadable or permission-denied Uri becomes null, which onCreate treats as a load
            // failure.
            return null;
        }
    }

    private void addText() {
        TextEditDialog dialog = new TextEditDialog(this, "");
        dialog.setOnTextConfirmListener(text -> {
            // Whitespace-only text adds no sticker.
            if (!text.trim().isEmpty()) editor.addImage(textBitmap(text));
        });
    }

    private Bitmap textBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        String[] lines = text.split("\n");
        // Starts at 1 so text made only of empty lines still yields a bitmap at least one pixel
        // wide.
        float width = 1;
        for (String line : lines) width = Math.max(width, paint.measureText(line));
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(width), (int) Math.ceil(lineHeight * lines.length), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < lines.length; i++) {
            // Ascent is negative, so subtracting it puts each baseline below its line's top. With
            // ascent -30 and descent 8, lines are 38 high and the baselines fall at 30, 68 and
            // 106.
            canvas.drawText(lines[i], 0, i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }

    private void save() {
        editor.applyEdits();
        Bitmap bitmap = editor.getAlteredImageBitmap();
        // A null bitmap returns silently, leaving the activity open with the canceled result.
        if (bitmap == null) return;
        File dir = new File(getFilesDir(), "edited");
        // The millisecond timestamp names each save under files/edited, so saves made at different
        // times do not overwrite each other.
        File file = new File(dir, "edit_" + System.currentTimeMillis() + ".jpg");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after the stream closes without an IOException; the caller reads the
        // absolute path under EXTRA_IMAGE_PATH.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath()));
        finish();
    }
}
