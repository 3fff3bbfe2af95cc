/*
 * Wraps an image file as a multipart part and passes it to the OCR upload call.
 */
package com.bridelor.common.network;

import com.prinevia.kotlin.data.OcrResultBean;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class FileUploadUtil {
    public static Observable<OcrResultBean> uploadOcrFile(File file, String token) {
        // The file is read when the request body is written, during the call. Its name becomes the
        // part's filename, so a file named id_photo uploads as id_photo.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return ApiGateway.getApiService().uploadOcr(token, MultipartBody.Part.createFormData("file", file.getName(), body));
    }
}
