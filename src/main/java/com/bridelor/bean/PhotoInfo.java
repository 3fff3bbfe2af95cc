/*
 * Wraps a photo file that is uploaded, and that is reported back if the upload fails.
 */
package com.bridelor.bean;

import java.io.File;

public class PhotoInfo {
    public File mFile;

    public PhotoInfo(File file) {
        mFile = file;
    }
}
