// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer), written from the project's
// calls: pdfView.fromFile(file).load() shows every page of the file, one under the other, rendered
// with android.graphics.pdf.PdfRenderer into a vertically scrolling list.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {

  private final LinearLayout pages;

  public PDFView(@NonNull Context context) {
    this(context, null);
  }

  public PDFView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    pages = new LinearLayout(context);
    pages.setOrientation(LinearLayout.VERTICAL);
    addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public Configurator fromFile(@NonNull File file) {
    return new Configurator(file);
  }

  /**
   * This stub renders every page at once, on the calling thread, as a full-width bitmap with no
   * zoom. AndroidPdfViewer decodes in the background and renders pages as they come into view.
   */
  private void show(File file) {
    pages.removeAllViews();
    int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
         PdfRenderer renderer = new PdfRenderer(fd)) {
      for (int i = 0; i < renderer.getPageCount(); i++) {
        try (PdfRenderer.Page page = renderer.openPage(i)) {
          int height = Math.max(1, Math.round(width * (float) page.getHeight() / page.getWidth()));
          Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          bitmap.eraseColor(Color.WHITE);
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
          ImageView image = new ImageView(getContext());
          image.setAdjustViewBounds(true);
          image.setImageBitmap(bitmap);
          pages.addView(image, new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
      }
    } catch (IOException | RuntimeException e) {
      Log.e("PDFView", "cannot show " + file, e);
    }
    scrollTo(0, 0);
  }

  /** What to show; load() shows it. */
  public class Configurator {
    private final File file;

    private Configurator(File file) {
      this.file = file;
    }

    public void load() {
      show(file);
    }
  }
}
