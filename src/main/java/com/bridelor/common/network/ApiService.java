/*
 * Declares the backend calls as Retrofit Observables. Nothing is sent until a caller subscribes,
 * and the caller picks the threads. Calls that take a token are given UserManager's current token.
 */
package com.bridelor.common.network;

import com.bridelor.bean.LatestLoanAppBean;
import com.bridelor.bean.PersonalInfoServerBean;
import com.bridelor.bean.ProgressBean;
import com.bridelor.bean.RecordFilesResponse;
import com.prinevia.kotlin.data.DisplayBean;
import com.prinevia.kotlin.data.MeInfoBean;
import com.prinevia.kotlin.data.OcrResultBean;

import okhttp3.MultipartBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rx.Observable;

/** The backend's calls. A null token (logged out) sends no token header. */
public interface ApiService {
    /**
     * The answer body is the token itself, which LoginActivity hands to UserManager.login.
     */
    @POST("login")
    Observable<String> login(@Query("account") String account);

    @GET("me")
    Observable<MeInfoBean> getMeInfo(@Header("token") String token);

    /**
     * Needs no token, so it also works while logged out.
     */
    @GET("hotline")
    Observable<DisplayBean> getHotline();

    @GET("progress")
    Observable<ProgressBean> getProgress(@Header("token") String token);

    @GET("loan/latest")
    Observable<LatestLoanAppBean> getLatestLoanApp(@Header("token") String token, @Query("from") String from);

    /**
     * Use, bank and account are sent as query parameters; LoaningFragment shows the status in the
     * answer.
     */
    @POST("loan/apply")
    Observable<LatestLoanAppBean> applyLoan(@Header("token") String token, @Query("use") String use,
                                            @Query("bank") String bank, @Query("account") String account);

    @GET("record/files")
    Observable<RecordFilesResponse> getRecordFiles(@Header("token") String token);

    @GET("personal/info")
    Observable<PersonalInfoServerBean> getPersonalInfo(@Header("token") String token);

    /**
     * The file part is built by FileUploadUtil under the form name "file".
     */
    @Multipart
    @POST("ocr")
    Observable<OcrResultBean> uploadOcr(@Header("token") String token, @Part MultipartBody.Part file);
}
