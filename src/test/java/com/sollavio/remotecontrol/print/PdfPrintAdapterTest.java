/*
 * Tests PdfPrintAdapter.onWrite on its own: it must copy a source file byte for byte into the
 * print framework's descriptor and report finished, cancelled or failed. write turns whichever
 * callback runs into a string and reads it right after onWrite returns, so each outcome must be
 * reported before onWrite returns.
 */
package com.sollavio.remotecontrol.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import com.sollavio.remotecontrol.ui.adapter.PdfPrintAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfPrintAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String write(String source, CancellationSignal signal, File out) throws Exception {
        StringBuilder outcome = new StringBuilder();
        ParcelFileDescriptor destination = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_CREATE);
        // A single ALL_PAGES range is requested, and on success the adapter is expected to echo
        // that range back.
        new PdfPrintAdapter(source).onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, signal, new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                outcome.append("finished ").append(pages[0]);
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                outcome.append("failed");
            }

            @Override
            public void onWriteCancelled() {
                outcome.append("cancelled");
            }
        });
        return outcome.toString();
    }

    @Test
    public void writesTheFilesBytesToThePrintFramework() throws Exception {
        byte[] pdf = new byte[20000];
        for (int i = 0; i < pdf.length; i++) {
            // Byte i is i * 31 truncated to 8 bits: i = 9 gives 279, stored as 23. A shifted or
            // dropped chunk in the copy therefore changes the compared bytes.
            pdf[i] = (byte) (i * 31);
        }
        File source = folder.newFile("doc.pdf");
        Files.write(source.toPath(), pdf);
        File out = folder.newFile("out.pdf");

        assertEquals("finished " + PageRange.ALL_PAGES, write(source.getPath(), new CancellationSignal(), out));
        assertArrayEquals(pdf, Files.readAllBytes(out.toPath()));

        CancellationSignal cancelled = new CancellationSignal();
        // Cancelled before the call, so the adapter must check the signal and report cancelled
        // instead of copying.
        cancelled.cancel();
        assertEquals("cancelled", write(source.getPath(), cancelled, folder.newFile("cancelled.pdf")));
        // A source path that does not exist must end in the failure callback rather than in an
        // exception.
        assertEquals("failed", write(new File(folder.getRoot(), "missing.pdf").getPath(), new CancellationSignal(), folder.newFile("missing-out.pdf")));
    }
}
