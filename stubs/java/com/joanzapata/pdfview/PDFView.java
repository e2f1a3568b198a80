package com.joanzapata.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the PDF viewer library's PDFView (not served by any registry here; it is a
 * renderer). It opens the asset or file it is given, reads its page count with PDFBox and reports
 * it to the load listener. It draws no page.
 */
public class PDFView extends View {

    public int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromAsset(final String assetName) {
        return new Configurator(assetName) {
            @Override
            InputStream open() throws IOException {
                return getContext().getAssets().open(assetName);
            }
        };
    }

    public Configurator fromFile(final File file) {
        return new Configurator(file.getPath()) {
            @Override
            InputStream open() throws IOException {
                return new FileInputStream(file);
            }
        };
    }

    public abstract class Configurator {
        final String name;
        boolean showMinimap;
        boolean swipeEnabled = true;
        OnLoadCompleteListener onLoadCompleteListener;

        Configurator(String name) {
            this.name = name;
        }

        abstract InputStream open() throws IOException;

        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator enableSwipe(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** Opens the document and counts its pages; an unreadable one is logged and not reported. */
        public void load() {
            try (InputStream in = open(); PDDocument document = PDDocument.load(in)) {
                pageCount = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "cannot open " + name, e);
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
        }
    }
}
