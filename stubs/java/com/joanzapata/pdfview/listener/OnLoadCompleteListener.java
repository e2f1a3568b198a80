package com.joanzapata.pdfview.listener;

/**
 * Stand-in for the PDF viewer library's load listener: told the page count once a document is open.
 */
public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
